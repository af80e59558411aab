/*
 * Supplies the system-info requests used by the SMS-login screen, following the same pattern as
 * the password-login model. Each method posts an empty JSON body through an ActiveApi instance
 * from EpassBaseSDK and adds a language code derived from the device locale. The results come back
 * as unsubscribed Observables: one wraps AppConfig in BaseHttpResult and the other yields
 * EncrypteData. The Application field must be injected before any call.
 */
package com.ixvifen.epassplus.mvp.model

import android.app.Application
import android.os.Build
import android.os.LocaleList
import com.garvotor.epassbase.api.EpassBaseSDK
import com.ixvifen.epassplus.mvp.contract.LoginBySmsContract
import com.ixvifen.epassplus.mvp.model.api.ActiveApi
import com.ixvifen.epassplus.mvp.model.entity.AppConfig
import com.ixvifen.epassplus.mvp.model.entity.BaseHttpResult
import com.ixvifen.epassplus.mvp.model.entity.EncrypteData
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
class LoginBySmsModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), LoginBySmsContract.Model {
    @Inject
    lateinit var mGson: Gson

    /**
     * Needed by EpassBaseSDK to build the API client, so it has to be injected before a request is
     * made.
     */
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Chooses the language argument for both requests. It reads the first preferred locale on API
     * 24 and above, otherwise Locale.getDefault(). It joins language and country with "-", so any
     * Chinese locale such as "zh-CN" maps to "zh", and every other language maps to "en".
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
     * The body has a JSON media type but empty content; the ActiveApi call receives it along with
     * the language code.
     */
    override fun getSysAllInfo(): Observable<BaseHttpResult<AppConfig>> {

        // 创建一个申请json数据的jsonBody
        val apiUrl = Hawk.get("apiUrl", "")
        val body =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "")

        var result = EpassBaseSDK.Builder().getAPi(mApplication,ActiveApi::class.java ).getSysAllInfo(body, checkSystemLocal())

        return result

    }

    /**
     * This is the encrypted variant of getSysAllInfo, using the same empty body and locale
     * argument.
     */
    override fun getSysAllInfoByEncrypt(): Observable<EncrypteData> {

        // 创建一个申请json数据的jsonBody
        val body =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "")

        var result = EpassBaseSDK.Builder().getAPi(mApplication,ActiveApi::class.java ).getSysAllInfoByEncrypt(body, checkSystemLocal())

        return result

    }

}
