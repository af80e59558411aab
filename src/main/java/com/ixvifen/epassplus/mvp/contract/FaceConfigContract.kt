/*
 * View hears that face data was deleted, with a modify flag; the Model declares nothing.
 */
package com.ixvifen.epassplus.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface FaceConfigContract {

    interface View : IView {

        fun deleteFaceSuccess(modify:Boolean)
    }


    interface Model : IModel {


    }
}
