/*
 * Declares the MVP contract for the online key screen. The Model queries auth methods,
 * authenticates, runs authExecute and waits for an authenticating app, each as an Observable. The
 * View exposes the Activity and RxPermissions for camera and voice requests and receives their
 * outcomes. It also receives method-query success, frSignalAuthResult, fingerprint results,
 * session refresh, offline and frAuxAuthCheckJwtSuccess callbacks.
 */
package com.ixvifen.epassplus.mvp.contract

import android.app.Activity

import com.ixvifen.epassplus.mvp.model.entity.AuthExecuteRsp
import com.ixvifen.epassplus.mvp.model.entity.BaseHttpResult
import com.ixvifen.epassplus.mvp.model.entity.QueryAuthMethodsRsp
import com.ixvifen.epassplus.mvp.model.entity.WaitAuthAppRsp
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Observable

interface OnlineKeyContract {

    interface View : IView {

        fun getPermissitonActivity(): Activity
        fun getRxPermissions(): RxPermissions

        /**
         * Camera grants carry a type string, while voice grants carry nothing.
         */
        fun cameraPermissionSuccess(type:String)
        fun cameraPermissionFaild()
        fun cameraPermissionNeverAsk()

        fun voicePermissionSuccess()
        fun voicePermissionFaild()
        fun voicePermissionNeverAsk()

        fun queryAuthMethodsSuccess()

        fun frSignalAuthResult(result:Boolean)

        fun waitAuthApp(type:String)

        /**
         * Fingerprint auth has success and empty outcomes; no failure callback is declared.
         */
        fun fingerAuthSucceses()
        fun fingerAuthEmpty()

        fun offline()

        fun updateSessionsSuccess()

        fun frAuxAuthCheckJwtSuccess()
    }


    interface Model : IModel {
        fun queryAuthMethods(): Observable<QueryAuthMethodsRsp>

        fun authenticate(): Observable<BaseHttpResult<Any>>

        fun authExecute(type: String, data: String): Observable<AuthExecuteRsp>

        /**
         * The only request here besides authenticate that wraps its body in BaseHttpResult, with a
         * WaitAuthAppRsp as the payload.
         */
        fun waitAuthnApp(): Observable<BaseHttpResult<WaitAuthAppRsp>>

    }
}
