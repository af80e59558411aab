/*
 * Declares the MVP contract for password login. The View exposes the Activity and RxPermissions
 * for voice, camera and file permission requests and gets one callback for each outcome, plus
 * login results. The Model only fetches the system config, either typed or as EncrypteData.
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

interface LoginByPasswordContract {

    interface View : IView {

        fun getActivity(): Activity
        fun getRxPermissions(): RxPermissions

        fun voicePermissionSuccess(useType:String)

        fun voicePermissionFaild()
        fun voicePermissionNeverAsk()

        /**
         * Voice and camera grants pass back a useType string, while file grants pass nothing.
         */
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
         * A login that needs binding carries a mobile string; loginCanNotBind takes no argument.
         */
        fun loginNeedBind(mobile:String)

    }


    interface Model : IModel {

        fun getSysAllInfo(): Observable<BaseHttpResult<AppConfig>>

        fun getSysAllInfoByEncrypt(): Observable<EncrypteData>

    }
}
