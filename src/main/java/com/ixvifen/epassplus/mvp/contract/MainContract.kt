/*
 * Declares the MVP contract for the main screen. The Model binds an audience id, fetches a push
 * API secret and runs authExecute. It also checks a QR login session, performs QR auth and its
 * redirect, fetches an OTP key from a URL and reads the app wake-up type. The View gets the
 * phone-state permission outcomes, a camera grant, and success callbacks for frSuccessByH5, QR
 * auth and the wake-up type.
 */
package com.ixvifen.epassplus.mvp.contract

import android.app.Activity

import com.ixvifen.epassplus.mvp.model.entity.AppAwakeTypeRsp
import com.ixvifen.epassplus.mvp.model.entity.AuthExecuteRsp
import com.ixvifen.epassplus.mvp.model.entity.BaseHttpResult
import com.ixvifen.epassplus.mvp.model.entity.OtpKeyRsp
import com.ixvifen.epassplus.mvp.model.entity.QrAuthByUrlRsp
import com.ixvifen.epassplus.mvp.model.entity.QueryJPushApiSecretReq
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Observable

interface MainContract {

    interface View : IView {

        fun getActivity(): Activity
        fun getRxPermissions(): RxPermissions

        fun phoneStatePermissionsSuccess()
        fun phoneStatePermissionsFaild()
        fun phoneStatePermissionsNerverAsk()
        fun cameraPermissionSuccess()

        fun frSuccessByH5()
        fun qrAuthSuccess()
        /**
         * Type and time both arrive as strings; UnlockConfigActivityContract declares the same
         * callback.
         */
        fun getAppAwakeTypeSuccess(type: String, time: String)
    }


    interface Model : IModel {

        fun bindAudienceId(): Observable<BaseHttpResult<Any>>

        fun queryJPushApiSecret(): Observable<BaseHttpResult<QueryJPushApiSecretReq>>

        fun authExecute(type: String, data: String): Observable<AuthExecuteRsp>

        /**
         * Emits untyped Any rather than a BaseHttpResult, so callers get no declared response
         * shape.
         */
        fun eloginQrCheck(epsessionTag: String, appId: String): Observable<Any>

        fun qrAuth(url: String): Observable<QrAuthByUrlRsp>

        fun otpKeyGet(url: String): Observable<OtpKeyRsp>

        fun getAppWakeUspType(): Observable<BaseHttpResult<AppAwakeTypeRsp>>

        /**
         * Sends the URL with state and response_type strings and, like eloginQrCheck, emits
         * untyped Any.
         */
        fun qrAuthRedirect(
            url: String,
            state: String,
            response_type: String
        ): Observable<Any>

    }
}
