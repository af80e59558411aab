/*
 * Runs the password login and the frLinkAuth login through EpassAuthSDK and turns each SDK
 * callback into calls on the view, with every login callback ending in hideLoading. When the
 * returned auth list differs from the authed list, the captured login activity goes to
 * AuthListHelper for further authentication instead of reporting success. Password logins that
 * succeed or need device binding also write the typed credentials into the stored VPN config. The
 * permission methods wrap PermissionUtil requests and send grant, denial and never-ask results to
 * matching view callbacks.
 */
package com.ixvifen.epassplus.mvp.presenter

import android.Manifest
import android.app.Application
import com.garvotor.eaccount3.bean.DoAuthResponse
import com.garvotor.eaccount3.call.EpassAuthSDK
import com.garvotor.eaccount3.callback.AuthCallByBindBack
import com.garvotor.epassbase.api.EpassBaseSDK
import com.ixvifen.epassplus.app.utils.AuthListHelper
import com.ixvifen.epassplus.db.manager.VpnConfigDataManager
import com.ixvifen.epassplus.mvp.contract.LoginByPasswordContract
import com.ixvifen.epassplus.mvp.ui.activity.LoginByPasswordActivity
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.PermissionUtil
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@ActivityScope
class LoginByPasswordPresenter @Inject
constructor(model: LoginByPasswordContract.Model, rootView: LoginByPasswordContract.View) : BasePresenter<LoginByPasswordContract.Model, LoginByPasswordContract.View>(model, rootView) {

    // Passed to every PermissionUtil request below.
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    // Context handed to linkPasswordAuth; as a lateinit field it must be injected before
    // loginByPassword runs, or access throws.
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    fun loginByPassword(userName: String, password: String) {

        // Captured before the asynchronous SDK call so that doAuthSuccess can pass this same
        // activity to AuthListHelper.
        val loginActivity = AppManager.getAppManager().findActivity(LoginByPasswordActivity::class.java)

        EpassAuthSDK.Builder().linkPasswordAuth(
                mApplication, userName, password, object : AuthCallByBindBack {
            override fun error(code: String?, message: String?) {
                // Only this exact code selects loginCanNotBind, and its message is dropped; any
                // other code, null included, goes to loginError with the message.
                if ("not.common.device.can.not.bind" == code) {
                    mRootView.loginCanNotBind()
                } else {
                    mRootView.loginError(message)
                }
                mRootView.hideLoading()
            }

            override fun doAuthSuccess(authList: String?, authedList: String?) {
                // Kotlin != compares string contents, so two equal strings, or two nulls, count as
                // a finished login.
                if (authList != authedList) {
                    AuthListHelper.with().checkAuthList(loginActivity, authList, authedList)
                } else {
                    // With no stored VPN config the credentials are not saved, yet loginSuccess
                    // still fires.
                    VpnConfigDataManager.with().getVpnConfig()?.let {
                        it.userName = userName
                        it.userPassword = password
                        VpnConfigDataManager.with().updateNameAndPassword(it)
                    }
                    mRootView.loginSuccess()
                }
                mRootView.hideLoading()
            }

            override fun needBindDevice(authList: String?, addtionalInfo: DoAuthResponse.AddtionalInfoBean?) {
                // Without additional info nothing is shown or saved and only hideLoading runs;
                // otherwise the bind prompt gets the mobile number and the credentials are stored
                // as on success.
                addtionalInfo?.let {
                    mRootView.loginNeedBind(it.mobileNum)
                    VpnConfigDataManager.with().getVpnConfig()?.let {
                        it.userName = userName
                        it.userPassword = password
                        VpnConfigDataManager.with().updateNameAndPassword(it)
                    }
                }
                mRootView.hideLoading()
            }

        })
    }

    // Authenticates through the activity rather than typed credentials, so unlike loginByPassword
    // it never writes to the VPN config.
    fun fringerLinkAuth() {

        val loginActivity = AppManager.getAppManager().findActivity(LoginByPasswordActivity::class.java)

        EpassAuthSDK.Builder().frLinkAuth(loginActivity,
                object : AuthCallByBindBack {
                    override fun needBindDevice(
                        authList: String?,
                        addtionalInfo: DoAuthResponse.AddtionalInfoBean?
                    ) {
                        addtionalInfo?.let {
                            mRootView.loginNeedBind(it.mobileNum)
                        }
                        mRootView.hideLoading()
                    }

                    override fun doAuthSuccess(authList: String?, authedList: String?) {
                        if (authList != authedList) {
                            AuthListHelper.with()
                                .checkAuthList(loginActivity, authList, authedList)
                        } else {
                            mRootView.loginSuccess()
                        }
                        mRootView.hideLoading()
                    }

                    override fun error(code: String?, message: String?) {
                        mRootView.loginError(message)
                        // Every error code reaches loginError here, and the SDK session for the
                        // activity is cleared before loading is hidden.
                        EpassBaseSDK.Builder().clearSession(loginActivity)
                        mRootView.hideLoading()
                    }
        })
    }

    // useType is returned unchanged on success so the view can tell which feature asked for the
    // microphone.
    fun requestVoicePermission(useType:String) {
        val permission = object : PermissionUtil.RequestPermission {
            override fun onRequestPermissionSuccess() {
               mRootView.voicePermissionSuccess(useType)
            }

            override fun onRequestPermissionFailure(permissions: List<String>) {
                mRootView.voicePermissionFaild()
            }

            override fun onRequestPermissionFailureWithAskNeverAgain(permissions: List<String>) {
                mRootView.voicePermissionNeverAsk()
            }
        }
        // Asks only for RECORD_AUDIO, using the view's RxPermissions instance.
        PermissionUtil.requestPermission(permission, mRootView.getRxPermissions(), mErrorHandler,
            Manifest.permission.RECORD_AUDIO
        )
    }

    // Same outcome routing as the microphone request, with useType echoed back only on success.
    fun requestCameraPermission(useType:String) {
        val permission = object : PermissionUtil.RequestPermission {
            override fun onRequestPermissionSuccess() {
                mRootView.cameraPermissionSuccess(useType)
            }

            override fun onRequestPermissionFailure(permissions: List<String>) {
                mRootView.cameraPermissionFaild()
            }

            override fun onRequestPermissionFailureWithAskNeverAgain(permissions: List<String>) {
                mRootView.cameraPermissionNeverAsk()
            }
        }
        // launchCamera picks the permissions itself; this method only supplies the callbacks.
        PermissionUtil.launchCamera(permission, mRootView.getRxPermissions(), mErrorHandler)
    }

    // Takes no useType, so the success callback carries no context about the caller.
    fun requestFilePermission() {
        val permission = object : PermissionUtil.RequestPermission {
            override fun onRequestPermissionSuccess() {
                mRootView.filePermissionSuccess()
            }

            override fun onRequestPermissionFailure(permissions: List<String>) {
                mRootView.filePermissionFaild()
            }

            override fun onRequestPermissionFailureWithAskNeverAgain(permissions: List<String>) {
                mRootView.filePermissionNeverAsk()
            }
        }
        PermissionUtil.externalStorage(permission, mRootView.getRxPermissions(), mErrorHandler)
    }
}
