/*
 * Declares the MVP contract for SMS login. The View exposes the Activity and RxPermissions for
 * voice, camera and file requests, with one callback for each outcome, and receives login and
 * SMS-sending results. The Model only fetches the system config, typed or as EncrypteData.
 */
package com.ixvifen.epassplus.mvp.contract

import android.app.Activity

import com.ixvifen.epassplus.mvp.model.entity.AppConfig
import com.ixvifen.epassplus.mvp.model.entity.BaseHttpResult
import com.ixvifen.epassplus.mvp.model.entity.EncrypteData
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Observable

interface LoginBySmsContract {

    interface View : IView {

        fun getActivity(): Activity
        fun getRxPermissions(): RxPermissions

        fun voicePermissionSuccess(useType:String)
        fun voicePermissionFaild()
        fun voicePermissionNeverAsk()

        fun cameraPermissionSuccess(useType:String)
        fun cameraPermissionFaild()
        fun cameraPermissionNeverAsk()

        fun filePermissionSuccess()
        fun filePermissionFaild()
        fun filePermissionNeverAsk()


        fun loginCanNotBind()
        fun loginSuccess()

        fun loginError(msg:String?)
        /**
         * Unlike the password-login contract, loginNeedBind takes no mobile argument here.
         */
        fun loginNeedBind()

        /**
         * Sending an SMS code has its own success callback and an error callback with a nullable
         * message, separate from loginError.
         */
        fun sendSmsCodeSuccess()
        fun sendSmsError(msg:String?)

    }


    interface Model : IModel {

        fun getSysAllInfo(): Observable<BaseHttpResult<AppConfig>>

        fun getSysAllInfoByEncrypt(): Observable<EncrypteData>

    }
}
