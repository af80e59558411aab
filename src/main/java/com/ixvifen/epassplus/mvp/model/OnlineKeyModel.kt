/*
 * Fragment-scoped model that turns authentication steps into ActiveApi Retrofit calls, each
 * returning an Observable for the presenter to subscribe to. queryAuthMethods and authExecute
 * serialize request entities with the injected Gson and post them as a JSON body, reading the
 * entity id from shared preferences. authExecute also needs a locally stored auth-method record
 * for the requested type and the stored user's login name. authenticate and waitAuthnApp send no
 * body and return the service Observable unchanged.
 */
package com.ixvifen.epassplus.mvp.model

import android.app.Application

import com.garvotor.epassbase.sp.SPUtils
import com.ixvifen.epassplus.app.utils.SignUtil
import com.ixvifen.epassplus.db.manager.AuthMethodDataManager
import com.ixvifen.epassplus.db.manager.UserDataManager
import com.ixvifen.epassplus.mvp.contract.OnlineKeyContract
import com.ixvifen.epassplus.mvp.model.api.ActiveApi
import com.ixvifen.epassplus.mvp.model.entity.AuthExecuteReq
import com.ixvifen.epassplus.mvp.model.entity.AuthExecuteRsp
import com.ixvifen.epassplus.mvp.model.entity.BaseHttpResult
import com.ixvifen.epassplus.mvp.model.entity.QueryAuthMethodsReq
import com.ixvifen.epassplus.mvp.model.entity.QueryAuthMethodsRsp
import com.ixvifen.epassplus.mvp.model.entity.WaitAuthAppRsp
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.RequestBody

@FragmentScope
class OnlineKeyModel
@Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), OnlineKeyContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun queryAuthMethods(): Observable<QueryAuthMethodsRsp> {
        // Falls back to "oidcTest" when no ENTITY_ID has been saved.
        val entityId = SPUtils.get(mApplication, "ENTITY_ID", "oidcTest") as String

        // Uses the same fixed "chain_type" request type that authExecute sends.
        val mQueryAuthMethodsReq = QueryAuthMethodsReq(entityId, "chain_type", "1")
        val t = mGson.toJson(mQueryAuthMethodsReq)
        return mRepositoryManager.obtainRetrofitService(ActiveApi::class.java).queryAuthMethods(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), t))
    }

    override fun authExecute(type: String, data: String): Observable<AuthExecuteRsp> {
        var mAuthExecuteReq = AuthExecuteReq()
        // The chain and module codes come from the stored record for this type, so that record
        // must exist before this is called.
        val mAuthMethodInfoByType = AuthMethodDataManager.with().getAuthMethodInfoByType(type)
        val entityId = SPUtils.get(mApplication, "ENTITY_ID", "oidcTest") as String
        mAuthExecuteReq.authChainCode = mAuthMethodInfoByType.authChainCode
        mAuthExecuteReq.authModuleCode = mAuthMethodInfoByType.moduleCode
        mAuthExecuteReq.entityId = entityId
        mAuthExecuteReq.requestType = "chain_type"
        mAuthExecuteReq.requestNumber = ""

        var mAuthParaBean = AuthExecuteReq.AuthParaBean()
        val userInfo = UserDataManager.with().getUserInfo()
        // With no stored user, loginName stays null.
        mAuthParaBean.loginName = userInfo?.loginName
        // One credential field is set per type. "fr" sets fingerKey to "true" and ignores data,
        // "qr" clears two fields on the request itself, and any other type adds no credential.
        when (type) {
            "fr" -> mAuthParaBean.fingerKey = "true"
            "face" -> mAuthParaBean.faceKey = data
            "idCard" -> mAuthParaBean.reqId = data
            "qr" -> {
                mAuthExecuteReq.epSessionKey = ""
                mAuthExecuteReq.loginEntityId = ""
            }
            "voice" -> mAuthParaBean.voiceKey = data
            "gesture" -> mAuthParaBean.gestureKey = data
        }
        // The sign code is computed over module code, chain code, entity id and login name, joined
        // in that order. A null login name is joined as the text "null".
        mAuthParaBean.signCode = SignUtil.generateMyTOTP(mAuthMethodInfoByType.moduleCode + mAuthMethodInfoByType.authChainCode + mAuthExecuteReq.entityId + mAuthParaBean.loginName)
        mAuthExecuteReq.authPara = mAuthParaBean

        val t = mGson.toJson(mAuthExecuteReq)
        return mRepositoryManager.obtainRetrofitService(ActiveApi::class.java).authExecute(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), t))
    }

    override fun authenticate(): Observable<BaseHttpResult<Any>> {
        return mRepositoryManager.obtainRetrofitService(ActiveApi::class.java).authenticate()
    }

    override fun waitAuthnApp(): Observable<BaseHttpResult<WaitAuthAppRsp>> {
        return mRepositoryManager.obtainRetrofitService(ActiveApi::class.java).waitAuthnApp()
    }
}
