/*
 * Drives the SMS login screen: it sends verification codes, logs in with an SMS code or by
 * fingerprint, and requests microphone, camera and file permissions. Each method builds a fresh
 * SDK builder or permission listener and passes in an anonymous callback. That callback is the
 * only path back to the screen, and it reports the result through mRootView. The SMS and login
 * callbacks hide the loading indicator, while the permission callbacks do not touch it. Both login
 * paths compare authList with authedList and pass any difference to AuthListHelper instead of
 * reporting success.
 */
package com.ixvifen.epassplus.mvp.presenter

import android.Manifest
import android.app.Application

import com.garvotor.eaccount3.call.EpassAuthSDK
import com.garvotor.eaccount3.callback.AuthCallBack
import com.garvotor.eaccount3.callback.CommonCallBack
import com.garvotor.epassbase.api.EpassBaseSDK
import com.ixvifen.epassplus.app.utils.AuthListHelper
import com.ixvifen.epassplus.mvp.contract.LoginBySmsContract
import com.ixvifen.epassplus.mvp.ui.activity.LoginBySmsActivity
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.PermissionUtil

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

/**
 * ================================================
 * 登录页面逻辑
 *  ================================================
 */
@ActivityScope
class LoginBySmsPresenter
@Inject
constructor(model: LoginBySmsContract.Model, rootView: LoginBySmsContract.View) :
        BasePresenter<LoginBySmsContract.Model, LoginBySmsContract.View>(model, rootView) {
    // Dagger injects these lateinit fields after construction, so reading one before injection
    // throws UninitializedPropertyAccessException; mErrorHandler is what the permission requests
    // below use.
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager
    /**
     * 发送验证码
     */
    fun getSmsCode( phoneNumber:String) {
        // A new builder is made on every call and is not kept in the presenter.
        val epassAuthSDK = EpassAuthSDK.Builder()
        epassAuthSDK.sendSms(mApplication,   phoneNumber,object : CommonCallBack {
            // The success callback notifies the view first, then hides loading, and shows the
            // server text only when there is some; a null or "" message produces no extra prompt.
            override fun success(message: String?) {
                mRootView.sendSmsCodeSuccess() //发送成功
                mRootView.hideLoading() //关闭loading
                if (!message.isNullOrEmpty()) { //如果有提示语，则显示
                    // The !! cannot throw here, because isNullOrEmpty just excluded null.
                    mRootView.showMessage(message!!)
                }
            }

            // errcode is ignored on failure, and message is forwarded as is, so the view may
            // receive null.
            override fun fail(errcode: String?, message: String?) {
                mRootView.sendSmsError(message) //发送失败
                mRootView.hideLoading()
            }

        })
    }

    /**
     * 根据短信验证码登录
     */
    fun loginBySms(smscode:String, phoneNumber: String ){
        // The activity is looked up before the SDK call so both callbacks can hand it to
        // AuthListHelper.
        val activity = AppManager.getAppManager().findActivity(LoginBySmsActivity::class.java)
        val epassAuthSDK = EpassAuthSDK.Builder()
        epassAuthSDK.linkSmsAuth(mApplication, phoneNumber, smscode,object : AuthCallBack {
            override fun doAuthSuccess(authList: String?, authedList: String?) {

                //检查权限列表
                if(authList != authedList){ //如果有已下线的场景
                    // Reached when authList and authedList differ by value, one null and one not
                    // included; AuthListHelper then takes over and loginSuccess is not called
                    // here.
                    var authListHelper = AuthListHelper.with()
                    authListHelper.checkAuthList(activity, authList , authedList)

                }else{ //无需要处理的场景
                    // This branch runs when the two lists are equal by value, including when both
                    // are null.
                    mRootView.loginSuccess() //更新界面为登录状态
                }

                // Loading is hidden on both branches, whether the view shows success or
                // AuthListHelper takes over.
                mRootView.hideLoading()
            }

            override fun needBindDevice(errcode: String?) {
                mRootView.loginNeedBind() //显示需要绑定按钮
                mRootView.hideLoading()
            }

            override fun error(errcode: String?, errmsg: String?) {
                // The code must match exactly; any other code, null included, falls through to the
                // generic loginError with errmsg.
                if(errcode == "not.common.device.can.not.bind"){
                    mRootView.loginCanNotBind() //非常用设备不能绑定
                }else{
                    mRootView.loginError(errmsg) //登录失败
                }

                mRootView.hideLoading()
            }

        })
    }



    /**
     * 执行指纹免密登录
     */
    fun fringerLinkAuth(){
        // Unlike the SMS path, frLinkAuth receives this activity instead of mApplication.
        val activity = AppManager.getAppManager().findActivity(LoginBySmsActivity::class.java)
        val epassAuthSDK = EpassAuthSDK.Builder()
        epassAuthSDK.frLinkAuth(activity, object : AuthCallBack {
            override fun doAuthSuccess(authList: String?, authedList: String?) {
                //检查权限列表
                if(authList != authedList){ //如果有已下线的场景
                    var authListHelper = AuthListHelper.with()
                    authListHelper.checkAuthList(activity, authList , authedList)

                }else{ //无需要处理的场景，免密登录场景
                    mRootView.loginSuccess() //更新界面为登录状态
                }
                mRootView.hideLoading()
            }

            override fun needBindDevice(errcode: String?) {
                mRootView.loginNeedBind()
                mRootView.hideLoading()
            }

            // Every fingerprint error is reported the same way, with no special device-binding
            // case, and the view is updated before the session is cleared.
            override fun error(errcode: String?, errmsg: String?) {
                mRootView.loginError(errmsg)
                mRootView.hideLoading()
                //退出sdk
                var mEpassBaseSDK = EpassBaseSDK.Builder()
                // The session is cleared only on this error path, after the view has already been
                // told.
                mEpassBaseSDK.clearSession(activity)
            }
        })
    }

    /**
     * 申请麦克风权限
     */
    fun requestVoicePermission(useType:String) {
        // The three listener outcomes map one-to-one onto view callbacks, and useType is echoed
        // back only on success so the view knows which feature asked.
        val permissionListener = object : PermissionUtil.RequestPermission {
            override fun onRequestPermissionSuccess() {
                mRootView.voicePermissionSuccess(useType)
            }

            override fun onRequestPermissionFailure(permissions: MutableList<String>) {
                mRootView.voicePermissionFaild()
            }

            override fun onRequestPermissionFailureWithAskNeverAgain(permissions: MutableList<String>) {
                mRootView.voicePermissionNeverAsk()
            }
        }
        // The view supplies the RxPermissions instance, so the request is tied to the screen that
        // hosts this presenter.
        PermissionUtil.requestPermission(permissionListener, mRootView.getRxPermissions(), mErrorHandler, Manifest.permission.RECORD_AUDIO)
    }

    /**
     * 申请相机权限
     */
    fun requestCameraPermission(useType: String) {
        val permissionListener = object : PermissionUtil.RequestPermission {
            override fun onRequestPermissionSuccess() {
                mRootView.cameraPermissionSuccess(useType)
            }

            override fun onRequestPermissionFailure(permissions: MutableList<String>) {
                mRootView.cameraPermissionFaild()
            }

            override fun onRequestPermissionFailureWithAskNeverAgain(permissions: MutableList<String>) {
                mRootView.cameraPermissionNeverAsk()
            }
        }
        // Which permissions launchCamera asks for is decided inside PermissionUtil, not here.
        PermissionUtil.launchCamera(permissionListener, mRootView.getRxPermissions(), mErrorHandler)
    }


    /**
     * 申请文件权限
     */
    fun requestFilePermission() {
        val permissionListener = object : PermissionUtil.RequestPermission {
            override fun onRequestPermissionSuccess() {
                mRootView.filePermissionSuccess()
            }

            override fun onRequestPermissionFailure(permissions: MutableList<String>) {
                mRootView.filePermissionFaild()
            }

            override fun onRequestPermissionFailureWithAskNeverAgain(permissions: MutableList<String>) {
                mRootView.filePermissionNeverAsk()
            }
        }
        // externalStorage follows the same listener pattern, but its success callback takes no
        // useType.
        PermissionUtil.externalStorage(permissionListener, mRootView.getRxPermissions(), mErrorHandler)
    }



}
