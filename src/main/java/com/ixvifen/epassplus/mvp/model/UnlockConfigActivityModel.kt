/*
 * Activity-scoped model that reads and saves the user's app wake type through ActiveApi. Both
 * calls put the stored login name into a JSON body. Each then sends that body with a JWT from
 * EpassWorkSDK, the constant "epass_app" and a two-letter language code. The service comes from
 * EpassBaseSDK, not from the repository manager.
 */
package com.ixvifen.epassplus.mvp.model

import android.app.Application
import android.os.Build
import android.os.LocaleList

import com.garvotor.epassbase.api.EpassBaseSDK
import com.garvotor.epasswork.EpassWorkSDK
import com.ixvifen.epassplus.db.manager.UserDataManager
import com.ixvifen.epassplus.mvp.contract.UnlockConfigActivityContract
import com.ixvifen.epassplus.mvp.model.api.ActiveApi
import com.ixvifen.epassplus.mvp.model.entity.AppAwakeTypeRsp
import com.ixvifen.epassplus.mvp.model.entity.BaseHttpResult
import com.ixvifen.epassplus.mvp.model.entity.GetAppWakeTypeReq
import com.ixvifen.epassplus.mvp.model.entity.UploadAppWakeTypeReq
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import java.util.Locale

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.RequestBody

@ActivityScope
class UnlockConfigActivityModel
@Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), UnlockConfigActivityContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getAppWakeUspType(): Observable<BaseHttpResult<AppAwakeTypeRsp>> {

        // Serializes with a fresh Gson instance, not the injected mGson.
        val gon = Gson()
        val getAppWakeTypeReq = GetAppWakeTypeReq()

        val userInfo = UserDataManager.with().getUserInfo()
        getAppWakeTypeReq.loginName = userInfo?.loginName

        val toJson = gon.toJson(getAppWakeTypeReq)
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), toJson)

        // The token and the service are fetched anew on every call.
        val jwtString = EpassWorkSDK.Builder().getJwtString(mApplication)
        val activeApi = EpassBaseSDK.Builder().getAPi(mApplication, ActiveApi::class.java)
        return activeApi.getAppWakeUspType(requestBody, jwtString, "epass_app", checkSystemLocal())
    }

    override fun uploadAppWakeUspType(unlockConfig: String): Observable<BaseHttpResult<Any>> {

        val gon = Gson()
        val uploadAppWakeTypeReq = UploadAppWakeTypeReq()

        val userInfo = UserDataManager.with().getUserInfo()
        uploadAppWakeTypeReq.loginName = userInfo?.loginName
        // The config string is sent as given, with no checks here.
        uploadAppWakeTypeReq.appAwakeType = unlockConfig

        val toJson = gon.toJson(uploadAppWakeTypeReq)
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), toJson)

        val jwtString = EpassWorkSDK.Builder().getJwtString(mApplication)
        val activeApi = EpassBaseSDK.Builder().getAPi(mApplication, ActiveApi::class.java)
        return activeApi.appWakeUspType(requestBody, jwtString, "epass_app", checkSystemLocal())
    }


    private fun checkSystemLocal(): String {
        var locate: Locale? = null
        // API 24 and above reads the first entry of the user's locale list; older versions use the
        // default Locale.
        locate = if (Build.VERSION.SDK_INT >= 24) {
            LocaleList.getDefault()[0] //7.0以上获取第一个系统语言
        } else {
            Locale.getDefault() //7.0以下获取当前系统语言
        }
        val language = locate.language
        val country = locate.country
        val locale = "$language-$country"
        // Only Chinese maps to "zh". zh-CN gives "zh-CN", which starts with "zh-", so the result
        // is "zh"; en-US or fr-FR give "en". Plain zh with an empty country still yields "zh-",
        // and so "zh".
        return if (locale.startsWith("zh-")) "zh" else "en"

    }
}
