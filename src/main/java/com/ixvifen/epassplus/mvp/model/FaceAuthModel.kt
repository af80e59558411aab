/*
 * Builds JSON request bodies for face-related authentication and passes them to the ActiveApi
 * Retrofit service, returning the resulting Observable to the caller. authExecute reads the auth
 * method for the given type from AuthMethodDataManager, the entity id from shared preferences and
 * the login name from UserDataManager. It then fills a parameter bean for that type, signs it and
 * serializes the request with the injected Gson. realUserAuth sends a request id and an image with
 * the login name. Both injected fields must be set before either call runs.
 */
package com.ixvifen.epassplus.mvp.model

import android.app.Application

import com.garvotor.epassbase.sp.SPUtils
import com.ixvifen.epassplus.app.utils.SignUtil
import com.ixvifen.epassplus.db.manager.AuthMethodDataManager
import com.ixvifen.epassplus.db.manager.UserDataManager
import com.ixvifen.epassplus.mvp.contract.FaceAuthContract
import com.ixvifen.epassplus.mvp.model.api.ActiveApi
import com.ixvifen.epassplus.mvp.model.entity.AuthExecuteReq
import com.ixvifen.epassplus.mvp.model.entity.AuthExecuteRsp
import com.ixvifen.epassplus.mvp.model.entity.BaseHttpResult
import com.ixvifen.epassplus.mvp.model.entity.RealUserAuthReq
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.RequestBody

@ActivityScope
class FaceAuthModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), FaceAuthContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Delegates with an empty reqID, which only the idCardFace branch reads.
     */
    override fun authExecute(type: String, data: String): Observable<AuthExecuteRsp> {
        return authExecute(type, data, "")
    }

    override fun authExecute(type: String, data: String, reqID: String): Observable<AuthExecuteRsp> {
        val req = AuthExecuteReq()
        val authMethodInfo = AuthMethodDataManager.with().getAuthMethodInfoByType(type)
        // Falls back to oidcTest when nothing is stored under ENTITY_ID; the cast throws if the
        // stored value is not a String.
        val entityId = SPUtils.get(mApplication, "ENTITY_ID", "oidcTest") as String
        req.authChainCode = authMethodInfo.authChainCode
        req.authModuleCode = authMethodInfo.moduleCode
        req.entityId = entityId
        req.requestType = "chain_type"
        req.requestNumber = ""
        val bean = AuthExecuteReq.AuthParaBean()
        val userInfo = UserDataManager.with().getUserInfo()
        val loginName = userInfo?.loginName
        bean.loginName = userInfo?.loginName
        // Each type fills one credential field. A type with no branch leaves the bean holding only
        // the login name and the sign code.
        when (type) {
            "qr" -> {
                // For qr the session key and login entity id are sent as empty strings rather than
                // left unset.
                req.epSessionKey = ""
                req.loginEntityId = ""
            }
            "fr" -> bean.setFingerKey("true")
            "idCardFace" -> {
                bean.reqId = reqID
                bean.setFaceImg(data)
            }
            "face" -> bean.setFaceKey(data)
            "gesture" -> bean.setGestureKey(data)
            "voice" -> bean.setVoiceKey(data)
        }

        // Sign over module code, chain code, entity id and login name
        bean.setSignCode(SignUtil.generateMyTOTP(authMethodInfo.moduleCode + authMethodInfo.authChainCode + req.entityId + loginName))
        req.setAuthPara(bean)
        val json = mGson.toJson(req)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        return mRepositoryManager.obtainRetrofitService(ActiveApi::class.java).authExecute(body)
    }

    /**
     * Unlike authExecute, this sends no sign code and no chain or module codes, only the request
     * id, the image and the login name.
     */
    override fun realUserAuth(reqId: String, faceImag: String): Observable<BaseHttpResult<Any>> {
        val req = RealUserAuthReq()
        req.reqId = reqId
        req.faceImg = faceImag
        val userInfo = UserDataManager.with().getUserInfo()
        req.loginName = userInfo?.loginName
        val json = mGson.toJson(req)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        return mRepositoryManager.obtainRetrofitService(ActiveApi::class.java).realUserAuth(body)
    }
}
