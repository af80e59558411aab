/*
 * Fragment-scoped model that lists the available auth methods, runs a signed authentication for a
 * chosen type, and calls the bare authenticate endpoint, all through the ActiveApi Retrofit
 * service. queryAuthMethods and authExecute both read the entity id from shared preferences and
 * serialize their request with the injected Gson into a JSON body. authExecute also pulls the
 * chain and module codes from AuthMethodDataManager and the login name from UserDataManager, then
 * signs the parameters before sending.
 */
package com.ixvifen.epassplus.mvp.model

import android.app.Application

import com.garvotor.epassbase.sp.SPUtils
import com.ixvifen.epassplus.app.utils.SignUtil
import com.ixvifen.epassplus.db.manager.AuthMethodDataManager
import com.ixvifen.epassplus.db.manager.UserDataManager
import com.ixvifen.epassplus.mvp.contract.KeyContract
import com.ixvifen.epassplus.mvp.model.api.ActiveApi
import com.ixvifen.epassplus.mvp.model.entity.AuthExecuteReq
import com.ixvifen.epassplus.mvp.model.entity.AuthExecuteRsp
import com.ixvifen.epassplus.mvp.model.entity.BaseHttpResult
import com.ixvifen.epassplus.mvp.model.entity.QueryAuthMethodsReq
import com.ixvifen.epassplus.mvp.model.entity.QueryAuthMethodsRsp
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.RequestBody

@FragmentScope
class KeyModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), KeyContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun queryAuthMethods(): Observable<QueryAuthMethodsRsp> {
        val entityId = SPUtils.get(mApplication, "ENTITY_ID", "oidcTest") as String
        // Reads the same ENTITY_ID key with the same oidcTest default as authExecute, so both
        // calls go to one entity.
        val req = QueryAuthMethodsReq(entityId, "chain_type", "1")
        val json = mGson.toJson(req)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        return mRepositoryManager!!.obtainRetrofitService(ActiveApi::class.java).queryAuthMethods(body)
    }

    override fun authExecute(type: String, data: String): Observable<AuthExecuteRsp> {
        val req = AuthExecuteReq()
        val authMethodInfo = AuthMethodDataManager.with().getAuthMethodInfoByType(type)
        val entityId = SPUtils.get(mApplication, "ENTITY_ID", "oidcTest") as String
        req.authChainCode = authMethodInfo.authChainCode
        req.authModuleCode = authMethodInfo.moduleCode
        req.entityId = entityId
        req.requestType = "chain_type"
        req.requestNumber = ""
        val bean = AuthExecuteReq.AuthParaBean()
        val userInfo = UserDataManager.with().getUserInfo()
        // loginName is held apart because it is joined into the TOTP sign input after the switch.
        val loginName = userInfo?.loginName
        bean.loginName = userInfo?.loginName
        // Each type fills one credential field. fr sends a fixed true instead of data, and qr
        // blanks the session key and login entity id. Any other type adds nothing beyond the login
        // name and the sign code.
        when (type) {
            "qr" -> {
                req.epSessionKey = ""
                req.loginEntityId = ""
            }
            "fr" -> bean.setFingerKey("true")
            "face" -> bean.setFaceKey(data)
            "gesture" -> bean.setGestureKey(data)
            "voice" -> bean.setVoiceKey(data)
        }

        // Sign over module code, chain code, entity id and login name
        bean.setSignCode(SignUtil.generateMyTOTP(authMethodInfo.moduleCode + authMethodInfo.authChainCode + req.entityId + loginName))
        req.setAuthPara(bean)
        val json = mGson.toJson(req)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        return mRepositoryManager!!.obtainRetrofitService(ActiveApi::class.java).authExecute(body)
    }

    /**
     * Sends no body and, unlike the other calls, reads no preferences or user data.
     */
    override fun authenticate(): Observable<BaseHttpResult<Any>> {
        return mRepositoryManager!!.obtainRetrofitService(ActiveApi::class.java).authenticate()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
