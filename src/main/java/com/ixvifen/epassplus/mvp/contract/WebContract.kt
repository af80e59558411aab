/*
 * Declares the MVP contract for the web screen. The Model fetches the system config, runs
 * authExecute and gets an access token by usk. The View gets system-info and access-token success
 * callbacks, plus company-info failure split into general and no-network cases.
 */
package com.ixvifen.epassplus.mvp.contract

import com.ixvifen.epassplus.mvp.model.entity.AppConfig
import com.ixvifen.epassplus.mvp.model.entity.AuthExecuteRsp
import com.ixvifen.epassplus.mvp.model.entity.BaseHttpResult
import com.ixvifen.epassplus.mvp.model.entity.GetAccessTokenRsp
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

interface WebContract {

    interface View : IView {

        fun getSysAllInfoSuccess()


        fun getCompanyInfoFaild()
        fun getCompanyInfoFaildNoNet()

        fun getAccessTokenSuccess()
    }


    interface Model : IModel {

        fun getSysAllInfo(): Observable<BaseHttpResult<AppConfig>>

        fun authExecute(type: String, data: String): Observable<AuthExecuteRsp>

        /**
         * Exchanges a usk string for a GetAccessTokenRsp, returned directly rather than inside
         * BaseHttpResult.
         */
        fun getbyUsk(usk:String): Observable<GetAccessTokenRsp>

    }
}
