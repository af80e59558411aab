/*
 * Presenter for the main screen that runs QR-code, gesture and server-side authentication, loads
 * the user profile, fetches the unlock configuration and registers the device for push messages,
 * reporting each outcome to MainContract.View. A scanned code enters through getQrType. AUTH and
 * NONE codes go to the message-based SDK flow in qrAuth. Any other code goes through getAuthType,
 * and on to qrAuthForElogin only when the app's returned type list contains "qr". getUserInfo
 * saves the profile and then chains into getAppWakeUspType, whose every branch ends in
 * updateUnlockConfigInDB. Network calls share one Rx pattern: the request runs on the IO
 * scheduler, the loading dialog is shown on subscribe and hidden on the main thread, and the
 * subscription is bound to the view's lifecycle.
 */
package com.ixvifen.epassplus.mvp.presenter

import android.app.Application
import com.alibaba.fastjson.JSON
import com.garvotor.eaccount3.call.EpassAuthSDK
import com.garvotor.eaccount3.callback.AuthCallBack
import com.garvotor.eaccount3.callback.AuthCallBackByMessage
import com.garvotor.eaccount3.callback.AuxAuthCallBackByMessage
import com.garvotor.eaccount3.callback.GetAuthTypeCallBack
import com.garvotor.eaccount3.callback.QrTypeResultCallback
import com.garvotor.epassself.api.EpassSelfSDK
import com.garvotor.epassself.callback.GetUserInfoListener
import com.ixvifen.epassplus.db.manager.AuthTypeDataManager
import com.ixvifen.epassplus.db.manager.GlobalConfigDataManager
import com.ixvifen.epassplus.db.manager.UserDataManager
import com.ixvifen.epassplus.db.table.UserInfo
import com.ixvifen.epassplus.mvp.contract.MainContract
import com.ixvifen.epassplus.mvp.model.entity.AppAwakeTypeRsp
import com.ixvifen.epassplus.mvp.model.entity.AuthExecuteRsp
import com.ixvifen.epassplus.mvp.model.entity.BaseHttpResult
import com.ixvifen.epassplus.mvp.model.entity.GetAuthTypeRsp
import com.ixvifen.epassplus.mvp.model.entity.GetUserInfoRsp
import com.ixvifen.epassplus.mvp.model.entity.OtpKeyRsp
import com.ixvifen.epassplus.mvp.model.entity.QrAuthByUrlRsp
import com.ixvifen.epassplus.mvp.model.entity.QueryJPushApiSecretReq
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.PermissionUtil
import com.jess.arms.utils.RxLifecycleUtils
import com.orhanobut.hawk.Hawk
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import cn.jpush.android.ups.JPushUPSManager
import cn.jpush.android.ups.TokenResult
import cn.jpush.android.ups.UPSRegisterCallBack
import timber.log.Timber
import javax.inject.Inject

/**
 * Activity-scoped, so one instance exists per activity component. mModel and mRootView come from
 * BasePresenter. The lateinit fields below are filled by field injection after construction, so
 * they cannot be read from the constructor.
 */
@ActivityScope
class MainPresenter @Inject constructor(model: MainContract.Model, rootView: MainContract.View)
    : BasePresenter<MainContract.Model, MainContract.View>(model, rootView) {
    /**
     * Passed to every ErrorHandleSubscriber in this class and to the phone-state permission
     * request.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    /**
     * Used as the Context for every SDK call and for push-token registration.
     */
    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    /**
     * 扫码认证
     *
     * @param qrContent 扫码内容
     */
    private fun qrAuth(qrContent: String) {
        // A fresh SDK builder is created on each call, so the presenter keeps no SDK state between
        // scans.
        val epassAuthSDK = EpassAuthSDK.Builder()
        // Uses the message-carrying callback variant, so the SDK's prompt text can be shown on
        // both success and failure.
        epassAuthSDK.authQR(mApplication, qrContent, object : AuthCallBackByMessage {
            /**
             * 扫码登录成功
             * @param authList 通过的认证因子列表
             * @param authedList 已认证的因子列表
             * @param message 消息提示
             * @param code 结果码
             * @return void
             */
            override fun doAuthSuccess(
                authList: String?, authedList: String?,
                message: String?, code: String?) {
                // A null or empty message is skipped so no blank prompt appears; qrAuthSuccess is
                // still called either way.
                if (!message.isNullOrEmpty()) {
                    mRootView.showMessage(message!!)
                }
                mRootView.qrAuthSuccess()
            }

            /**
             * 错误回调
             * @param code 错误码
             * @param message 错误信息
             */
            override fun error(code: String?, message: String?) {
                if (!message.isNullOrEmpty()) {
                    mRootView.showMessage(message!!)
                }
            }

            /**
             * 需要绑定设备的回调
             */
            override fun needBindDevice(authList: String?, message: String?, code: String?) {
            }
        })
    }

    /**
     * 扫码登录
     */
    fun qrAuthForElogin(qrContent: String) {
        val epassAuthSDK = EpassAuthSDK.Builder()

        // Uses the plain AuthCallBack variant; in this flow only the error path reports anything
        // to the view.
        epassAuthSDK.authQR(mApplication, qrContent, object : AuthCallBack {
            override fun error(code: String?, message: String?) {
                if (!message.isNullOrEmpty()) {
                    mRootView.showMessage(message!!)
                }
            }

            override fun doAuthSuccess(authList: String?, authedList: String?) {

            }

            override fun needBindDevice(authList: String?) {

            }
        })
    }

    /**
     * Entry point for a scanned code. The SDK classifies the content first, and the branch taken
     * decides which authorization flow runs.
     */
    fun getQrType(qrContent: String) {
        val epassAuthSDK = EpassAuthSDK.Builder()
        epassAuthSDK.getQrType(mApplication, qrContent, object : QrTypeResultCallback {
            override fun success(type: QrTypeResultCallback.QrType?, appID: String?, extra: String?) {
                // Example: an AUTH or NONE result sends the raw content straight to qrAuth. Any
                // other result, including a null type, falls to else and looks up the app's auth
                // types using the appID the classifier returned.
                when (type) {
                    QrTypeResultCallback.QrType.AUTH -> {
                        qrAuth(qrContent)
                    }
                    QrTypeResultCallback.QrType.NONE -> {
                        qrAuth(qrContent)
                    }
                    else -> getAuthType(appID!!, qrContent)
                }

            }
        })
    }

    fun getAuthType(appID: String, qrContent: String) {
        val epassAuthSDK = EpassAuthSDK.Builder()
        // Asks the SDK which auth types the given app accepts before starting desktop QR login.
        epassAuthSDK.getAuthType(mApplication, appID, object : GetAuthTypeCallBack {
            override fun error(code: String, msg: String) {
                // Errors go to a global snackbar through ArmsUtils rather than to the view, with
                // both the code and the detail in the text.
                ArmsUtils.snackbarText("发生错误，错误代码：" + code + ",错误详情：" + msg)
            }

            override fun success(result: String) {
                Timber.tag("jdoe").d("获取成功：" + result)
                val getAuthTypeRsp = JSON.parseObject(result, GetAuthTypeRsp::class.java)
                Timber.tag("jdoe").d("获取成功：" + getAuthTypeRsp.nextAuthType)
                val nextAuthType = getAuthTypeRsp.nextAuthType
                // This is a substring match, so a value such as "pwd,qr" passes as well as a plain
                // "qr".
                if (nextAuthType.contains("qr")) {
                    qrAuthForElogin(qrContent)
                } else {
                    // Every other type is rejected with a message saying desktop login currently
                    // supports only QR authentication.
                    ArmsUtils.snackbarText("登录桌面电脑的认证方式目前仅支持扫码认证")
                }
            }
        })
    }

    /**
     * 手势认证
     */
    fun gestureAuth(gestures: String) {
        val epassAuthSDK = EpassAuthSDK.Builder()
        // Runs the SDK's auxiliary gesture verification on the gesture string supplied by the
        // view.
        epassAuthSDK.auxGestureAuth(mApplication, gestures, object : AuxAuthCallBackByMessage {
            /**
             * 认证成功的回调
             * @param message 消息提示
             * @param code 结果码
             */
            override fun auxAuthSuccess(message: String?, code: String?) {
                if (!message.isNullOrEmpty()) {
                    mRootView.showMessage(message!!)
                }
                // The usage counter for "gesture" in AuthTypeDataManager goes up by one only on
                // success; errors leave it unchanged.
                AuthTypeDataManager.with().authTypeTimesAddOne("gesture")
            }

            /**
             * 错误的回调
             * @param code 错误码
             * @param message 错误描述
             */
            override fun error(code: String?, message: String?) {
                if (!message.isNullOrEmpty()) {
                    mRootView.showMessage(message!!)
                }
            }
        })
    }


    /**
     * 读取手机状态权限请求
     */
    fun requestPhoneStatePremissions() {
        // The three results map one-to-one onto three view callbacks: granted, denied, and denied
        // with "never ask again". The view supplies the RxPermissions instance.
        PermissionUtil.readPhonestate(object : PermissionUtil.RequestPermission {
            override fun onRequestPermissionSuccess() {
                mRootView.phoneStatePermissionsSuccess()
            }

            override fun onRequestPermissionFailure(permissions: MutableList<String>) {
                mRootView.phoneStatePermissionsFaild()
            }

            override fun onRequestPermissionFailureWithAskNeverAgain(permissions: MutableList<String>) {
                mRootView.phoneStatePermissionsNerverAsk()
            }
        }, mRootView.getRxPermissions(), mErrorHandler)
    }

    /**
     * App解屏方式和解屏有效时间获取
     * 获取成功时更新数据库中的解屏配置；数据库无配置时默认密码解锁，解屏有效时间为15分钟。
     */
    fun getAppWakeUspType() {
        // The first subscribeOn, nearest the source, decides that the request runs on IO. The
        // later subscribeOn(mainThread) only moves doOnSubscribe, so showLoading runs on the main
        // thread.
        val observable = mModel.getAppWakeUspType()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(Consumer {
                    mRootView.showLoading()//记住关闭弹出框！
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally({
                    // onError and onNext below also call hideLoading, so it can run twice per
                    // request and the view has to tolerate repeated calls.
                    mRootView.hideLoading()
                })//在Activity和Fragment的OnDestory监听是否释放
                .compose<BaseHttpResult<AppAwakeTypeRsp>>(RxLifecycleUtils.bindToLifecycle(mRootView))
        observable.subscribe(object : ErrorHandleSubscriber<BaseHttpResult<AppAwakeTypeRsp>>(mErrorHandler) {
            // A network failure falls back to whatever unlock config is already stored, or to the
            // defaults.
            override fun onError(t: Throwable) {
                mRootView.hideLoading()
                updateUnlockConfigInDB()
            }

            override fun onNext(objectBaseHttpResult: BaseHttpResult<AppAwakeTypeRsp>) {
                if (objectBaseHttpResult.isSuccess) {
                    val appAwakeType = objectBaseHttpResult.body.appAwakeType
                    // appAwakeType is comma-separated: index 1 holds the unlock auth type and
                    // index 2 the unlock time. For example, "x,gesture,30" stores gesture and 30.
                    // A value with fewer than three parts leaves the stored config untouched.
                    val split = appAwakeType.split(",")
                    if (split.size > 2){
                        val authType = split[1]
                        val unlockTime = split[2]
                        GlobalConfigDataManager.with().updateUnlockAuthType(authType)
                        GlobalConfigDataManager.with().updateUnlockTimeValue(unlockTime)
                        Timber.tag("jdoe").d("authType:" + split[1] + ",unlockTime:" + unlockTime)
                    }
                    // The config is read back after the write, so the view receives the database
                    // values whether or not this reply changed them.
                    updateUnlockConfigInDB()
                } else {
                    updateUnlockConfigInDB()
                }
                mRootView.hideLoading()
            }
        })
    }

    /**
     * Despite its name, this method only reads. It sends the stored unlock type and time to the
     * view, or "password" and "15" when no global config row exists.
     */
    fun updateUnlockConfigInDB() {
        val globalConfig = GlobalConfigDataManager.with().getGlobalConfig()
        if (globalConfig != null) {
            mRootView.getAppAwakeTypeSuccess(globalConfig.unlockAuthType, globalConfig.unlockTimeValue)
        } else {
            mRootView.getAppAwakeTypeSuccess("password", "15")
        }
    }

    /**
     * 获取用户信息
     * @param isForceLoad 是否强制从网络加载
     */
    fun getUserInfo(isForceLoad: Boolean) {
        val epassSDK = EpassSelfSDK.Builder()
        // A forced load passes 1 to the SDK's forceUpdate argument; otherwise it passes 0.
        val forceUpdate = if (isForceLoad) 1 else 0
        epassSDK.getUserInfo(mApplication, forceUpdate, object : GetUserInfoListener {
            override fun success(result: String?) {
                val getUserInfoRsp = JSON.parseObject(result, GetUserInfoRsp::class.java)
                // The parsed fields are passed positionally, so their order must match UserInfo's
                // constructor parameters.
                val userInfo = UserInfo(
                        getUserInfoRsp.phone,
                        getUserInfoRsp.loginName,
                        getUserInfoRsp.name,
                        getUserInfoRsp.idCardNumber,
                        getUserInfoRsp.position,
                        getUserInfoRsp.email,
                        getUserInfoRsp.age,
                        getUserInfoRsp.companyName,
                        getUserInfoRsp.department)
                UserDataManager.with().updateUserInfo(userInfo)
                // The unlock config is fetched only after the profile is saved. An SDK error in
                // this call stops the chain, and getAppWakeUspType is not reached.
                getAppWakeUspType()
            }

            override fun error(code: String?, message: String?) {
            }
        })
    }

    /**
     * Sends an authentication request of the given type with data; a reply with status 200 counts
     * as success.
     */
    fun authExecute(type: String, data: String) {
        val observable = mModel.authExecute(type, data)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(Consumer {
                    mRootView.showLoading()//记住关闭弹出框！
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally({
                    mRootView.hideLoading()
                })//在Activity和Fragment的OnDestory监听是否释放
                .compose<AuthExecuteRsp>(RxLifecycleUtils.bindToLifecycle(mRootView))
        observable.subscribe(object : ErrorHandleSubscriber<AuthExecuteRsp>(mErrorHandler) {
            override fun onError(t: Throwable) {
                mRootView.hideLoading()
            }

            override fun onNext(objectBaseHttpResult: AuthExecuteRsp) {
                if (objectBaseHttpResult.status == 200) {
                    // When data equals "H5", frSuccessByH5 is called as well, before the generic
                    // success message.
                    if (data == "H5") {
                        mRootView.frSuccessByH5()
                    }
                    mRootView.showMessage("认证成功")
                } else {
                    // Failure text prefers errorMessage and falls back to msg; whichever is used
                    // is shown through toString.
                    if (objectBaseHttpResult.errorMessage != null) {
                        mRootView.showMessage(objectBaseHttpResult.errorMessage.toString())
                    } else {
                        mRootView.showMessage(objectBaseHttpResult.msg.toString())

                    }
                }
                mRootView.hideLoading()
            }
        })
    }

    /**
     * First step of the URL-based QR flow. The reply's redirect_uri, state and response_type are
     * fed into qrAuthRedirect.
     */
    fun qrAuthByUrl(url: String) {
        val observable = mModel.qrAuth(url)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(Consumer {
                    mRootView.showLoading()//记住关闭弹出框！
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally({
                    mRootView.hideLoading()
                })//在Activity和Fragment的OnDestory监听是否释放
                .compose<QrAuthByUrlRsp>(RxLifecycleUtils.bindToLifecycle(mRootView))
        observable.subscribe(object : ErrorHandleSubscriber<QrAuthByUrlRsp>(mErrorHandler) {
            override fun onError(t: Throwable) {
                t.printStackTrace()
                // Shows the exception message, or the exception's toString when the message is
                // null.
                mRootView.showMessage(t.message ?: t.toString())
                mRootView.hideLoading()
            }

            override fun onNext(objectBaseHttpResult: QrAuthByUrlRsp) {
                // Only redirect_uri is checked here. state is passed on as returned, and
                // response_type is asserted non-null.
                if (objectBaseHttpResult.redirect_uri != null) {
                    qrAuthRedirect(objectBaseHttpResult.redirect_uri, objectBaseHttpResult.state, objectBaseHttpResult.response_type!!)
                } else {
                    mRootView.showMessage("接口发生错误，请检查后台")
                }
                mRootView.hideLoading()
            }
        })
    }

    /**
     * Second step of the URL flow: calls the redirect. The reply is not inspected beyond closing
     * the loading dialog.
     */
    fun qrAuthRedirect(url: String, state: String, response_type: String) {
        val observable = mModel.qrAuthRedirect(url, state, response_type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(Consumer {
                    mRootView.showLoading()//记住关闭弹出框！
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally({
                    mRootView.hideLoading()
                })//在Activity和Fragment的OnDestory监听是否释放
                .compose<Any>(RxLifecycleUtils.bindToLifecycle(mRootView))
        observable.subscribe(object : ErrorHandleSubscriber<Any>(mErrorHandler) {
            override fun onError(t: Throwable) {
                t.printStackTrace()
                mRootView.hideLoading()
            }

            override fun onNext(objectBaseHttpResult: Any) {
                mRootView.hideLoading()
            }
        })
    }

    fun otpKeyGet() {
        // Reads the user id saved in Hawk under USER_ID, defaulting to an empty string, and
        // appends it to the relative request path.
        val userId = Hawk.get("USER_ID", "")
        val observable = mModel.otpKeyGet("authn/getOtpKey?userId=" + userId + "&accessToken=xxx")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(Consumer {
                    mRootView.showLoading()//记住关闭弹出框！
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally({
                    mRootView.hideLoading()
                })//在Activity和Fragment的OnDestory监听是否释放
                .compose<OtpKeyRsp>(RxLifecycleUtils.bindToLifecycle(mRootView))
        observable.subscribe(object : ErrorHandleSubscriber<OtpKeyRsp>(mErrorHandler) {
            override fun onError(t: Throwable) {
                t.printStackTrace()

                mRootView.hideLoading()
            }

            override fun onNext(objectBaseHttpResult: OtpKeyRsp) {
                // A non-null data value is saved in Hawk under OTPKEY, replacing any earlier key.
                // A null value only produces a message.
                if (objectBaseHttpResult.data != null)
                    Hawk.put("OTPKEY", objectBaseHttpResult.data)
                else
                    mRootView.showMessage("OTPKEY为空！")
                mRootView.hideLoading()
            }
        })
    }

    /**
     * Checks the e-login QR session for the given app. Any reply that arrives counts as success
     * and shows a fixed message.
     */
    fun eloginAuth(epsessionTag: String, appId: String) {
        val observable = mModel.eloginQrCheck(epsessionTag, appId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(Consumer {
                    mRootView.showLoading()//记住关闭弹出框！
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally({
                    mRootView.hideLoading()
                })//在Activity和Fragment的OnDestory监听是否释放
                .compose<Any>(RxLifecycleUtils.bindToLifecycle(mRootView))
        observable.subscribe(object : ErrorHandleSubscriber<Any>(mErrorHandler) {
            override fun onError(t: Throwable) {
                t.printStackTrace()
                mRootView.hideLoading()
            }

            override fun onNext(objectBaseHttpResult: Any) {
                mRootView.showMessage("Elogin认证成功")
                mRootView.hideLoading()
            }
        })
    }

    /**
     * 获取极光推送配置信息
     */
    fun queryJPushApiSecret() {
        // Fetches the push configuration; its appkey is used to register this device with JPush.
        val observable = mModel.queryJPushApiSecret()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(Consumer {
                    mRootView.showLoading()//记住关闭弹出框！
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally({
                    mRootView.hideLoading()
                })//在Activity和Fragment的OnDestory监听是否释放
                .compose<BaseHttpResult<QueryJPushApiSecretReq>>(RxLifecycleUtils.bindToLifecycle(mRootView))
        observable.subscribe(object : ErrorHandleSubscriber<BaseHttpResult<QueryJPushApiSecretReq>>(mErrorHandler) {
            override fun onError(t: Throwable) {
                t.printStackTrace()
                mRootView.hideLoading()
            }

            override fun onNext(objectBaseHttpResult: BaseHttpResult<QueryJPushApiSecretReq>) {
                // The dialog is closed before registration starts; registration then completes
                // asynchronously in UPSRegisterCallBack.
                mRootView.hideLoading()
                if (objectBaseHttpResult.isSuccess) {
                    // A successful reply with a null body ends here with no registration and no
                    // message.
                    if (objectBaseHttpResult.body != null) {
                        JPushUPSManager.registerToken(mApplication, objectBaseHttpResult.body.appkey, null, "",
                                object : UPSRegisterCallBack {
                                    override fun onResult(result: TokenResult?) {
                                        // returnCode 0 means registration succeeded, and only then
                                        // is bindAudienceId called. Any other code is only logged,
                                        // together with the token.
                                        if (result!!.returnCode == 0) {
                                            Timber.tag("JpushLog").d("初始化极光推送成功")
                                            bindAudienceId()
                                        } else {
                                            Timber.tag("JpushLog").d("初始化极光推送失败：" + result.returnCode + "," + result.token)
                                        }
                                    }
                                })
                    }
                } else
                    mRootView.showMessage(objectBaseHttpResult.message)
            }
        })
    }

    fun bindAudienceId() {
        // Runs only after a successful push registration, with no loading dialog. The reply is
        // ignored, and errors are only printed.
        val observable = mModel.bindAudienceId()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(Consumer {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally({

                })
                .compose<Any>(RxLifecycleUtils.bindToLifecycle(mRootView))
        observable.subscribe(object : ErrorHandleSubscriber<Any>(mErrorHandler) {
            override fun onError(t: Throwable) {
                t.printStackTrace()
            }

            override fun onNext(objectBaseHttpResult: Any) {

            }
        })
    }

}
