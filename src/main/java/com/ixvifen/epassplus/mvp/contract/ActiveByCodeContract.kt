/*
 * Declares the MVP contract for activating with an invitation code. The Model exposes auth-type,
 * company-info and system-config requests as RxJava Observables, and the View gets a success or
 * failure callback for each. The View also supplies the Activity and RxPermissions used for the
 * phone-state permission request, and receives one callback for each outcome of that request.
 */
package com.ixvifen.epassplus.mvp.contract

import android.app.Activity

import com.ixvifen.epassplus.mvp.model.entity.AppConfig
import com.ixvifen.epassplus.mvp.model.entity.BaseHttpResult
import com.ixvifen.epassplus.mvp.model.entity.EncrypteData
import com.ixvifen.epassplus.mvp.model.entity.GetAuthTypeRsp
import com.ixvifen.epassplus.mvp.model.entity.active.GetCompanyInfoRsp
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Observable

interface ActiveByCodeContract {


    interface View : IView {

        fun getActivity(): Activity
        fun getRxPermissions(): RxPermissions

        fun getAppAuthTypeSuccess(isHavePwd:Boolean, isHaveSms:Boolean)
        fun getAppAuthTypeFaild(msg:String)

        fun getCompanyInfoSuccess()
        fun getCompanyInfoFaild(msg:String)

        fun getSysAllInfoSuccess()

        fun phoneStatePermissionsSuccess()
        fun phoneStatePermissionsFaild()
        fun phoneStatePermissionsNerverAsk()
    }


    interface Model : IModel {


        //获取信息
        fun getAuthType(appID:String): Observable<BaseHttpResult<GetAuthTypeRsp>>

        /**
         * Takes the same appID as getAuthType but emits an EncrypteData wrapper instead of a
         * BaseHttpResult, so turning it into an auth type happens outside this interface.
         */
        fun getAuthTypeByEncrypt(appID:String): Observable<EncrypteData>

        fun getCompanyInfo(invitationCode:String): Observable<BaseHttpResult<GetCompanyInfoRsp>>

        fun getSysAllInfo(): Observable<BaseHttpResult<AppConfig>>

        fun getSysAllInfoByEncrypt(): Observable<EncrypteData>

    }
}
