/*
 * Declares the MVP contract for the work app list. Each Model request is keyed by clientId and
 * returns a BaseHttpResult: the type check, third-party login, opening an app and the added-auth
 * check. The View gets the app-type result or a logout, and the authed app list. It also gets sub
 * accounts, an encrypted string or the auth list required first, an am token, a session count and
 * frSuccess.
 */
package com.ixvifen.epassplus.mvp.contract

import com.ixvifen.epassplus.db.table.AuthApp
import com.ixvifen.epassplus.mvp.model.entity.BaseHttpResult
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

interface WorkContract {

    interface View : IView {

        fun checkAppTypeLogOut()
        fun checkWorkAppType(isH5:Boolean, clientId:String, type:String)

        fun getAuthedAppListSuccess()
        /**
         * Hands back the AuthApp with its sub accounts and login name, so the View keeps the app
         * for the later encrypt call.
         */
        fun getSubAccountSuccess(app: AuthApp, subAccounts:List<String>, loginName:String)
        fun getEncryptStringSuccess(app: AuthApp, subAccount:String,encrypt:String)
        fun getEncryptStringNeedAuth(authList:String)

        fun getAmTokenSuccess(app: AuthApp, token:String)

        fun updateSessionsSuccess(count:Int)
        fun enhanceFrSuccess()

    }


    interface Model : IModel {

        fun checkWorkAppType(clientId:String):Observable<BaseHttpResult<Boolean>>

        fun thirdAppLogin(clientId:String): Observable<BaseHttpResult<String>>

        fun workOpenApp(clientId:String): Observable<BaseHttpResult<String>>

        /**
         * Only redirect_uri may be null; response_type, state and clientId must be given.
         */
        fun isAddAuth(response_type:String, state:String, redirect_uri:String? ,clientId:String) : Observable<BaseHttpResult<Any>>
    }
}
