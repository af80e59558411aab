/*
 * View is told that voice data was deleted, with a modify flag; the Model is empty.
 */
package com.ixvifen.epassplus.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface VoiceConfigContract {

    interface View : IView {
        fun deleteVoiceSuccess(isModify:Boolean)

    }


    interface Model : IModel {


    }
}
