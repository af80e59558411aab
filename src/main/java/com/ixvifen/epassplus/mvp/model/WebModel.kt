/*
 * Supplies the network calls behind the web screen: exchanging a usk for an access token, loading
 * the system configuration in the device's language, and running an auth method. Each method reads
 * stored values from Hawk or SPUtils at call time, builds the request, and returns the service
 * call as an Observable for the caller to subscribe to. Only getSysAllInfo goes through
 * EpassBaseSDK rather than the repository manager, and only it uses the private locale helper.
 */
package com.ixvifen.epassplus.mvp.model

import android.app.Application
import android.os.Build
import android.os.LocaleList

import com.garvotor.epassbase.api.EpassBaseSDK
import com.garvotor.epassbase.sp.SPUtils
import com.ixvifen.epassplus.app.utils.SignUtil
import com.ixvifen.epassplus.db.manager.AuthMethodDataManager
import com.ixvifen.epassplus.db.manager.UserDataManager
import com.ixvifen.epassplus.mvp.contract.WebContract
import com.ixvifen.epassplus.mvp.model.api.ActiveApi
import com.ixvifen.epassplus.mvp.model.entity.AppConfig
import com.ixvifen.epassplus.mvp.model.entity.AuthExecuteReq
import com.ixvifen.epassplus.mvp.model.entity.AuthExecuteRsp
import com.ixvifen.epassplus.mvp.model.entity.BaseHttpResult
import com.ixvifen.epassplus.mvp.model.entity.GetAccessTokenRsp
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.orhanobut.hawk.Hawk

import io.reactivex.Observable

import java.util.Locale

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.RequestBody

@ActivityScope
class WebModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), WebContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application
    override fun getbyUsk(usk: String): Observable<GetAccessTokenRsp> {
        val basePath = Hawk.get<String>("apiUrl", "")
        // The saved H5 access token is sent along with the usk; if none is saved, Hawk's default
        // is passed instead.
        val token = Hawk.get<String>("H5_ACCESS_TOKEN", "")
        return mRepositoryManager
                .obtainRetrofitService(ActiveApi::class.java)
                .getbyUsk(usk,token)

    }

    override fun getSysAllInfo(): Observable<BaseHttpResult<AppConfig>> {
        val basePath = Hawk.get<String>("apiUrl", "")
        // The body carries no JSON content; the language code from checkSystemLocal travels as a
        // separate argument.
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "")
        return EpassBaseSDK.Builder().getAPi(mApplication, ActiveApi::class.java).getSysAllInfo(requestBody, checkSystemLocal())
    }

    /**
     * Builds the request the same way as the voice screen's authExecute, with one extra type,
     * idCard.
     */
    override fun authExecute(type: String, data: String): Observable<AuthExecuteRsp> {
        val authExecuteReq = AuthExecuteReq()
        val mineAuth = AuthMethodDataManager.with().getAuthMethodInfoByType(type)
        val entityId: String = SPUtils.get(mApplication, "ENTITY_ID", "oidcTest") as String
        authExecuteReq.authChainCode = mineAuth.authChainCode
        authExecuteReq.authModuleCode = mineAuth.moduleCode
        authExecuteReq.entityId = entityId
        authExecuteReq.requestType = "chain_type"
        authExecuteReq.requestNumber = ""
        val authParaBean = AuthExecuteReq.AuthParaBean()
        val userInfo = UserDataManager.with().getUserInfo()
        authParaBean.loginName = userInfo?.loginName
        when (type) {
            "idCard" -> {
                // For idCard the caller's data is a request id rather than a key.
                authParaBean.reqId = data
            }
            "qr" -> {
                authExecuteReq.epSessionKey = ""
                authExecuteReq.loginEntityId = ""
            }
            "fr" -> {
                authParaBean.fingerKey = "true"
            }
            "voice" -> {
                authParaBean.voiceKey = data
            }
            "gesture" -> {
                authParaBean.gestureKey = data
            }
            "face" -> {
                authParaBean.faceKey = data
            }
            else -> {
            }
        }
        // Must stay after entityId and loginName are assigned, since it concatenates module code,
        // chain code, entity id and login name in that order.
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

    /**
     * 检测出语言环境
     */
    private fun checkSystemLocal(): String {
        //拿到系统语言信息
        val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N the first entry of the user's preferred locale list is used; older
            // versions only offer the single default locale.
            LocaleList.getDefault()[0]
        } else {
            Locale.getDefault()
        }
        val systemLanguage = locale.language + "-" + locale.country
        // Only a Chinese language tag maps to "zh" and everything else to "en": zh-CN and zh-TW
        // give "zh", en-US and fr-FR give "en", and a locale with no country still yields "zh-"
        // and counts as Chinese.
        return if (systemLanguage.startsWith("zh-")) {
            "zh"
        } else {
            "en"
        }
    }
}
