/*
 * Builds and sends a signed authentication request for one auth type through the ActiveApi
 * Retrofit service. The chain and module codes come from AuthMethodDataManager for that type, the
 * entity id comes from shared preferences, and the login name comes from UserDataManager. The type
 * decides which credential field is filled, and then Gson serializes the whole request into a JSON
 * body. The injected Gson and Application must be set before authExecute runs.
 */
package com.ixvifen.epassplus.mvp.model

import android.app.Application

import com.garvotor.epassbase.sp.SPUtils
import com.ixvifen.epassplus.app.utils.SignUtil
import com.ixvifen.epassplus.db.manager.AuthMethodDataManager
import com.ixvifen.epassplus.db.manager.UserDataManager
import com.ixvifen.epassplus.mvp.contract.GestureAuthContract
import com.ixvifen.epassplus.mvp.model.api.ActiveApi
import com.ixvifen.epassplus.mvp.model.entity.AuthExecuteReq
import com.ixvifen.epassplus.mvp.model.entity.AuthExecuteRsp
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.RequestBody

@ActivityScope
class GestureAuthModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), GestureAuthContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun authExecute(type: String, data: String): Observable<AuthExecuteRsp> {
        val req = AuthExecuteReq()
        val authMethodInfo = AuthMethodDataManager.with().getAuthMethodInfoByType(type)
        // Defaults to oidcTest when nothing is stored under ENTITY_ID.
        val entityId = SPUtils.get(mApplication, "ENTITY_ID", "oidcTest") as String
        req.authChainCode = authMethodInfo.authChainCode
        req.authModuleCode = authMethodInfo.moduleCode
        req.entityId = entityId
        req.requestType = "chain_type"
        req.requestNumber = ""
        val bean = AuthExecuteReq.AuthParaBean()
        val userInfo = UserDataManager.with().getUserInfo()
        // loginName is kept apart because it feeds the sign code. The TOTP input joins module
        // code, chain code, entity id and login name with no separators, so M1, C2, oidcTest and
        // u1 give M1C2oidcTestu1.
        val loginName = userInfo?.loginName
        bean.loginName = userInfo?.loginName
        // There is no idCardFace branch here, so that type sends only the login name and the sign
        // code. fr sends a fixed true instead of data.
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
}
