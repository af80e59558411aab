/*
 * Drives a setup flow in which a scanned login QR's API URL is saved as the company record and
 * becomes the base URL for both the SDK and Retrofit, after which the app's auth factors and
 * system configuration are fetched and reported to the view. Auth factors come from the plain or
 * the encrypted endpoint depending on the stored company record's needEncrypt flag, so
 * saveCompanyInfo must run before getAuthType for that choice to reflect the scanned company.
 * Parsed factor flags are persisted through AppAuthTypeDataManager and the OTP step goes into
 * Hawk, while results, errors and loading state are all pushed to the view.
 */
package com.ixvifen.epassplus.mvp.presenter

import android.Manifest
import android.app.Application
import com.alibaba.fastjson.JSON
import com.garvotor.epassbase.util.auth.V2SignUtil
import com.ixvifen.epassplus.db.manager.AppAuthTypeDataManager
import com.ixvifen.epassplus.db.manager.CompanyDataManager
import com.ixvifen.epassplus.db.table.AppAuthType
import com.ixvifen.epassplus.db.table.CompanyInfo
import com.ixvifen.epassplus.mvp.contract.ActiveMainContract
import com.ixvifen.epassplus.mvp.model.entity.AppConfig
import com.ixvifen.epassplus.mvp.model.entity.BaseHttpResult
import com.ixvifen.epassplus.mvp.model.entity.EncrypteData
import com.ixvifen.epassplus.mvp.model.entity.GetAuthTypeRsp
import com.ixvifen.epassplus.mvp.model.entity.LoginQrData
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.PermissionUtil
import com.jess.arms.utils.RxLifecycleUtils
import com.orhanobut.hawk.Hawk
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class ActiveMainPresenter @Inject constructor(model: ActiveMainContract.Model, rootView: ActiveMainContract.View)
    : BasePresenter<ActiveMainContract.Model, ActiveMainContract.View>(model, rootView) {

    /**
     * Filled by Dagger after construction, so these are usable only once injection has run;
     * mErrorHandler is the handler every subscriber below uses.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mAppManager: AppManager
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader

    /**
     * 存储扫描二维码获取的公司信息
     */
    fun saveCompanyInfo(loginData: LoginQrData) {
        // Replaces the stored company record with one built from the QR's API URL; the domain
        // switch below reads it back from the store rather than using loginData directly.
        var mCompanyInfo = CompanyInfo(loginData.apiUrl, "融合版本")
        CompanyDataManager.with().saveCompanyInfo(mCompanyInfo)
        //切换域名
        val companyInfo = CompanyDataManager.with().getCompanyInfo()
        companyInfo?.serviceURL?.let {
            // Normalises the trailing slash: a serviceURL already ending in '/' gets
            // 'bam-epass-service/' appended and is used unchanged as the Retrofit global domain,
            // otherwise one slash is added to both, so either form yields
            // '<url>/bam-epass-service/' and '<url>/'.
            if ("/" == it[it.length - 1].toString() + "") {
                com.garvotor.epassbase.api.EpassBaseSDK.Builder().updateBaseUrl(it + "bam-epass-service/")
                RetrofitUrlManager.getInstance().setGlobalDomain(it);
            } else {
                com.garvotor.epassbase.api.EpassBaseSDK.Builder().updateBaseUrl(it + "/bam-epass-service/")
                RetrofitUrlManager.getInstance().setGlobalDomain("$it/");
            }


        }

        // The view is told of success with the scanned data even when no company record could be
        // read back.
        mRootView.getCompanyInfoSuccess(loginData)
    }

    /**
     * 获取认证要素
     */
    fun getAuthType(appId: String) {
        //判断是否加密，如是加密则走加密流程
        val companyInfo = CompanyDataManager.with().getCompanyInfo()
        // A missing company record falls through to the plain request.
        if (companyInfo != null && companyInfo.needEncrypt) {
            getAuthTypeByEncrpty(appId)
            return
        }

        // The first subscribeOn puts the request on the IO scheduler; the second only makes
        // doOnSubscribe, and so showLoading, run on the main thread. doFinally hides loading on
        // completion, error or disposal, and the lifecycle binding disposes the request when the
        // view goes away.
        mModel.getAuthType(appId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable -> mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle<BaseHttpResult<GetAuthTypeRsp>>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseHttpResult<GetAuthTypeRsp>>(mErrorHandler) {
                    override fun onNext(t: BaseHttpResult<GetAuthTypeRsp>) {
                        if (t.isSuccess) {

                            val authList = t.body.authList
                            // Only the text before the first '|' is checked, by substring match:
                            // an authList of 'pwd,sms|face' gives pwd and sms true, face and voice
                            // false.
                            val eleList = authList.split("|")
                            val isFace = eleList[0].contains("face")
                            val isVoice = eleList[0].contains("voice")
                            val isPwd = eleList[0].contains("pwd")
                            val isSms = eleList[0].contains("sms")
                            // Flags are passed in the order pwd, sms, face, voice; only pwd and
                            // sms are reported to the view.
                            AppAuthTypeDataManager.with().addAppAuthType(AppAuthType(1, isPwd, isSms, isFace, isVoice))

                            mRootView.getAppAuthTypeSuccess(isPwd, isSms)
                        } else {
                            mRootView.showMessage(t.message)
                        }
                    }
                })
    }

    /**
     * 加密方式获取认证要素
     */
    private fun getAuthTypeByEncrpty(appId: String) {
        mModel.getAuthTypeByEncrypt(appId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable -> mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle<EncrypteData>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<EncrypteData>(mErrorHandler) {
                    override fun onNext(t: EncrypteData) {
                        val companyInfo = CompanyDataManager.with().getCompanyInfo()
                        // The u field is decrypted with the stored company's encryptKey, giving
                        // the same JSON envelope the plain endpoint returns.
                        val anthJb = V2SignUtil.decrypt(t.u, companyInfo?.encryptKey)
                        val baseResult = JSON.parseObject(anthJb, BaseHttpResult::class.java)
                        if (baseResult.isSuccess) {
                            // Parsing into the raw BaseHttpResult class leaves body as a generic
                            // JSON value, so it is turned back into a string and parsed a second
                            // time into GetAuthTypeRsp.
                            val rsp = JSON.parseObject(baseResult.body.toString(), GetAuthTypeRsp::class.java)
                            val authList = rsp.authList
                            val eleList = authList.split("|")
                            val isFace = eleList[0].contains("face")
                            val isVoice = eleList[0].contains("voice")
                            val isPwd = eleList[0].contains("pwd")
                            val isSms = eleList[0].contains("sms")
                            AppAuthTypeDataManager.with().addAppAuthType(AppAuthType(1, isPwd, isSms, isFace, isVoice))

                            mRootView.getAppAuthTypeSuccess(isPwd, isSms)

                        } else {
                            mRootView.showMessage(baseResult.message)
                        }
                    }
                })
    }


    /**
     * 获取系统配置信息
     */
    fun getSysAllInfo() {
        // No loading indicator is shown here and doFinally is empty, so hideLoading is called
        // explicitly on both the result and error paths.
        mModel.getSysAllInfo()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseHttpResult<AppConfig>>(mErrorHandler) {
                    override fun onNext(objectBaseHttpResult: BaseHttpResult<AppConfig>) {
                        if (objectBaseHttpResult.isSuccess) {
                            val otpConfig = objectBaseHttpResult.body.otpConfig
                            // Stores the OTP generation time under OTP_STEP for later reads from
                            // Hawk.
                            Hawk.put("OTP_STEP", otpConfig.otpGenerateTime)

                            mRootView.getSysAllInfoSuccess()
                        } else {
                            // A non-success reply is reported as a company-info failure rather
                            // than as a message.
                            mRootView.getCompanyInfoFaild()
                        }
                        mRootView.hideLoading()
                    }

                    // Overrides the default error routing: any failure, not only a network one, is
                    // reported to the view as the no-network case.
                    override fun onError(t: Throwable) {
                        mRootView.getCompanyInfoFaildNoNet()
                        mRootView.hideLoading()
                    }
                })
    }


    /**
     * 相机权限
     */
    fun requestCameraPermission() {
        // Requests CAMERA through the view's RxPermissions and maps the three outcomes, granted,
        // denied, and denied with never-ask-again, onto matching view callbacks.
        PermissionUtil.requestPermission(object : PermissionUtil.RequestPermission {
            override fun onRequestPermissionSuccess() {
                //request permission success, do something.
                mRootView.cameraPermissionSuccess()
            }

            override fun onRequestPermissionFailure(permissions: List<String>) {
                //request permission failed, do something.
                mRootView.cameraPermissionFaild()
            }

            override fun onRequestPermissionFailureWithAskNeverAgain(permissions: List<String>) {
                //request permission failed and user also checked never ask again, do something.
                mRootView.cameraPermissionNeverAsk()
            }
        }, mRootView.getRxPermissions(), mErrorHandler, Manifest.permission.CAMERA)
    }
}
