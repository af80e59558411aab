/*
 * Builds and sends an authentication request for one auth method. authExecute looks up the locally
 * stored method record for the given type and fills an AuthExecuteReq with its chain and module
 * codes, the saved entity id and the current user's login name. It then puts the caller's data
 * into the field that matches the type, signs the request and posts it as JSON through ActiveApi.
 * The injected Gson and Application must be in place before authExecute runs.
 */
package com.ixvifen.epassplus.mvp.model

import android.app.Application

import com.garvotor.epassbase.sp.SPUtils
import com.ixvifen.epassplus.app.utils.SignUtil
import com.ixvifen.epassplus.db.manager.AuthMethodDataManager
import com.ixvifen.epassplus.db.manager.UserDataManager
import com.ixvifen.epassplus.mvp.contract.VoiceAuthContract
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
class VoiceAuthModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), VoiceAuthContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application
    override fun authExecute(type: String, data: String): Observable<AuthExecuteRsp> {
        val authExecuteReq = AuthExecuteReq()
        // This record supplies the chain and module codes that are both sent and fed into the
        // signature below.
        val mineAuth = AuthMethodDataManager.with().getAuthMethodInfoByType(type)
        // Falls back to "oidcTest" when no entity id has been saved.
        val entityId: String = SPUtils.get(mApplication, "ENTITY_ID", "oidcTest") as String
        authExecuteReq.authChainCode = mineAuth.authChainCode
        authExecuteReq.authModuleCode = mineAuth.moduleCode
        authExecuteReq.entityId = entityId
        authExecuteReq.requestType = "chain_type"
        authExecuteReq.requestNumber = ""
        val authParaBean = AuthExecuteReq.AuthParaBean()
        val userInfo = UserDataManager.with().getUserInfo()
        // When no user record is found, loginName stays null.
        authParaBean.loginName = userInfo?.loginName
        // Only the branch for this type uses data: gesture, face and voice store it as their key,
        // fr ignores it and flags the fingerprint key, qr sets two request-level fields instead,
        // and any other type adds nothing.
        when (type) {
            "gesture" -> {
                authParaBean.gestureKey = data
            }
            "fr" -> {
                authParaBean.fingerKey = "true"
            }
            "qr" -> {
                authExecuteReq.epSessionKey = ""
                authExecuteReq.loginEntityId = ""
            }
            "face" -> {
                authParaBean.faceKey = data
            }
            "voice" -> {
                authParaBean.voiceKey = data
            }

            else -> {
            }
        }
        // Must run after entityId and loginName are set because it reads them; e.g. module "M1",
        // chain "C1", entity "oidcTest" and login "user1" give the input "M1C1oidcTestuser1", and
        // a null login adds the text "null".
        authParaBean.signCode = SignUtil.generateMyTOTP(mineAuth.moduleCode + mineAuth.authChainCode + authExecuteReq.entityId + authParaBean.loginName)

        authExecuteReq.authPara = authParaBean
        val json = mGson.toJson(authExecuteReq)
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        return mRepositoryManager.obtainRetrofitService(ActiveApi::class.java)
                .authExecute(requestBody)
    }

    override fun onDestroy() {
        super.onDestroy()
    }


}
