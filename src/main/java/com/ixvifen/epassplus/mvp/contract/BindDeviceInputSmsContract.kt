/*
 * MVP contract whose View hears of a sent SMS code, a login success or a login timeout; its Model
 * is empty.
 */
package com.ixvifen.epassplus.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface BindDeviceInputSmsContract {

    interface View : IView {

        fun sendSmsCodeSuccess()

        fun loginSuccess()
        fun loginTimeOutGotoLoginPage()

    }


    interface Model : IModel {


    }
}
