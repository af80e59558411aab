/*
 * Drives the password reset by handing the phone number, verification code and new password to
 * EpassSelfSDK and turning each listener callback into view calls. The code is requested first,
 * and the code the user receives is then passed to updatePwdByVerCode. Neither method shows a
 * loading indicator, but every callback of both ends it with hideLoading.
 */
package com.ixvifen.epassplus.mvp.presenter

import android.app.Application

import com.garvotor.epassself.api.EpassSelfSDK
import com.garvotor.epassself.callback.CommonResultByMessageListener
import com.ixvifen.epassplus.mvp.contract.GetPasswordContract
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

@ActivityScope
class GetPasswordPresenter
@Inject
constructor(model: GetPasswordContract.Model, rootView: GetPasswordContract.View)
    : BasePresenter<GetPasswordContract.Model, GetPasswordContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    // Passed as the context to both SDK calls below.
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    /**
     * 根据手机号，发送验证码  重置密码
     * @param phoneNumber 手机号
     */
    fun getSmsCodeByResetPassword(phoneNumber: String) {
        // Success and failure are told apart only by which listener method the SDK calls, and the
        // code argument is ignored in both.
        EpassSelfSDK.Builder().sendVerCodeForForgotPWD(mApplication, phoneNumber, object : CommonResultByMessageListener {
            override fun success(message: String?, code: String?) {
                mRootView.getSmsCodeSuccess()
                mRootView.hideLoading()
                // A null message is skipped, so a success without text only calls
                // getSmsCodeSuccess and hideLoading.
                if (message != null) {
                    mRootView.showMessage(message)
                }
            }

            // The parameter order here is code then message, the reverse of success.
            override fun error(code: String?, message: String?) {
                // Unlike the update error path, the message goes only to getSmsCodeError and never
                // to showMessage, so the view decides how to show it, including when it is null.
                mRootView.getSmsCodeError(message)
                mRootView.hideLoading()
            }
        })
    }

    /**
     * 通过验证码修改密码
     */
    fun updatePwdByVerCode(newPassword: String, phone: String, verCode: String) {
        EpassSelfSDK.Builder().updatePwdByVerCode(mApplication, newPassword, phone, verCode, object : CommonResultByMessageListener {
            override fun success(message: String?, code: String?) {
                mRootView.updatePasswordSuccess()
                mRootView.hideLoading()
                if (message != null) {
                    mRootView.showMessage(message)
                }
            }

            override fun error(code: String?, message: String?) {
                mRootView.updatePasswordFaild(message)
                // The message reaches the view twice on failure: once through updatePasswordFaild,
                // and again through showMessage when it is non-null.
                if (message != null) {
                    mRootView.showMessage(message)
                }
                mRootView.hideLoading()
            }
        })
    }

}
