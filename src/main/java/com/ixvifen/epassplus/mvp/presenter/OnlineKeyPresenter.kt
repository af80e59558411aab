/*
 * Connects an online-key screen to the platform's auth SDKs, a network model and local database
 * managers. Each public method starts one asynchronous job, such as a fingerprint check, a
 * permission request, a JWT or session check, or a server call. Results come back only through
 * callbacks on mRootView or a passed listener, which often end in hideLoading. The Rx chains run
 * the model's request on an io thread, deliver results on the main thread and are bound to the
 * view's lifecycle. Server results are cached by wiping and refilling tables. A rejected JWT or a
 * session call that needs extra auth leads, through a blocking dialog, to a logout that clears the
 * cached account tables before opening the activation screen.
 */
package com.ixvifen.epassplus.mvp.presenter

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.garvotor.eaccount3.call.EpassAuthSDK
import com.garvotor.eaccount3.callback.AuxAuthCallBackByMessage
import com.garvotor.eaccount3.callback.SingalAuthCallBack
import com.garvotor.epassbase.api.EpassUtils
import com.garvotor.epassself.api.EpassSelfSDK
import com.garvotor.epassself.bean.ViewTokenResponse
import com.garvotor.epassself.callback.GetAuthTypeStatusListener
import com.garvotor.epassself.callback.GetViewTokenListener
import com.garvotor.epasswork.EpassWorkSDK
import com.garvotor.epasswork.callback.RequestListener
import com.ixvifen.epassplus.R
import com.ixvifen.epassplus.db.manager.AuthAppDataManager
import com.ixvifen.epassplus.db.manager.AuthMethodDataManager
import com.ixvifen.epassplus.db.manager.AuthTypeDataManager
import com.ixvifen.epassplus.db.manager.FaceConfigDataManager
import com.ixvifen.epassplus.db.manager.GlobalConfigDataManager
import com.ixvifen.epassplus.db.manager.NotifyMessageDataManager
import com.ixvifen.epassplus.db.manager.SessionDataManager
import com.ixvifen.epassplus.db.manager.TrustDeviceDataManager
import com.ixvifen.epassplus.db.manager.UserDataManager
import com.ixvifen.epassplus.db.manager.VoiceConfigDataManager
import com.ixvifen.epassplus.db.table.AuthApp
import com.ixvifen.epassplus.db.table.AuthMethod
import com.ixvifen.epassplus.db.table.AuthType
import com.ixvifen.epassplus.db.table.FaceInfo
import com.ixvifen.epassplus.db.table.GlobalConfig
import com.ixvifen.epassplus.db.table.NotifyMessage
import com.ixvifen.epassplus.db.table.SessionInfo
import com.ixvifen.epassplus.db.table.TrustDeviceInfo
import com.ixvifen.epassplus.db.table.UserInfo
import com.ixvifen.epassplus.db.table.VoiceInfo
import com.ixvifen.epassplus.mvp.contract.OnlineKeyContract
import com.ixvifen.epassplus.mvp.model.entity.AuthExecuteRsp
import com.ixvifen.epassplus.mvp.model.entity.BaseHttpResult
import com.ixvifen.epassplus.mvp.model.entity.Data
import com.ixvifen.epassplus.mvp.model.entity.QueryAuthMethodsRsp
import com.ixvifen.epassplus.mvp.model.entity.WaitAuthAppRsp
import com.ixvifen.epassplus.mvp.ui.activity.ActiveMainActivity
import com.ixvifen.epassplus.mvp.ui.view.OneButtonAlertDialog
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.PermissionUtil
import com.jess.arms.utils.RxLifecycleUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import timber.log.Timber

/**
 * Presenter scoped to one fragment. The model and view arrive through the constructor, and the
 * fields below are filled by member injection afterwards, so they can be read only once injection
 * has run.
 */
@FragmentScope
class OnlineKeyPresenter @Inject constructor(model: OnlineKeyContract.Model, rootView: OnlineKeyContract.View) : BasePresenter<OnlineKeyContract.Model, OnlineKeyContract.View>(model, rootView) {
    /**
     * Receives the errors passed on by each ErrorHandleSubscriber here and by the PermissionUtil
     * calls.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mAppManager: AppManager
    /**
     * Passed as the context to the EpassSelfSDK calls instead of an activity.
     */
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader


    /**
     * Result of authenticate: online for code "200" and offline for "401". Any other code, or a
     * failed request, calls neither method.
     */
    interface CheckOnlineListener {
        //设备在线
        fun online()

        //设备离线
        fun offline()
    }

    /**
     * Shows a single-button dialog with setOutClickClose(false), so its button is the only way
     * out. That button clears local data, opens ActiveMainActivity and then finishes the
     * activities held by AppManager.
     */
    private fun showDeleteDialog(context: Context) {
        OneButtonAlertDialog(context, R.style.AlertActivity_AlertStyle)
            .setLeftBtn(context.getString(R.string.user_logout_btn_text)) {
                logout(context)
                context.startActivity(Intent(context, ActiveMainActivity::class.java))
                AppManager.getAppManager().killAll()
            }
            .setTitle(context.getString(R.string.logout_exit_title))
            .setMessage(context.getString(R.string.logout_exit_hint))
            .setOutClickClose(false).show()
    }

    /**
     * Deletes all rows of each cached table in turn and resets the SDK-side login state. None of
     * these calls reads another's result.
     */
    private fun logout(context: Context) {
        AuthAppDataManager.with().deleteAll(AuthApp::class.java)
        SessionDataManager.with().deleteAll(SessionInfo::class.java)
        TrustDeviceDataManager.with().deleteAll(TrustDeviceInfo::class.java)
        UserDataManager.with().deleteAll(UserInfo::class.java)
        GlobalConfigDataManager.with().deleteAll(GlobalConfig::class.java)

        NotifyMessageDataManager.with().deleteAll(NotifyMessage::class.java)
        VoiceConfigDataManager.with().deleteAll(VoiceInfo::class.java)
        FaceConfigDataManager.with().deleteAll(FaceInfo::class.java)
        // Auth type rows are not deleted here; only their stored times are reset. The rows
        // themselves are replaced by queryAuthMethods.
        AuthTypeDataManager.with().clearAllAuthTypeTimes()

        // The JWT and the user info are held by the SDKs rather than in these tables, so they are
        // reset separately.
        EpassWorkSDK.Builder().setJwtString(context, "")
        EpassUtils.get().clearUserInfo(context)
    }

    /**
     * Starts the SDK's auxiliary fingerprint check. The outcome arrives only through the callback,
     * and hideLoading is called on both success and error.
     */
    fun fingerAuth(context: Context){
        EpassAuthSDK.Builder().auxFrAuth(context, object : AuxAuthCallBackByMessage {
            // The SDK passes message before code here, but code before message in error.
            override fun auxAuthSuccess(message: String?, code: String?) {
                mRootView.hideLoading()
                mRootView.fingerAuthSucceses()
                if (message != null && message.isNotEmpty()) {
                    mRootView.showMessage(message)
                }
            }

            // When message is null or empty, nothing is shown, even for code "NoFinger", and only
            // hideLoading runs. For example, ("NoFinger", "no print") calls fingerAuthEmpty, while
            // ("NoFinger", "") does not.
            override fun error(code: String?, message: String?) {
                if (message != null && message.isNotEmpty()) {
                    if (code == "NoFinger") {
                        mRootView.fingerAuthEmpty()
                    } else {
                        mRootView.showMessage(message)
                    }
                }
                mRootView.hideLoading()
            }
        })
    }

    /**
     * Same flow as fingerAuth but with the signal variant, whose success carries a Boolean that
     * goes straight to frSignalAuthResult.
     */
    fun fingerSignalAuth(context: Context){
        EpassAuthSDK.Builder().frSignalAuth(context, object : SingalAuthCallBack {
            override fun signalAuthSuccess(result: Boolean) {
                mRootView.hideLoading()
                mRootView.frSignalAuthResult(result)
            }
            // Error handling matches fingerAuth: "NoFinger" goes to fingerAuthEmpty and other
            // codes show the message, both only when message is non-empty.
            override fun error(code: String?, message: String?) {
                if (message != null && message.isNotEmpty()) {
                    if (code == "NoFinger") {
                        mRootView.fingerAuthEmpty()
                    } else {
                        mRootView.showMessage(message)
                    }
                }
                mRootView.hideLoading()
            }
        })
    }

    /**
     * Fetches which methods the user has set up and stores the four flags in the global config, so
     * they can be read later without calling the SDK.
     */
    fun getAuthStatus() {
        EpassSelfSDK.Builder().getAuthStatus(mApplication, object :
            GetAuthTypeStatusListener {
            override fun success(isSetVoice: Boolean,isSetFace : Boolean,isSetGesture : Boolean, isRealUserAuth :Boolean) {
                // The log covers only three flags; isRealUserAuth is stored but not logged.
                Timber.tag("KeyPresenterLog")
                    .d("isSetVoice:${isSetVoice},isSetFace:${isSetFace},isSetGesture:${isSetGesture}")
                GlobalConfigDataManager.with().updateVoiceStatus(isSetVoice)
                GlobalConfigDataManager.with().updateFaceStatus(isSetFace)
                GlobalConfigDataManager.with().updateGestureStatus(isSetGesture)
                GlobalConfigDataManager.with().updateRealAuthNameStatus(isRealUserAuth)
                mRootView.hideLoading()
            }
            // On error the stored flags keep their previous values, and code and message are
            // dropped.
            override fun error(code: String?, message: String?) {

                mRootView.hideLoading()
            }


        })
    }

    /**
     * type plays no part in the request; it is handed back on success so the view knows which flow
     * asked for the camera.
     */
    fun requestCameraPermission(type: String) {
        val permission: PermissionUtil.RequestPermission = object : PermissionUtil.RequestPermission { //请求打开摄像头（相机）权限
            override fun onRequestPermissionSuccess() {
                mRootView.cameraPermissionSuccess(type)
            }

            override fun onRequestPermissionFailure(permissions: List<String>) {
                mRootView.cameraPermissionFaild()
            }

            // Called instead of onRequestPermissionFailure when the user has chosen not to be
            // asked again.
            override fun onRequestPermissionFailureWithAskNeverAgain(permissions: List<String>) {
                mRootView.cameraPermissionNeverAsk()
            }
        }
        val rxPermissions = mRootView.getRxPermissions()
        PermissionUtil.launchCamera(permission, rxPermissions, mErrorHandler)
    }

    fun requestVoicePermission() {
        val permission: PermissionUtil.RequestPermission = object : PermissionUtil.RequestPermission { //请求录音权限
            override fun onRequestPermissionSuccess() {
                mRootView.voicePermissionSuccess()
            }

            override fun onRequestPermissionFailure(permissions: List<String>) {
                mRootView.voicePermissionFaild()
            }

            override fun onRequestPermissionFailureWithAskNeverAgain(permissions: List<String>) {
                mRootView.voicePermissionNeverAsk()
            }
        }
        val rxPermissions = mRootView.getRxPermissions()
        // Same three-way outcome as the camera request, for the RECORD_AUDIO permission only.
        PermissionUtil.requestPermission(permission, rxPermissions, mErrorHandler, Manifest.permission.RECORD_AUDIO)
    }

    /**
     * Asks the SDK to verify the stored JWT. A valid token continues through
     * frAuxAuthCheckJwtSuccess, while a rejected one brings up the logout dialog.
     */
    fun checkJwt(activity : FragmentActivity){
        EpassWorkSDK.Builder().verifyJwt(activity, object : RequestListener {
            override fun onSuccess(t: Any) {
                mRootView.frAuxAuthCheckJwtSuccess()
            }
            override fun onCodeError(code: String, message: String) {
                // The test is on code, not message. An error code whose text contains "Failed to
                // connect to" is ignored, so a lost connection does not log the user out; every
                // other error code shows the dialog.
                if (!code.contains("Failed to connect to")){
                    showDeleteDialog(activity)
                }
            }
        })
    }

    /**
     * Downloads the account's view-token sessions and mirrors them into the session table.
     */
    fun getSessions(activity : FragmentActivity) {
        val epassSelfSDK = EpassSelfSDK.Builder()
        epassSelfSDK.getViewTokens(mApplication, object : GetViewTokenListener {
            override fun getSessions(epassSessions: MutableList<ViewTokenResponse>?) {
                // A null list leaves the stored sessions as they were but still reports success,
                // so the view reloads the old cache. An empty list clears the table.
                if (epassSessions != null) {
                    // Deleting first makes the table match the server list exactly. Adding without
                    // it would keep sessions that the server no longer returns.
                    SessionDataManager.with().deleteAll(SessionInfo::class.java)
                    for (s in epassSessions) {
                        // Each ViewTokenResponse becomes one SessionInfo, in list order, and the
                        // last three fields are stored in their string form.
                        val session = SessionInfo(
                            s.deviceName, s.usk, s.lastActiveTime, s.userId.toString(),
                            s.device.toString(), s.loginIp.toString()
                        )
                        SessionDataManager.with().addSession(session)
                    }
                    mRootView.updateSessionsSuccess()
                } else {
                    mRootView.updateSessionsSuccess()
                }
                mRootView.hideLoading()
            }

            // Only the additional-auth code leads to the logout dialog. Any other error just hides
            // loading and keeps the cached sessions.
            override fun error(code: String?, message: String?) {
                //需要额外认证时，提示用户退出登录
                if (code == "error.dispatchercenter.jwt.additional.auth") {
                    showDeleteDialog(activity)
                }
                mRootView.hideLoading()
            }

        })
    }

    /**
     * Downloads the enabled auth modules and rebuilds the local AuthType and AuthMethod tables
     * from them.
     */
    fun queryAuthMethods() {
        // The first subscribeOn puts the request on an io thread. The second only moves
        // doOnSubscribe, and so showLoading, onto the main thread. Results are observed on the
        // main thread, and the chain is dropped when the view's lifecycle ends.
        mModel.queryAuthMethods()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { mRootView.hideLoading() }
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ErrorHandleSubscriber<QueryAuthMethodsRsp>(mErrorHandler) {
                override fun onNext(objectBaseHttpResult: QueryAuthMethodsRsp) {
                    val data: List<Data> = objectBaseHttpResult.data
                    // Both tables are cleared only when the server returns at least one module, so
                    // an empty list keeps the previous cache instead of wiping it.
                    if (!data.isEmpty()) {
                        AuthTypeDataManager.with().deleteAll(AuthType::class.java)
                        AuthMethodDataManager.with().deleteAll(AuthMethod::class.java)
                    }
                    // Unknown module codes fall into the empty else branch and are skipped, even
                    // though a non-empty response has already cleared the tables.
                    for (data1 in data) {
                        // Each known module code maps to one local type name, stored both as an
                        // AuthType and as an AuthMethod with the server's module and chain codes.
                        // For example, moduleCode "appFinger" with chain code C adds
                        // AuthType("fr") and AuthMethod("appFinger", C, "fr").
                        when (data1.moduleCode) {

                            "appOtp" -> {
                                // For a known module, both moduleCode and authChainCode must be
                                // non-null, or the !! operators throw.
                                AuthTypeDataManager.with().addAuthType(AuthType("otp"))
                                AuthMethodDataManager.with()
                                    .addAuthMethod(AuthMethod(data1.moduleCode!!, data1.authChainCode!!, "otp"))
                            }

                            "appFace" -> {
                                AuthTypeDataManager.with().addAuthType(AuthType("face"))
                                AuthMethodDataManager.with()
                                    .addAuthMethod(
                                        AuthMethod(
                                            data1.moduleCode!!,
                                            data1.authChainCode!!,
                                            "face"
                                        )
                                    )
                            }

                            "appQr" -> {
                                AuthTypeDataManager.with().addAuthType(AuthType("qr"))
                                AuthMethodDataManager.with()
                                    .addAuthMethod(
                                        AuthMethod(
                                            data1.moduleCode!!,
                                            data1.authChainCode!!,
                                            "qr"
                                        )
                                    )
                            }

                            "appGesture" -> {
                                AuthTypeDataManager.with().addAuthType(AuthType("gesture"))
                                AuthMethodDataManager.with()
                                    .addAuthMethod(
                                        AuthMethod(
                                            data1.moduleCode!!,
                                            data1.authChainCode!!,
                                            "gesture"
                                        )
                                    )
                            }

                            "appFinger" -> {
                                AuthTypeDataManager.with().addAuthType(AuthType("fr"))
                                AuthMethodDataManager.with()
                                    .addAuthMethod(
                                        AuthMethod(
                                            data1.moduleCode!!,
                                            data1.authChainCode!!,
                                            "fr"
                                        )
                                    )
                            }

                            "appVoice" -> {
                                AuthTypeDataManager.with().addAuthType(AuthType("voice"))
                                AuthMethodDataManager.with()
                                    .addAuthMethod(
                                        AuthMethod(
                                            data1.moduleCode!!,
                                            data1.authChainCode!!,
                                            "voice"
                                        )
                                    )
                            }

                            "appIdCard" -> {
                                AuthTypeDataManager.with().addAuthType(AuthType("idCard"))
                                AuthMethodDataManager.with()
                                    .addAuthMethod(
                                        AuthMethod(
                                            data1.moduleCode!!,
                                            data1.authChainCode!!,
                                            "idCard"
                                        )
                                    )
                            }

                            "appAuthIdCardFace" -> {
                                AuthTypeDataManager.with().addAuthType(AuthType("idCardFace"))
                                AuthMethodDataManager.with()
                                    .addAuthMethod(
                                        AuthMethod(
                                            data1.moduleCode!!,
                                            data1.authChainCode!!,
                                            "idCardFace"
                                        )
                                    )
                            }

                            else -> {
                            }
                        }
                    }
                    // hideLoading is reached both here and in doFinally, so the view receives it
                    // more than once per successful request.
                    mRootView.queryAuthMethodsSuccess()
                    mRootView.hideLoading()
                }

                // super.onError hands the throwable to mErrorHandler, and hideLoading is then
                // called in addition to doFinally.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    mRootView.hideLoading()
                }
            })
    }

    /**
     * Sends one auth step of the given type with its data and reports the outcome to the view as a
     * message.
     */
    fun authExecute(type: String,data: String) {
        mModel.authExecute(type,data)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { mRootView.hideLoading() }
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ErrorHandleSubscriber<AuthExecuteRsp>(mErrorHandler) {
                override fun onNext(objectBaseHttpResult: AuthExecuteRsp) {

                    // A status of 200 shows a fixed success text. Otherwise errorMessage is
                    // preferred, and msg is used only when errorMessage is null.
                    if (objectBaseHttpResult.status == 200) {
                        mRootView.showMessage("认证成功")
                    } else if (objectBaseHttpResult.errorMessage != null) {
                        mRootView.showMessage(objectBaseHttpResult.errorMessage.toString())
                    } else {
                        mRootView.showMessage(objectBaseHttpResult.msg.toString())
                    }
                    mRootView.hideLoading()
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    mRootView.hideLoading()
                }
            })
    }


    /**
     * 校验设备在离线
     */
    fun authenticate(listener: CheckOnlineListener) {
        // Checks whether the device counts as online. The empty doOnSubscribe and doFinally blocks
        // mean no loading indicator is shown for this request.
        mModel.authenticate()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
            }.subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
            }
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ErrorHandleSubscriber<BaseHttpResult<Any>>(mErrorHandler) {
                override fun onNext(objectBaseHttpResult: BaseHttpResult<Any>) {
                    // The code is compared as a string, so "200" means online and "401" offline.
                    // Any other code shows the server's message and calls neither listener method.
                    when (objectBaseHttpResult.code) {
                        "200" -> {
                            listener.online()
                        }

                        "401" -> {
                            listener.offline()
                        }

                        else -> {
                            mRootView.showMessage(objectBaseHttpResult.message)
                        }
                    }
                    // hideLoading runs here although this request never calls showLoading.
                    mRootView.hideLoading()
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    mRootView.hideLoading()
                }
            })
    }


    /**
     * 获取等待认证应用
     */
    fun waitAuthnApp() {
        // Asks which auth type an app is waiting for and passes the matching local type name to
        // waitAuthApp.
        mModel.waitAuthnApp()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { }.subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {  }
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ErrorHandleSubscriber<BaseHttpResult<WaitAuthAppRsp>>(mErrorHandler) {
                override fun onNext(objectBaseHttpResult: BaseHttpResult<WaitAuthAppRsp>) {
                    // Every path through onNext calls waitAuthApp exactly once. A failed result,
                    // null data or a null type all give "".
                    if (objectBaseHttpResult.isSuccess) {
                        if (objectBaseHttpResult.data != null) {
                            val data: WaitAuthAppRsp? = objectBaseHttpResult.data
                            if (data?.type != null) {
                                // Server type names are turned into the local names used by
                                // queryAuthMethods, so "finger" becomes "fr". Any other type,
                                // such as "qr", becomes "".
                                when (data.type) {
                                    "otp" -> mRootView.waitAuthApp("otp")
                                    "idCard" -> {
                                        mRootView.waitAuthApp("idCard")
                                    }
                                    "finger" -> {
                                        mRootView.waitAuthApp("fr")
                                    }
                                    "face" -> {
                                        mRootView.waitAuthApp("face")
                                    }
                                    "gesture" -> {
                                        mRootView.waitAuthApp("gesture")
                                    }
                                    "voice" -> {
                                        mRootView.waitAuthApp("voice")
                                    }
                                    "idCardFace" -> {
                                        mRootView.waitAuthApp("idCardFace")
                                    }
                                    else -> {
                                        mRootView.waitAuthApp("")
                                    }
                                }
                            } else {
                                mRootView.waitAuthApp("")
                            }
                        } else {
                            mRootView.waitAuthApp("")
                        }
                    } else {
                        mRootView.waitAuthApp("")
                    }
                }

                // On error the view gets neither a waitAuthApp call nor hideLoading. The throwable
                // goes to mErrorHandler through super.onError and is also printed.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    t.printStackTrace()
                }

            })
    }
}
