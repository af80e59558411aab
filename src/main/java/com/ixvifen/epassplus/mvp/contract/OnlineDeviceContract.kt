/*
 * View is told when a session was logged out and when sessions were refreshed; the Model is empty.
 */
package com.ixvifen.epassplus.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface OnlineDeviceContract {

    interface View : IView {

        fun logoutSessionSuccess()

        fun updateSessionsSuccess()
    }


    interface Model : IModel {


    }
}
