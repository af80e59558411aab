/*
 * Runs the voice-authentication screen. Each public method starts one SDK request, or a model
 * request, and turns its callback into calls on the view. The SDK-based methods only hide loading
 * and never show it, and every callback path ends with hideLoading. The login-style methods share
 * one success rule that compares the required auth list with the completed one. The plain voice
 * checks instead end the flow through voiceAuthFinish, and a successful check adds one to the
 * "voice" counter in AuthTypeDataManager. authExecute goes through the injected model as an Rx
 * chain bound to the view's lifecycle.
 */
package com.ixvifen.epassplus.mvp.presenter

import android.Manifest
import android.app.Application

import com.garvotor.eaccount3.bean.DoAuthResponse
import com.garvotor.eaccount3.call.EpassAuthSDK
import com.garvotor.eaccount3.callback.AuthCallBackByMessage
import com.garvotor.eaccount3.callback.AuthCallByBindBack
import com.garvotor.eaccount3.callback.AuxAuthCallBackByMessage
import com.garvotor.eaccount3.callback.SingalAuthCallBack
import com.garvotor.epassbase.api.EpassBaseSDK
import com.garvotor.epassself.api.EpassSelfSDK
import com.garvotor.epassself.callback.CommonResultByMessageListener
import com.ixvifen.epassplus.app.utils.AuthListHelper
import com.ixvifen.epassplus.db.manager.AuthTypeDataManager
import com.ixvifen.epassplus.mvp.contract.VoiceAuthContract
import com.ixvifen.epassplus.mvp.model.entity.AuthExecuteRsp
import com.ixvifen.epassplus.mvp.ui.activity.VoiceAuthActivity
import com.jess.arms.di.scope.ActivityScope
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

@ActivityScope
class VoiceAuthPresenter @Inject
constructor(model: VoiceAuthContract.Model, rootView: VoiceAuthContract.View) :
    BasePresenter<VoiceAuthContract.Model, VoiceAuthContract.View>(model, rootView) {

    // Reports errors for both the permission request and the authExecute subscriber.
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    // Application context passed to the SDK calls, except frLinkAuth, which takes the activity.
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    //辅助通道声纹认证
    fun voiceAuxAuth(
        voiceData: String,
        readContent: String
    ) {
        // Voice check over the auxiliary channel. On success it finishes the flow, shows the
        // optional message and counts one more voice use. On error it shows the message and
        // finishes the flow without touching the counter.
        EpassAuthSDK.Builder().voiceAuxAuth(mApplication, voiceData, readContent, object : AuxAuthCallBackByMessage {
            override fun auxAuthSuccess(message: String?, code: String?) {
                mRootView.voiceAuthFinish()
                mRootView.hideLoading()
                message?.let {
                    mRootView.showMessage(message)
                }
                AuthTypeDataManager.with().authTypeTimesAddOne("voice")
            }

            override fun error(code: String?, message: String?) {
                message?.let {
                    mRootView.showMessage(message)
                }
                mRootView.voiceAuthFinish()
                mRootView.hideLoading()
            }
        })
    }

    //单纯的声纹认证
    fun voiceSingleAuth(
        voiceData: String,
        readContent: String
    ) {
        // Standalone voice check. The boolean verdict goes to voiceSingleResult and the flow is
        // not finished here, so the view decides what a false result means. Only an SDK error ends
        // the flow from this method.
        EpassAuthSDK.Builder().voiceSignalAuth(mApplication, voiceData, readContent, object : SingalAuthCallBack {
            override fun signalAuthSuccess(isSuccess: Boolean) {
                mRootView.voiceSingleResult(isSuccess)
                mRootView.hideLoading()
            }

            override fun error(code: String?, message: String?) {
                message?.let {
                    mRootView.showMessage(message)
                }
                mRootView.voiceAuthFinish()
                mRootView.hideLoading()
            }

        })
    }

    //指纹链接登陆
    fun fringerLinkAuth() {
        // Looks up the running VoiceAuthActivity, which both the SDK call and AuthListHelper need.
        val mActivity = AppManager.getAppManager().findActivity(VoiceAuthActivity::class.java)
        EpassAuthSDK.Builder().frLinkAuth(mActivity, object : AuthCallByBindBack {
            override fun doAuthSuccess(authList: String?, authedList: String?) {
                // Kotlin != compares string contents and handles null. If the required list equals
                // the completed list, login is complete. Any difference, including only one side
                // being null, hands the remaining auth steps to AuthListHelper instead of
                // reporting success.
                if (authList != authedList) {
                    AuthListHelper.with().checkAuthList(mActivity, authList, authedList)
                } else {
                    mRootView.loginSuccess()
                }
                mRootView.hideLoading()
            }

            override fun needBindDevice(authList: String?, addtionalInfo: DoAuthResponse.AddtionalInfoBean?) {
                // The bind prompt appears only when the SDK supplies extra info carrying the
                // mobile number. With null info, only the loading indicator is hidden.
                addtionalInfo?.let {
                    mRootView.loginNeedBind(it.mobileNum)
                }
                mRootView.hideLoading()
            }

            override fun error(code: String?, message: String?) {
                // A failed fingerprint-link login clears the stored session before the error is
                // reported.
                EpassBaseSDK.Builder().clearSession(mApplication)
                mRootView.loginError(message)
                mRootView.hideLoading()
            }
        })
    }

    fun voiceLinkAuth(
        voiceData: String,
        readContent: String
    ) {
        val mActivity = AppManager.getAppManager().findActivity(VoiceAuthActivity::class.java)
        // Success and bind handling match fringerLinkAuth, but here an error leaves the session in
        // place.
        EpassAuthSDK.Builder().voiceLinkAuth(mApplication, voiceData, readContent, object : AuthCallByBindBack {
            override fun doAuthSuccess(authList: String?, authedList: String?) {
                if (authList != authedList) {
                    AuthListHelper.with().checkAuthList(mActivity, authList, authedList)
                } else {
                    mRootView.loginSuccess()
                }
                mRootView.hideLoading()
            }

            override fun needBindDevice(authList: String?, addtionalInfo: DoAuthResponse.AddtionalInfoBean?) {
                addtionalInfo?.let {
                    mRootView.loginNeedBind(it.mobileNum)
                }
                mRootView.hideLoading()
            }

            override fun error(code: String?, message: String?) {
                mRootView.loginError(message)
                mRootView.hideLoading()
                // Only this exact error code sends the user back to the login page. Any other code
                // just shows the error.
                if (code == "error.dispatchcentre.state.error") {
                    mRootView.gotoLoginPage()
                }
            }
        })
    }

    //声纹首次登陆
    fun voicefirstAuth(
        voiceData: String,
        readContent: String
    ) {
        val mActivity = AppManager.getAppManager().findActivity(VoiceAuthActivity::class.java)
        // The true argument asks the SDK for first-time voice login. A bind-device result only
        // hides loading, with no prompt shown.
        EpassAuthSDK.Builder().voiceAuth(mApplication, voiceData, readContent, true, object : AuthCallBackByMessage {
            override fun doAuthSuccess(authList: String?, authedList: String?, message: String?, code: String?) {
                if (authList != authedList) {
                    AuthListHelper.with().checkAuthList(mActivity, authList, authedList)
                } else {
                    mRootView.loginSuccess()
                }
                mRootView.hideLoading()
            }

            override fun needBindDevice(authList: String?, message: String?, code: String?) {
                mRootView.hideLoading()
            }

            override fun error(code: String?, message: String?) {
                mRootView.loginError(message)
                mRootView.hideLoading()
            }
        })
    }

    fun addVoiceInfo(readContent: MutableList<String>, readData: MutableList<String>) {
        // Enrolls voice data from the two lists. The view receives true or false through
        // addVoiceInfo's result callback, plus any non-null message, and loading is hidden first
        // on both paths.
        EpassSelfSDK.Builder()
            .addVoice(mApplication, readContent, readData, object : CommonResultByMessageListener {
                override fun success(message: String?, code: String?) {
                    mRootView.hideLoading()
                    mRootView.addVoiceResult(true)
                    message?.let {
                        mRootView.showMessage(message)
                    }
                }

                override fun error(code: String?, message: String?) {
                    mRootView.hideLoading()
                    mRootView.addVoiceResult(false)
                    message?.let {
                        mRootView.showMessage(message)
                    }
                }

            })

    }

    fun requestVoicePermission() {
        // Requests RECORD_AUDIO through the view's RxPermissions. Granted, denied, and denied with
        // never-ask-again each map to their own view callback.
        PermissionUtil.requestPermission(object : PermissionUtil.RequestPermission {
            override fun onRequestPermissionSuccess() {
                mRootView.voicePermissionSuccess()
            }

            override fun onRequestPermissionFailure(permissions: MutableList<String>) {
                mRootView.voicePermissionFaild()
            }

            override fun onRequestPermissionFailureWithAskNeverAgain(permissions: MutableList<String>) {
                mRootView.voicePermissionNeverAsk()
            }

        }, mRootView.getRxPermissions(), mErrorHandler, Manifest.permission.RECORD_AUDIO)
    }

    /**
     * 认证执行
     */
    fun authExecute(type: String, data: String) {
        // The model call runs on the IO thread. The later subscribeOn makes doOnSubscribe, and so
        // showLoading, run on the main thread, and results arrive on the main thread.
        mModel.authExecute(type, data)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                mRootView.showLoading()
            }.subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                mRootView.hideLoading()
            }
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ErrorHandleSubscriber<AuthExecuteRsp>(mErrorHandler) {
                override fun onNext(objectBaseHttpResult: AuthExecuteRsp) {
                    // Status 200 counts as success, shows the success text and adds one to the
                    // voice counter. Any other status shows errorMessage when it is non-null,
                    // otherwise msg, and then ends the flow.
                    if (objectBaseHttpResult.status == 200) {
                        mRootView.hideLoading()
                        mRootView.showMessage("认证成功")
                        AuthTypeDataManager.with().authTypeTimesAddOne("voice")
                        mRootView.voiceAuthFinish()
                    } else {
                        objectBaseHttpResult.errorMessage?.let {
                            mRootView.showMessage(objectBaseHttpResult.errorMessage.toString())
                        } ?: mRootView.showMessage(objectBaseHttpResult.msg.toString())

                        mRootView.voiceAuthFinish()
                        mRootView.hideLoading()
                    }
                    mRootView.hideLoading()
                }

                // Overridden to hide loading on any failure and finish the voice flow; the
                // superclass handler still reports the error.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    mRootView.voiceAuthFinish()
                    mRootView.hideLoading()
                }
            })
    }


}
