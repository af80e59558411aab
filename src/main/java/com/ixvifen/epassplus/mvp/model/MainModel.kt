/*
 * Assembles the main screen's network requests from locally stored user and auth-method data. Most
 * calls serialize a request entity with Gson into a JSON RequestBody and pass it to an ActiveApi
 * Retrofit service from the repository manager. getAppWakeUspType instead goes through an
 * EpassBaseSDK client and adds a JWT taken from EpassWorkSDK. authExecute picks per-type
 * credential fields and signs the request with a TOTP over identifying fields. Every method
 * returns an Observable without subscribing, so the presenter decides when each request runs.
 */
package com.ixvifen.epassplus.mvp.model

import android.app.Application
import android.os.Build
import android.os.LocaleList
import cn.jpush.android.api.JPushInterface
import com.garvotor.epassbase.api.EpassBaseSDK
import com.garvotor.epassbase.sp.SPUtils
import com.garvotor.epasswork.EpassWorkSDK
import com.ixvifen.epassplus.app.utils.SignUtil
import com.ixvifen.epassplus.db.manager.AuthMethodDataManager
import com.ixvifen.epassplus.db.manager.UserDataManager
import com.ixvifen.epassplus.mvp.contract.MainContract
import com.ixvifen.epassplus.mvp.model.api.ActiveApi
import com.ixvifen.epassplus.mvp.model.entity.AppAwakeTypeRsp
import com.ixvifen.epassplus.mvp.model.entity.AuthExecuteReq
import com.ixvifen.epassplus.mvp.model.entity.AuthExecuteRsp
import com.ixvifen.epassplus.mvp.model.entity.BaseHttpResult
import com.ixvifen.epassplus.mvp.model.entity.BindAudienceIdReq
import com.ixvifen.epassplus.mvp.model.entity.EloginAuthReq
import com.ixvifen.epassplus.mvp.model.entity.GetAppWakeTypeReq
import com.ixvifen.epassplus.mvp.model.entity.OtpKeyRsp
import com.ixvifen.epassplus.mvp.model.entity.QrAuthByUrlRsp
import com.ixvifen.epassplus.mvp.model.entity.QueryJPushApiSecretReq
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
import timber.log.Timber

@ActivityScope
class MainModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), MainContract.Model {
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Asks which wake-up type applies to the stored user's login name. If no user is stored, the
     * login name stays null in the JSON.
     */
    override fun getAppWakeUspType(): Observable<BaseHttpResult<AppAwakeTypeRsp>> {
        val gson = Gson()

        val getAppWakeTypeReq = GetAppWakeTypeReq()
        val userInfo = UserDataManager.with().getUserInfo()
        getAppWakeTypeReq.loginName = userInfo?.loginName;

        val json=gson.toJson(getAppWakeTypeReq)
        // 创建一个申请json数据的jsonBody
        val body =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)

        // The JWT from EpassWorkSDK, the fixed "epass_app" value and the language code are passed
        // beside the body to the EpassBaseSDK client.
        val jwtString =  EpassWorkSDK.Builder().getJwtString(mApplication)

        var result = EpassBaseSDK.Builder().getAPi(mApplication,ActiveApi::class.java ).getAppWakeUspType(body, jwtString, "epass_app", checkSystemLocal())

        return result

    }

    /**
     * Maps the first preferred locale (or the default on API below 24) to "zh" when the
     * language-country string starts with "zh-", and to "en" otherwise.
     */
    private fun checkSystemLocal(): String {
        val locale: Locale
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = LocaleList.getDefault()[0]
        } else {
            locale = Locale.getDefault()
        }

        val language = locale.language + "-" + locale.country

        if (language.startsWith("zh-")) {
            return "zh"
        } else {
            return "en"
        }
    }

    /**
     * Builds an auth-chain execution request for one auth method type. The chain and module codes
     * come from the stored auth method for that type. The entity id comes from SharedPreferences,
     * and the login name from the stored user.
     */
    override fun authExecute(type: String, data: String): Observable<AuthExecuteRsp> {

        // 创建一个申请json数据的jsonBody
        val authExecuteReq = AuthExecuteReq()

        val authMethod = AuthMethodDataManager.with().getAuthMethodInfoByType(type)
        // Falls back to "oidcTest" when no ENTITY_ID has been saved.
        val entityId=SPUtils.get(mApplication,"ENTITY_ID","oidcTest") as String
        authExecuteReq.authChainCode = authMethod.authChainCode
        authExecuteReq.authModuleCode = authMethod.moduleCode
        authExecuteReq.entityId = entityId;
        authExecuteReq.requestType="chain_type"
        authExecuteReq.requestNumber=""
        val authPara = AuthExecuteReq.AuthParaBean()
        val userInfo = UserDataManager.with().getUserInfo()
        authPara.loginName = userInfo?.loginName;

        // Only the field for the given type receives data. "fr" always sends "true" and ignores
        // data. "qr" clears the session and login-entity fields instead of filling authPara. Any
        // other type adds no credential field.
        when (type) {
            "face" -> {
                authPara.faceKey = data
            }
            "gesture" -> {
                authPara.gestureKey = data
            }
            "qr" -> {
                authExecuteReq.epSessionKey = ""
                authExecuteReq.loginEntityId = ""
            }
            "fr" -> {
                authPara.fingerKey = "true"
            }
            "voice" -> {
                authPara.voiceKey = data
            }
        }

        // The sign code is computed over moduleCode, authChainCode, entityId and loginName joined
        // in that order. It therefore has to run after entityId and loginName are set above, or
        // the signature would cover stale values.
        authPara.signCode = SignUtil.generateMyTOTP(authMethod.moduleCode + authMethod.authChainCode + authExecuteReq.entityId + authPara.loginName);
        authExecuteReq.authPara = authPara
        val json = mGson.toJson(authExecuteReq)

        val body =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        return mRepositoryManager.obtainRetrofitService(ActiveApi::class.java)
            .authExecute(body)
    }

    /**
     * Passes the scanned URL with the fixed "epass" value directly to the service.
     */
    override fun qrAuth(url: String): Observable<QrAuthByUrlRsp> {
        return mRepositoryManager.obtainRetrofitService(ActiveApi::class.java)
            .qrAuth(url,"epass")
    }

    /**
     * Forwards the URL and the state and response_type values to the redirect endpoint unchanged.
     */
    override fun qrAuthRedirect(url: String,state:String,response_type:String): Observable<Any> {
        return mRepositoryManager.obtainRetrofitService(ActiveApi::class.java)
            .qrAuthRedirect(url,state,response_type)
    }

    override fun otpKeyGet(url: String): Observable<OtpKeyRsp> {
        return mRepositoryManager.obtainRetrofitService(ActiveApi::class.java)
            .otpKeyGet(url)
    }

    /**
     * Reports the scanned elogin QR to the server. The session tag travels in the mac field, with
     * type fixed to "eloginQr" and the stored user's login name as userName.
     */
    override fun eloginQrCheck(epsessionTag: String, appId: String): Observable<Any> {
        // 创建一个申请json数据的jsonBody
        val eloginReq = EloginAuthReq()

        val userInfo = UserDataManager.with().getUserInfo()
        eloginReq.userName = userInfo?.loginName
        eloginReq.mac = epsessionTag
        eloginReq.type = "eloginQr"
        eloginReq.appId = appId

        val json = mGson.toJson(eloginReq)

        val body =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        return mRepositoryManager.obtainRetrofitService(ActiveApi::class.java)
            .eloginQrCheck(body)
    }

    /**
     *  查询极光推送的配置信息
     */
    override fun queryJPushApiSecret(): Observable<BaseHttpResult<QueryJPushApiSecretReq>> {
        return mRepositoryManager.obtainRetrofitService(ActiveApi::class.java)
            .queryJPushApiSecret()
    }

    /**
     * 绑定极光推送的设备id
     */
    override fun bindAudienceId(): Observable<BaseHttpResult<Any>> {

        var bindAudienceIdReq=BindAudienceIdReq()
        // USER_ID comes from Hawk and defaults to an empty string when none has been stored.
        bindAudienceIdReq.userId=Hawk.get("USER_ID","")

        Timber.tag("JpushLog").d("初始化极光推送成功:${JPushInterface.getRegistrationID(mApplication)}")
        // The JPush registration id of this device is sent as the alias id, so the server can
        // address pushes to this user.
        bindAudienceIdReq.aliasId=JPushInterface.getRegistrationID(mApplication);

        var json=mGson.toJson(bindAudienceIdReq)
        var body =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        return mRepositoryManager.obtainRetrofitService(ActiveApi::class.java)
            .bindAudienceId(body)
    }

}
