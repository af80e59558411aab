/*
 * Presenter for the security-settings screen: it fetches which verification methods the account
 * has set up and requests the runtime permissions those methods need. getAuthStatus writes the
 * four flags returned by the SDK into the global config and reports three of them (voice, face,
 * gesture) to the view. On error it reports all three as false and leaves the stored config
 * untouched. Each permission method wraps three view callbacks (granted, denied, denied with
 * never-ask-again) in a PermissionUtil request that uses the view's RxPermissions and the injected
 * error handler.
 */
package com.ixvifen.epassplus.mvp.presenter

import android.Manifest
import android.app.Application

import com.garvotor.epassself.api.EpassSelfSDK
import com.garvotor.epassself.callback.GetAuthTypeStatusListener
import com.ixvifen.epassplus.db.manager.GlobalConfigDataManager
import com.ixvifen.epassplus.mvp.contract.SafeInfoConfigContract
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.PermissionUtil

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

import timber.log.Timber

@ActivityScope
class SafeInfoConfigPresenter @Inject
constructor(model: SafeInfoConfigContract.Model, rootView: SafeInfoConfigContract.View)
    : BasePresenter<SafeInfoConfigContract.Model, SafeInfoConfigContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    /**
     * 获取安全配置状态
     */
    fun getAuthStatus() {
        EpassSelfSDK.Builder().getAuthStatus(mApplication,object :GetAuthTypeStatusListener{
            override fun error(code: String?, message: String?) {
                if(!message.isNullOrEmpty())
                    mRootView.showMessage(message!!)
                // Failure tells the view nothing is set up, yet the stored config flags keep their
                // previous values, so view and database can disagree until the next success.
                mRootView.safeInfoStatus(false, false, false)
                mRootView.hideLoading()
            }

            override fun success(isSetVoice: Boolean, isSetFace: Boolean, isSetGesture: Boolean, isSetRealNameIdentification: Boolean) {
                // The log line leaves out the real-name flag.
                Timber.tag("SafeInfoConfigLog").d("isSetVoice:"+isSetVoice+",isSetFace:$isSetFace"+",isSetGesture:"+isSetGesture)
                GlobalConfigDataManager.with().updateVoiceStatus(isSetVoice)
                GlobalConfigDataManager.with().updateFaceStatus(isSetFace)
                GlobalConfigDataManager.with().updateGestureStatus(isSetGesture)
                // The real-name flag is stored but not passed on; the view only receives voice,
                // face and gesture.
                GlobalConfigDataManager.with().updateRealAuthNameStatus(isSetRealNameIdentification)
                mRootView.safeInfoStatus(isSetVoice, isSetFace, isSetGesture)
                mRootView.hideLoading()
            }

        })
    }

    /**
     * 请求语音权限
     */
       fun requestVoicePermission(){
            // The three overrides map one-to-one onto the view's voice callbacks; only
            // RECORD_AUDIO is requested.
            val permission = object : PermissionUtil.RequestPermission{
                override fun onRequestPermissionSuccess() {
                    mRootView.voicePermissionSuccess()
                }

                override fun onRequestPermissionFailure(permissions: MutableList<String>?) {
                    mRootView.voicePermissionFaild()
                }

                // Kept apart from plain failure because once the user picks never ask again the
                // system prompt no longer appears, so the view has to handle this case on its own.
                override fun onRequestPermissionFailureWithAskNeverAgain(permissions: MutableList<String>?) {
                    mRootView.voicePermissionNeverAsk()
                }

            }

           // The request runs on the view's RxPermissions instance, and errors in its stream go to
           // mErrorHandler instead of any of the three callbacks.
           PermissionUtil.requestPermission(permission, mRootView.getRxPermissions(),mErrorHandler,Manifest.permission.RECORD_AUDIO)
        }

    /**
     * 请求相机权限
     */
    fun requestCameraPermission(){
        val permission = object : PermissionUtil.RequestPermission{
            override fun onRequestPermissionSuccess() {
                mRootView.cameraPermissionSuccess()
            }

            override fun onRequestPermissionFailure(permissions: MutableList<String>?) {
                mRootView.cameraPermissionFaild()
            }

            override fun onRequestPermissionFailureWithAskNeverAgain(permissions: MutableList<String>?) {
                mRootView.cameraPermissionNeverAsk()
            }

        }
        // Same callback shape as the voice request, but the permission list is chosen inside
        // PermissionUtil.launchCamera rather than named here.
        PermissionUtil.launchCamera(permission, mRootView.getRxPermissions(),mErrorHandler)
    }

    /**
     * 请求文件权限
     */
    fun requestFilePermission(){
        val permission = object : PermissionUtil.RequestPermission{
            override fun onRequestPermissionSuccess() {
                mRootView.filePermissionSuccess()
            }

            override fun onRequestPermissionFailure(permissions: MutableList<String>?) {
                mRootView.filePermissionFaild()
            }

            override fun onRequestPermissionFailureWithAskNeverAgain(permissions: MutableList<String>?) {
                mRootView.filePermissionNeverAsk()
            }

        }

        // Same pattern again, with the permission list chosen inside
        // PermissionUtil.externalStorage and the results routed to the view's file callbacks.
        PermissionUtil.externalStorage(permission, mRootView.getRxPermissions(),mErrorHandler)
    }

}
