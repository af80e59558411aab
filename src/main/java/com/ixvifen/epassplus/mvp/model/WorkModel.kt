/*
 * Wraps the workbench calls of a fragment-scoped screen, each keyed by a client id. isAddAuth
 * sends the OAuth-style parameters together with a JWT from EpassWorkSDK, while checkWorkAppType,
 * workOpenApp and thirdAppLogin send the saved user token. All four read the stored login through
 * Hawk on every call, so they use the latest saved values, and return the ActiveApi call as an
 * Observable without subscribing.
 */
package com.ixvifen.epassplus.mvp.model

import android.app.Application

import com.garvotor.epassbase.sp.SPUtils
import com.garvotor.epasswork.EpassWorkSDK
import com.ixvifen.epassplus.mvp.contract.WorkContract
import com.ixvifen.epassplus.mvp.model.api.ActiveApi
import com.ixvifen.epassplus.mvp.model.entity.BaseHttpResult
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.orhanobut.hawk.Hawk

import io.reactivex.Observable

import javax.inject.Inject

@FragmentScope
class WorkModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), WorkContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application
    override fun isAddAuth(response_type: String, state: String, redirect_uri: String?, clientId: String)
            : Observable<BaseHttpResult<Any>> {
        // The JWT comes from the work SDK's account service using the application context;
        // redirect_uri may be null and is passed on unchanged.
        val workService = EpassWorkSDK.eaccount
        val jwtString = workService.getJwtString(mApplication)
        val login = Hawk.get<String>("login", "")
        return mRepositoryManager.obtainRetrofitService(ActiveApi::class.java)
                .isAddAuth(login, response_type, state, redirect_uri, clientId, jwtString)
    }

    override fun checkWorkAppType(clientId: String): Observable<BaseHttpResult<Boolean>> {
        // Read afresh on each call; the cast assumes both the stored value and its default are
        // Strings, otherwise it throws ClassCastException.
        val userToken = SPUtils.get(mApplication, "USER_TOKEN", "") as String
        val login = Hawk.get<String>("login", "")
        return mRepositoryManager.obtainRetrofitService(ActiveApi::class.java)
                .checkWorkAppType(login, userToken, clientId)
    }

    override fun workOpenApp(clientId: String): Observable<BaseHttpResult<String>> {
        val userToken = SPUtils.get(mApplication, "USER_TOKEN", "") as String
        val login = Hawk.get<String>("login", "")
        return mRepositoryManager.obtainRetrofitService(ActiveApi::class.java)
                .workOpenApp(login, userToken, clientId)
    }

    override fun thirdAppLogin(clientId: String): Observable<BaseHttpResult<String>> {
        val userToken = SPUtils.get(mApplication, "USER_TOKEN", "") as String
        val login = Hawk.get<String>("login", "")

        return mRepositoryManager.obtainRetrofitService(ActiveApi::class.java)
                .thirdAppLogin(login, userToken, clientId)
    }

    override fun onDestroy() {
        super.onDestroy()
    }


}
