/*
 * Declares the MVP contract for the main activation screen. The Model fetches the auth type and
 * the system config, each in a typed form and an EncrypteData form. The View supplies the Activity
 * and RxPermissions for camera and file permission requests and receives each outcome. It also
 * receives auth-type, system-info and company-info results.
 */
package com.ixvifen.epassplus.mvp.contract

import android.app.Activity

import com.ixvifen.epassplus.mvp.model.entity.AppConfig
import com.ixvifen.epassplus.mvp.model.entity.BaseHttpResult
import com.ixvifen.epassplus.mvp.model.entity.EncrypteData
import com.ixvifen.epassplus.mvp.model.entity.GetAuthTypeRsp
import com.ixvifen.epassplus.mvp.model.entity.LoginQrData
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Observable

interface ActiveMainContract {

    interface View : IView {

        fun getActivity(): Activity
        fun getRxPermissions(): RxPermissions

        fun getAppAuthTypeSuccess(isHavePwd:Boolean, isHaveSms:Boolean)

        /**
         * The Model here declares no company-info request, yet this success callback carries a
         * LoginQrData, and failure is split into a general case and a no-network case.
         */
        fun getCompanyInfoSuccess(loginData: LoginQrData)
        fun getCompanyInfoFaild()
        fun getCompanyInfoFaildNoNet()

        fun getSysAllInfoSuccess()

        fun cameraPermissionSuccess()
        fun cameraPermissionFaild()
        fun cameraPermissionNeverAsk()

        fun filePermissionSuccess()
        fun filePermissionFaild()
        fun filePermissionNeverAsk()

    }


    interface Model : IModel {


        //获取信息
        fun getAuthType(appID:String): Observable<BaseHttpResult<GetAuthTypeRsp>>

        fun getAuthTypeByEncrypt(appID:String): Observable<EncrypteData>

        fun getSysAllInfo(): Observable<BaseHttpResult<AppConfig>>

        fun getSysAllInfoByEncrypt(): Observable<EncrypteData>


    }
}
