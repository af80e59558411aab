/*
 * MVP contract whose View gets success or nullable-message error callbacks for requesting an SMS
 * code and updating the password; the Model is empty.
 */
package com.ixvifen.epassplus.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface GetPasswordContract {

    interface View : IView {

        fun getSmsCodeError(msg:String?)
        fun getSmsCodeSuccess()


        fun updatePasswordFaild(msg:String?)
        fun updatePasswordSuccess()

    }


    interface Model : IModel {


    }
}
