/*
 * Declares the MVP contract for the key screen. The Model queries auth methods, runs authExecute
 * with a type and data pair, and calls authenticate, each returning an Observable. The View
 * exposes the Activity and RxPermissions for the camera request and receives its outcome.
 */
package com.ixvifen.epassplus.mvp.contract

import android.app.Activity

import com.ixvifen.epassplus.mvp.model.entity.AuthExecuteRsp
import com.ixvifen.epassplus.mvp.model.entity.BaseHttpResult
import com.ixvifen.epassplus.mvp.model.entity.QueryAuthMethodsRsp
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Observable

interface KeyContract {

    interface View : IView {

        fun getRxPermissions(): RxPermissions

        /**
         * Unlike the two failure callbacks, a grant carries a type string back to the View.
         */
        fun cameraPermissionSuccess(type:String)

        fun cameraPermissionFaild()
        fun cameraPermissionNeverAsk()

        fun getPermissitonActivity(): Activity

    }


    interface Model : IModel {

        fun queryAuthMethods(): Observable<QueryAuthMethodsRsp>

        fun authExecute(type: String, data: String): Observable<AuthExecuteRsp>

        fun authenticate(): Observable<BaseHttpResult<Any>>

    }
}
