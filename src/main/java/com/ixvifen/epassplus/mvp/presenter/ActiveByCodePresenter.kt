/*
 * Activates the app from an invitation code. getCompanyInfo fetches the company record, and
 * saveCompanyInfo writes it and its enabled auth types to the local database. The stored record is
 * then read back to set EpassBaseSDK's base URL, operator, keys and sign, encrypt and session
 * flags. getAuthType reads the stored needEncrypt flag to pick a plain or encrypted request, so it
 * relies on saveCompanyInfo having run first. Each request runs on the io scheduler, delivers on
 * the main thread, is bound to the view's lifecycle and ends by hiding the loading indicator.
 */
package com.ixvifen.epassplus.mvp.presenter

import android.app.Application
import com.alibaba.fastjson.JSON
import com.garvotor.epassbase.api.EpassBaseSDK
import com.garvotor.epassbase.util.auth.V2SignUtil
import com.ixvifen.epassplus.R
import com.ixvifen.epassplus.app.utils.EncryptUtils
import com.ixvifen.epassplus.db.manager.AppAuthTypeDataManager
import com.ixvifen.epassplus.db.manager.AuthTypeDataManager
import com.ixvifen.epassplus.db.manager.CompanyDataManager
import com.ixvifen.epassplus.db.table.AppAuthType
import com.ixvifen.epassplus.db.table.AuthType
import com.ixvifen.epassplus.db.table.CompanyInfo
import com.ixvifen.epassplus.mvp.contract.ActiveByCodeContract
import com.ixvifen.epassplus.mvp.model.entity.AppConfig
import com.ixvifen.epassplus.mvp.model.entity.BaseHttpResult
import com.ixvifen.epassplus.mvp.model.entity.EncrypteData
import com.ixvifen.epassplus.mvp.model.entity.GetAuthTypeRsp
import com.ixvifen.epassplus.mvp.model.entity.active.GetCompanyInfoRsp
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.RxLifecycleUtils
import com.orhanobut.hawk.Hawk
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay
import timber.log.Timber
import javax.inject.Inject

@ActivityScope
class ActiveByCodePresenter @Inject
constructor(model: ActiveByCodeContract.Model, rootView: ActiveByCodeContract.View) :
        BasePresenter<ActiveByCodeContract.Model, ActiveByCodeContract.View>(model, rootView) {
    // Passed to every ErrorHandleSubscriber, so errors not handled in onNext go to the app-wide
    // RxErrorHandler.
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    /**
     * 通过邀请码获取企业信息
     */
    fun getCompanyInfo(invivationCode: String) {
        //获取服务地址
        mModel.getCompanyInfo(invivationCode)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))
                .doOnSubscribe(Consumer<Disposable> { disposable ->
                    mRootView.showLoading()
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(Action {
                    // doFinally also hides the loader after an error or disposal, where onNext
                    // never runs; the retryWhen above allows up to 3 retries, 2 seconds apart,
                    // before onError is reached.
                    mRootView.hideLoading()
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseHttpResult<GetCompanyInfoRsp>>(mErrorHandler) {

                    // Only a successful result reaches saveCompanyInfo; a failed result shows the
                    // server message and changes no stored data.
                    override fun onNext(objectBaseHttpResult: BaseHttpResult<GetCompanyInfoRsp>) {
                        if (objectBaseHttpResult.isSuccess) {
                            val rsp = objectBaseHttpResult.body
                            Timber.tag("ActiveCodePresenterLog").d("rsp:$rsp")
                            saveCompanyInfo(rsp, invivationCode)
                            mRootView.hideLoading()
                        } else {
                            mRootView.showMessage(objectBaseHttpResult.message)
                            mRootView.hideLoading()
                        }
                    }

                    // The raw error message is shown in a snackbar first, then super passes the
                    // error to mErrorHandler.
                    override fun onError(t: Throwable) {
                        ArmsUtils.snackbarText(t.message)
                        super.onError(t)
                    }
                })
    }

    // The invitation code given here is stored only when the response has no user info; otherwise
    // the response's own invitation code is saved.
    fun saveCompanyInfo(rsp: GetCompanyInfoRsp) {
        saveCompanyInfo(rsp, "")
    }

    fun saveCompanyInfo(rsp: GetCompanyInfoRsp, invivationCode: String) {
        // The auth-type table is replaced before any check below, so it changes even when the
        // method later returns early on a missing authKey.
        val list= rsp.getEnabledAuthList()
        addAuthTypeIntoDB(list)

        // Reassigned below to the stored record, so SDK settings come from what CompanyDataManager
        // returns, not from this local object.
        var companyInfo: CompanyInfo?
        val userInfo= rsp.getAuthenticationUserInfo()


        if (userInfo!=null){
            // With no authKey the method stops before any company record is written; the view gets
            // a failure and the SDK keeps its earlier settings.
            if (userInfo.authKey.isNullOrEmpty()){
                mRootView.getCompanyInfoFaild(mApplication.getString(R.string.auth_kye_null_hint))
                return
            }

            // Any exception while building or saving the record reports auth_info_error and skips
            // the SDK update and the success callback.
            try {
                companyInfo= CompanyInfo(rsp.id.toLong(), rsp.getServiceURL(), rsp.getCompanyLogoImage()
                        , rsp.getCompanyLoginBackImage(), rsp.getCompanyName(), rsp.getState().toInt(), rsp.getInvitationCode(),
                        userInfo.name, userInfo.authKey, userInfo.isNeedSign, userInfo.signKey,
                        userInfo.isNeedEncrypt, userInfo.encryptKey,userInfo.isNeedSessionMge)

                CompanyDataManager.with().saveCompanyInfo(companyInfo)
            }catch (exc:Exception){
                mRootView.getCompanyInfoFaild(mApplication.getString(R.string.auth_info_error))
                return
            }

        }else{
            // With no user info the record holds only company fields and the passed invitation
            // code, with no credentials.
            companyInfo= CompanyInfo(rsp.id.toLong(), rsp.getServiceURL(), rsp.getCompanyLogoImage()
                    , rsp.getCompanyLoginBackImage(), rsp.getCompanyName(), rsp.getState().toInt(), invivationCode)

            CompanyDataManager.with().saveCompanyInfo(companyInfo)
        }
        //更改服务地址
        companyInfo= CompanyDataManager.with().getCompanyInfo()
        // Example: a stored URL ending in "api" is passed as "api/", and one already ending in "/"
        // is passed unchanged, so the base URL always ends with a slash.
        val url= companyInfo?.serviceURL
        if (url!=null) {
            if ("/"==url.last().toString()){
                EpassBaseSDK.Builder().updateBaseUrl(url)
            }else{
                EpassBaseSDK.Builder().updateBaseUrl("$url/")
            }

        }
        //更改账号和公钥
        companyInfo= CompanyDataManager.with().getCompanyInfo()
        // With no stored record, the operator, keys and flags are left as they were, but the
        // success callback still fires.
        if (companyInfo!=null){
            // An empty operator applies the fixed default operator, the default key from
            // EncryptUtils, and signing and encryption off. The session flag set here is then
            // replaced by the record's isCheckSession further down.
            if (companyInfo.operator.isNullOrEmpty()){//无操作者，走默认设置
                EpassBaseSDK.Builder().updateOperator("appUsers:appActive")
                EpassBaseSDK.Builder().updateAuthKey(EncryptUtils.geDefaultAuthKey(mApplication))
                EpassBaseSDK.Builder().updateIsSign(false)
                EpassBaseSDK.Builder().updateIsEncrypt(false)
                EpassBaseSDK.Builder().updateIsCheckSession(false)//不添加session验证
            }else{
                EpassBaseSDK.Builder().updateOperator(companyInfo.operator)

                // An empty authKey, signKey or encryptKey leaves the key the SDK already holds in
                // place. Only the boolean flags are always overwritten.
                if (companyInfo.authKey.isNotEmpty()){
                    EpassBaseSDK.Builder().updateAuthKey(companyInfo.authKey)
                }

                EpassBaseSDK.Builder().updateIsSign(companyInfo.needSign)
                // The sign key is applied only when signing is on. The encrypt key below follows
                // the same rule.
                if (companyInfo.needSign) {
                    if (companyInfo.signKey.isNotEmpty()) {
                        EpassBaseSDK.Builder().updateSign(companyInfo.signKey)
                    }

                }

                EpassBaseSDK.Builder().updateIsEncrypt(companyInfo.needEncrypt)
                if (companyInfo.needEncrypt) {
                    if (companyInfo.encryptKey.isNotEmpty()) {
                        EpassBaseSDK.Builder().updateEncryptKey(companyInfo.encryptKey)
                    }
                }
            }

            //设置session验证
            EpassBaseSDK.Builder().updateIsCheckSession(companyInfo.isCheckSession)
        }

        // Reached after both branches, once the SDK has been set up from the stored record.
        mRootView.getCompanyInfoSuccess()
    }

    // Clears the table first, then inserts one row per recognised name in the list. Unknown names
    // are skipped, and a repeated name is added once for each time it appears.
    private fun addAuthTypeIntoDB(list:List<String>){
        AuthTypeDataManager.with().deleteAll(AuthType::class.java)
        list.forEach {
            when(it){
                "gesture"->AuthTypeDataManager.with().addAuthType(AuthType("gesture"))
                "fr"->AuthTypeDataManager.with().addAuthType(AuthType("fr"))
                "qr"->AuthTypeDataManager.with().addAuthType(AuthType("qr"))
                "otp"->AuthTypeDataManager.with().addAuthType(AuthType("otp"))
                "face"->AuthTypeDataManager.with().addAuthType(AuthType("face"))
                "voice"->AuthTypeDataManager.with().addAuthType(AuthType("voice"))
            }
        }
    }

    // Encryption is chosen from the stored record; with no record the plain request is used.
    fun getAuthType(appId:String){
        val companyInfo=CompanyDataManager.with().getCompanyInfo()
        if (companyInfo!=null&&companyInfo.needEncrypt){//判断是否需要加密
            getAuthTypeByEncrpty(appId)
            return
        }
        mModel.getAuthType(appId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(Consumer<Disposable> { disposable ->
                    mRootView.showLoading()
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(Action {
                    mRootView.hideLoading()
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseHttpResult<GetAuthTypeRsp>>(mErrorHandler) {

                    override fun onNext(t: BaseHttpResult<GetAuthTypeRsp>) {
                        if (t.isSuccess){
                            val rsp=t.body
                            val strs= rsp.authList
                            // split always returns at least one element, so index 0 exists. Only
                            // the first "|" segment is checked, by substring match: for
                            // "pwd,face|sms", pwd and face are true and sms and voice are false.
                            val authTypes= strs.split("|")

                            val isFace= authTypes[0].contains("face")
                            val isVoice=authTypes[0].contains("voice")

                            var isPwd=authTypes[0].contains("pwd")
                            var isVc=authTypes[0].contains("sms")
                            // Always saved with id 1L, so the table keeps one app-wide auth-type
                            // row.
                            AppAuthTypeDataManager.with().addAppAuthType(AppAuthType(1L,isPwd,isVc,isFace,isVoice))
                            mRootView.getAppAuthTypeSuccess(isPwd,isVc)
                        }else{
                            mRootView.getAppAuthTypeFaild(t.message)
                        }
                    }
                })
    }

    /**
     * 获取系统配置信息并保存OTP生成周期，与扫码激活相同
     */
    fun getSysAllInfo() {
        // Unlike the other requests, this one neither shows the loader nor retries. doFinally
        // still hides a loader left open by an earlier call.
        mModel.getSysAllInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle<BaseHttpResult<AppConfig>>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseHttpResult<AppConfig>>(mErrorHandler) {
                    override fun onNext(t: BaseHttpResult<AppConfig>) {
                        if (t.isSuccess) {
                            // The OTP generation period is stored in Hawk under "OTP_STEP", where
                            // other code can read it.
                            Hawk.put("OTP_STEP", t.body.otpConfig.otpGenerateTime)
                            mRootView.getSysAllInfoSuccess()
                        } else {
                            // A failure here is reported through the same view callback as a
                            // failed company lookup.
                            mRootView.getCompanyInfoFaild(t.message)
                        }
                    }
                })
    }

    // Same flow as the plain getAuthType path, except the response arrives as an EncrypteData
    // envelope that has to be decrypted first.
    private fun getAuthTypeByEncrpty(appId:String){
        mModel.getAuthTypeByEncrypt(appId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(Consumer<Disposable> { disposable ->
                    mRootView.showLoading()
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(Action {
                    mRootView.hideLoading()
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<EncrypteData>(mErrorHandler) {

                    override fun onNext(t: EncrypteData) {

                        val companyInfo=CompanyDataManager.with().getCompanyInfo()
                        // The u field is decrypted with the stored company's encryptKey. The key
                        // is read again here, so it must not change between the request and the
                        // response.
                        val decryptData=V2SignUtil.decrypt(t.u,companyInfo?.encryptKey)
                        // fastjson drops the generic type, so body comes back untyped and is
                        // turned into a string and parsed again as GetAuthTypeRsp below.
                        val objectBaseHttpResult = JSON.parseObject(decryptData, BaseHttpResult::class.java)

                        if (objectBaseHttpResult.isSuccess){
                            val rsp = JSON.parseObject(objectBaseHttpResult.body.toString(), GetAuthTypeRsp::class.java)

                            val strs= rsp.authList
                            val authTypes= strs.split("|")

                            val isFace= authTypes[0].contains("face")
                            val isVoice=authTypes[0].contains("voice")

                            var isPwd=authTypes[0].contains("pwd")
                            var isVc=authTypes[0].contains("sms")
                            AppAuthTypeDataManager.with().addAppAuthType(AppAuthType(1L,isPwd,isVc,isFace,isVoice))
                            mRootView.getAppAuthTypeSuccess(isPwd,isVc)
                        }else{
                            mRootView.getAppAuthTypeFaild(objectBaseHttpResult.message)
                        }
                    }
                })
    }
}
