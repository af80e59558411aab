/*
 * View is told whether changing the login password succeeded or failed; the Model is empty.
 */
package com.ixvifen.epassplus.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface ModifyLoginPasswordContract {

    interface View : IView {

        fun modifyPasswordSuccess()
        fun modifyPasswordFaild()
    }


    interface Model : IModel {


    }
}
