/*
 * Builds the network requests used to activate the app with an invitation code. Each public method
 * serializes a request into a JSON body, gets an ActiveApi instance and returns the call's
 * Observable, so nothing is sent until a caller subscribes. getCompanyInfo uses the repository
 * manager's Retrofit service and adds a signed nonce and timestamp. The configuration and
 * auth-type calls get their ActiveApi from EpassBaseSDK.Builder instead. Every call also passes
 * the language tag from checkSystemLocal.
 */
package com.ixvifen.epassplus.mvp.model

import android.app.Application
import android.os.Build
import android.os.LocaleList
import com.garvotor.epassbase.api.EpassBaseSDK
import com.garvotor.epassbase.util.MD5Util
import com.garvotor.epassbase.util.RandomUtil
import com.ixvifen.epassplus.app.utils.EncryptUtils
import com.ixvifen.epassplus.db.manager.CompanyDataManager
import com.ixvifen.epassplus.mvp.contract.ActiveByCodeContract
import com.ixvifen.epassplus.mvp.model.api.ActiveApi
import com.ixvifen.epassplus.mvp.model.entity.AppConfig
import com.ixvifen.epassplus.mvp.model.entity.BaseHttpResult
import com.ixvifen.epassplus.mvp.model.entity.EncrypteData
import com.ixvifen.epassplus.mvp.model.entity.GetAuthTypeReq
import com.ixvifen.epassplus.mvp.model.entity.GetAuthTypeRsp
import com.ixvifen.epassplus.mvp.model.entity.active.GetCompanyInfoRsp
import com.ixvifen.epassplus.mvp.model.entity.active.GetCompanyReq
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.orhanobut.hawk.Hawk
import io.reactivex.Observable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody

@ActivityScope
class ActiveByCodeModel
@Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    ActiveByCodeContract.Model {
    // Set by field injection after construction. Because it is lateinit, reading it earlier
    // throws. The signing-key lookup and every getAPi call need it.
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mGson: Gson

    override fun onDestroy() {
        super.onDestroy()

    }

    // The signature is the MD5 of the fixed "appUsers:appActive" prefix, the nonce, the formatted
    // timestamp and the app's default auth key. The same prefix, nonce and timestamp are passed
    // next to the digest.
    override fun getCompanyInfo(invitationCode: String): Observable<BaseHttpResult<GetCompanyInfoRsp>> {
        val gson = Gson()
        val inviteCodeObj = GetCompanyReq()
        inviteCodeObj.invitationCode = invitationCode
        val requestBody = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"), gson.toJson(inviteCodeObj)
        )

        var nonce = RandomUtil.getNumRandomString(8)
        // The time is read once, so the timestamp inside the signature and the one sent as an
        // argument come from the same millisecond and always match.
        var datetime = System.currentTimeMillis()

        // The parts are joined with no separators. For example, nonce "04718263" gives
        // "appUsers:appActive04718263", then the 14-character time, then the key.
        var msg = "appUsers:appActive$nonce${getDateToString(datetime)}${EncryptUtils.geDefaultAuthKey(mApplication)}"

        var md5 = MD5Util.getMD5(msg)

        return mRepositoryManager.obtainRetrofitService(ActiveApi::class.java)
            .getCompanyInfo(
                requestBody,
                "appUsers:appActive",
                nonce,
                getDateToString(datetime),
                md5,
                checkSystemLocal()
            )

    }

    // Formats in the device's default time zone and locale as yyyyMMddHHmmss, so 9:05:03 fills the
    // last six positions with "090503".
    private fun getDateToString(milSecond: Long): String {
        val date = Date(milSecond)
        val format =
            SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
        return format.format(date)
    }

    // The request body is empty and only the language argument varies. The ActiveApi comes from
    // the SDK builder, not from the repository manager that getCompanyInfo uses.
    override fun getSysAllInfo(): Observable<BaseHttpResult<AppConfig>> {
        val baseUrl: String = Hawk.get("apiUrl", "")

        val body =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "")

        val sysInfoApi =
            EpassBaseSDK.Builder().getAPi(mApplication, ActiveApi::class.java)

        return sysInfoApi.getSysAllInfo(body, checkSystemLocal())
    }

    // Sends the same empty request as getSysAllInfo, but the response stays wrapped in
    // EncrypteData instead of being parsed as AppConfig. Unwrapping is left to the caller.
    override fun getSysAllInfoByEncrypt(): Observable<EncrypteData> {
        val body =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "")

        val sysInfoApi =
            EpassBaseSDK.Builder().getAPi(mApplication, ActiveApi::class.java)

        return sysInfoApi.getSysAllInfoByEncrypt(body, checkSystemLocal())
    }

    // Sends the appID unencrypted as a GetAuthTypeReq JSON body.
    override fun getAuthType(appID: String): Observable<BaseHttpResult<GetAuthTypeRsp>> {
        var req = Gson().toJson(GetAuthTypeReq(appID))

        val body =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), req)

        val api =
            EpassBaseSDK.Builder().getAPi(mApplication, ActiveApi::class.java)

        return api.getAuthType(body, checkSystemLocal())
    }

    // Encrypts the serialized GetAuthTypeReq with the stored company's encryptKey. If no company
    // info is stored, the safe call hands encryt a null key.
    override fun getAuthTypeByEncrypt(appID: String): Observable<EncrypteData> {
        var req = Gson().toJson(GetAuthTypeReq(appID))

        var companyInfo = CompanyDataManager.with().getCompanyInfo()

        val requestBody = EncrypteData(
            data = EpassBaseSDK.Builder()
                .encryt(req, companyInfo?.encryptKey)
        )

        // The body is EncrypteData's toString() output, so the wire format depends on how that
        // type renders itself, not on Gson.
        val body =
            RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                requestBody.toString()
            )

        val api =
            EpassBaseSDK.Builder().getAPi(mApplication, ActiveApi::class.java)

        return api.getAuthTypeByEncrypt(body, checkSystemLocal())
    }

    // Reduces the system locale to "zh" or "en". On API 24+ it uses the first entry of the user's
    // locale list, otherwise Locale.getDefault(). For example, zh_TW gives "zh-TW" and so "zh". A
    // zh locale with an empty country gives "zh-", which is still "zh". fr_FR, like every other
    // language, gives "en".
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
