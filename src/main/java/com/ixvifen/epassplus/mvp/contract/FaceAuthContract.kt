/*
 * Declares the MVP contract for face authentication. The View supplies the Activity and
 * RxPermissions for the camera request and receives login, first, auxiliary and single face-check
 * results, face-add results and real-name results. The Model sends authExecute requests, and a
 * real-user check that pairs a request id with a face image string.
 */
package com.ixvifen.epassplus.mvp.contract

import android.app.Activity

import com.ixvifen.epassplus.mvp.model.entity.AuthExecuteRsp
import com.ixvifen.epassplus.mvp.model.entity.BaseHttpResult
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Observable

interface FaceAuthContract {

    interface View : IView {

        fun getActivity(): Activity
        fun getRxPermissions(): RxPermissions

        fun cameraPermissionSuccess()
        fun cameraPermissionFaild()
        fun cameraPermissionNeverAsk()

        fun loginSuccess()

        fun loginError(msg:String?)
        fun loginNeedBind(mobile:String)

        fun faceFirstAuthResult(result:Boolean)

        fun faceAuxAuthResult(result:Boolean,useful:String)

        fun faceAddResult(result:Boolean)

        fun faceSingalResult(result:Boolean, useage:String)

        fun realNameAuth(result:Boolean)

    }


    interface Model : IModel {

        fun authExecute(type:String,data:String): Observable<AuthExecuteRsp>
        /**
         * Same type and data pair as the two-argument form, with a reqID sent along.
         */
        fun authExecute(type:String,data:String,reqID:String): Observable<AuthExecuteRsp>

        fun realUserAuth(reqId:String,faceImag:String): Observable<BaseHttpResult<Any>>


    }
}
