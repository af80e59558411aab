/*
 * Drives the SMS step of device binding by calling the EpassAuthSDK builder and turning its
 * callbacks into calls on the injected view. bindDevice submits the entered code and trust type,
 * and its callback either reports a wrong code, finishes login, hands leftover authentication to
 * AuthListHelper, or redirects to login on session errors. getSmsCode asks the SDK to send a code
 * to a phone number. Every callback path ends in hideLoading.
 */
package com.ixvifen.epassplus.mvp.presenter

import android.app.Application

import com.garvotor.eaccount3.call.EpassAuthSDK
import com.garvotor.eaccount3.callback.AuthCallBack
import com.garvotor.eaccount3.callback.CommonCallBack
import com.ixvifen.epassplus.R
import com.ixvifen.epassplus.app.utils.AuthListHelper
import com.ixvifen.epassplus.mvp.contract.BindDeviceInputSmsContract
import com.ixvifen.epassplus.mvp.ui.activity.BindDeviceInputSmsActivity
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

@ActivityScope
class BindDeviceInputSmsPresenter @Inject constructor(model: BindDeviceInputSmsContract.Model, rootView: BindDeviceInputSmsContract.View) :
    BasePresenter<BindDeviceInputSmsContract.Model, BindDeviceInputSmsContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mAppManager: AppManager
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader




    fun bindDevice(code: String, trustType:String) {
        // Found before the SDK call so the activity can be passed to AuthListHelper if more
        // authentication steps remain.
        val activiity = AppManager.getAppManager().findActivity(BindDeviceInputSmsActivity::class.java)
        val authBuilder = EpassAuthSDK.Builder()
        authBuilder.bindDevice(mApplication, code,trustType, object : AuthCallBack {
            // The SDK asking for device binding again at this step is treated as a rejected SMS
            // code.
            override fun needBindDevice(authList: String) {
                mRootView.showMessage(mApplication.getString(R.string.sms_code_error_hint))
                mRootView.hideLoading()
            }

            override fun doAuthSuccess(authList: String, authedList: String) {
                // Only when the completed list equals the required list is login finished;
                // otherwise the remaining steps go to the helper.
                if(authList != authedList){
                    AuthListHelper.with().checkAuthList(activiity, authList, authedList)
                }else{
                    mRootView.loginSuccess()
                }
                mRootView.hideLoading()
            }

            override fun error(code: String, errorMsg: String?) {
                // Session missing or idle too long: send the user back to login
                if("dispatchcentre.epsession.not.exist" == code || "dispatchcentre.authing.idletime.beyond" == code) {
                    mRootView.loginTimeOutGotoLoginPage()
                }
                // A null message shows nothing; the code is used only for the two session checks.
                errorMsg?.let {
                    mRootView.showMessage(it)
                }
                mRootView.hideLoading()
            }

        })
    }

    fun getSmsCode(phoneNumber: String){
        val authBuilder = EpassAuthSDK.Builder()
        authBuilder.sendSms(mApplication,phoneNumber,object : CommonCallBack {
            override fun success(value: String?) {
                mRootView.sendSmsCodeSuccess()
                mRootView.hideLoading()
            }

            // The fail code is ignored here; only a non-null message reaches the view.
            override fun fail(code: String?, errorMsg: String?) {
                errorMsg?.let {
                    mRootView.showMessage(it)
                }
                mRootView.hideLoading()
            }
        })
    }


}
