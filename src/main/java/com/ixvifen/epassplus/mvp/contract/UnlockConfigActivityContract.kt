/*
 * Declares the MVP contract for unlock settings. The Model reads the app wake-up type and uploads
 * a new unlock configuration. The View supplies the Activity and RxPermissions for the camera
 * request and gets its outcomes, plus fr, face and gesture single-check results and the wake-up
 * type.
 */
package com.ixvifen.epassplus.mvp.contract

import android.app.Activity

import com.ixvifen.epassplus.mvp.model.entity.AppAwakeTypeRsp
import com.ixvifen.epassplus.mvp.model.entity.BaseHttpResult
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Observable

interface UnlockConfigActivityContract {

    interface View : IView {

        fun getActivity(): Activity
        fun getRxPermissions(): RxPermissions

        fun frSingalResult(result:Boolean)
        fun faceSingalResult(result:Boolean)
        fun gestureSingalResult(result:Boolean)
        fun getAppAwakeTypeSuccess(type: String, time: String)

        fun cameraPermissionSuccess()
        fun cameraPermissionFaild()
        fun cameraPermissionNeverAsk()

    }


    interface Model : IModel {

        fun getAppWakeUspType(): Observable<BaseHttpResult<AppAwakeTypeRsp>>
        /**
         * Sends the whole unlock configuration as one string; the reply is a BaseHttpResult<Any>.
         */
        fun uploadAppWakeUspType(unlockConfig: String): Observable<BaseHttpResult<Any>>

    }
}
