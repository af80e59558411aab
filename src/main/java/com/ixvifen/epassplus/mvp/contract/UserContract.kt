/*
 * MVP contract for the user screen. Its Model's only request is initApp, which returns an
 * InitAppRsp. Its View gets logout outcomes, user-info and trusted-device callbacks, and whether
 * real-name auth is configured.
 */
package com.ixvifen.epassplus.mvp.contract

import com.ixvifen.epassplus.mvp.model.entity.BaseHttpResult
import com.ixvifen.epassplus.mvp.model.entity.InitAppRsp
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

interface UserContract {

    interface View : IView {

        fun logoutSuccess()
        fun logoutFaild()
        fun logoutBySession()

        fun getUserInfoSuccess()
        fun getTrustDevicesSuccess()
        fun realAuthIsConfig(result: Boolean)
    }


    interface Model : IModel {

        fun initApp(): Observable<BaseHttpResult<InitAppRsp>>
    }
}
