/*
 * MVP contract pairing a View that is told only of login success with an empty Model.
 */
package com.ixvifen.epassplus.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface BindDeviceActivityContract {

    interface View : IView {

        fun loginSuccess()
    }


    interface Model : IModel {


    }
}
