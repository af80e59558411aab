/*
 * Builds the auth-type and system-configuration requests, each with a plain variant and an
 * encrypted-response variant. Every method serializes its input into a JSON body, gets an
 * ActiveApi from EpassBaseSDK.Builder using the injected Application, and returns the Observable
 * unsubscribed. Each call carries the "zh" or "en" tag from checkSystemLocal. The only shared
 * state read here is the stored company info, and only the encrypted auth-type request reads it.
 */
package com.ixvifen.epassplus.mvp.model

import android.app.Application
import android.os.Build
import android.os.LocaleList
import com.garvotor.epassbase.api.EpassBaseSDK
import com.ixvifen.epassplus.db.manager.CompanyDataManager
import com.ixvifen.epassplus.mvp.contract.ActiveMainContract
import com.ixvifen.epassplus.mvp.model.api.ActiveApi
import com.ixvifen.epassplus.mvp.model.entity.AppConfig
import com.ixvifen.epassplus.mvp.model.entity.BaseHttpResult
import com.ixvifen.epassplus.mvp.model.entity.EncrypteData
import com.ixvifen.epassplus.mvp.model.entity.GetAuthTypeReq
import com.ixvifen.epassplus.mvp.model.entity.GetAuthTypeRsp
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
class ActiveMainModel
@Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    ActiveMainContract.Model {
    // Injected after the constructor runs. Every getAPi call reads it, so no request can be built
    // before injection completes.
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mGson: Gson

    override fun onDestroy() {
        super.onDestroy()

    }
    override fun getAuthType(appID: String): Observable<BaseHttpResult<GetAuthTypeRsp>> {
        var req = Gson().toJson(GetAuthTypeReq(appID))

        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), req)

        val api =
            EpassBaseSDK.Builder().getAPi(mApplication, ActiveApi::class.java)

        return api.getAuthType(body, checkSystemLocal())
    }

    // The request JSON is encrypted with the stored company's encryptKey. A missing company record
    // passes a null key to the SDK's encryt.
    override fun getAuthTypeByEncrypt(appID: String): Observable<EncrypteData> {
        var req = Gson().toJson(GetAuthTypeReq(appID))

        var companyInfo = CompanyDataManager.with().getCompanyInfo()

        val requestBody = EncrypteData(
            data = EpassBaseSDK.Builder()
                .encryt(req, companyInfo?.encryptKey)
        )

        // The body text comes from EncrypteData's toString(), not from a Gson serialization.
        val body =
            RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                requestBody.toString()
            )

        val api =
            EpassBaseSDK.Builder().getAPi(mApplication, ActiveApi::class.java)

        return api.getAuthTypeByEncrypt(body, checkSystemLocal())
    }

    // The JSON body is empty, so the only thing that changes between calls is the language
    // argument.
    override fun getSysAllInfo(): Observable<BaseHttpResult<AppConfig>> {
        val baseUrl: String = Hawk.get("apiUrl", "")

        val body =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "")

        val sysInfoApi =
            EpassBaseSDK.Builder().getAPi(mApplication, ActiveApi::class.java)

        return sysInfoApi.getSysAllInfo(body, checkSystemLocal())
    }

    // Same empty request as getSysAllInfo, but the reply is returned still wrapped in
    // EncrypteData.
    override fun getSysAllInfoByEncrypt(): Observable<EncrypteData> {
        val body =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "")

        val sysInfoApi =
            EpassBaseSDK.Builder().getAPi(mApplication, ActiveApi::class.java)

        return sysInfoApi.getSysAllInfoByEncrypt(body, checkSystemLocal())
    }

    // Only the language code decides the result. Any language-country pair starting with "zh-"
    // maps to "zh", and everything else, such as "de-DE", maps to "en". On API 24+ the first
    // locale in the user's list is used.
    private fun checkSystemLocal(): String {
        var locale: Locale
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = LocaleList.getDefault()[0]
        } else {
            locale = Locale.getDefault()
        }
        if ("${locale.language}-${locale.country}".startsWith("zh-"))
            return "zh"
        return "en"
    }

}
