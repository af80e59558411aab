/*
 * Declares the MVP contract for voice authentication. The View supplies the Activity and
 * RxPermissions for the voice request and gets its outcomes. It also receives login results, a
 * finish signal, single-check and add-voice results, and a back-to-login callback. The Model has a
 * single authExecute request taking a type and data string.
 */
package com.ixvifen.epassplus.mvp.contract

import android.app.Activity

import com.ixvifen.epassplus.mvp.model.entity.AuthExecuteRsp
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Observable

interface VoiceAuthContract {

    interface View : IView {

        fun getActivity(): Activity
        fun getRxPermissions(): RxPermissions

        fun voicePermissionSuccess()
        fun voicePermissionFaild()
        fun voicePermissionNeverAsk()

        fun loginSuccess()

        fun loginError(msg:String?)
        fun loginNeedBind(mobile:String)

        fun voiceAuthFinish()

        fun voiceSingleResult(result:Boolean)

        fun addVoiceResult(isSuccess:Boolean)

        fun gotoLoginPage()
    }


    interface Model : IModel {

        fun authExecute(type:String,data:String): Observable<AuthExecuteRsp>

    }
}
