/*
 * Re-binds the device through the auth SDK with the given trustType and turns the SDK's callbacks
 * into view updates. The activity is captured up front so AuthListHelper can continue from it when
 * the auth lists differ; every callback hides loading.
 */
package com.ixvifen.epassplus.mvp.presenter

import android.app.Application
import com.ixvifen.epassplus.R
import com.ixvifen.epassplus.app.utils.AuthListHelper
import com.ixvifen.epassplus.mvp.contract.BindDeviceActivityContract
import com.ixvifen.epassplus.mvp.ui.activity.BindDeviceActivityActivity
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@ActivityScope
class BindDeviceActivityPresenter @Inject constructor(model: BindDeviceActivityContract.Model, rootView: BindDeviceActivityContract.View)
    : BasePresenter<BindDeviceActivityContract.Model, BindDeviceActivityContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mAppManager: AppManager
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader

    /**
     * 通过短信重新绑定设备
     */
    fun bindBySms(trustType: String) {
        val activity = AppManager.getAppManager().findActivity(BindDeviceActivityActivity::class.java)
        com.garvotor.eaccount3.call.EpassAuthSDK.Builder().bindDevice(mApplication, trustType, object : com.garvotor.eaccount3.callback.AuthCallBack {
            // The SDK asking for device binding again at this point is reported as a wrong SMS
            // code.
            override fun needBindDevice(authType: String?) {
                mRootView.showMessage(mApplication.getString(R.string.sms_code_error_hint))
                mRootView.hideLoading()
            }

            override fun doAuthSuccess(auth_list: String?, authed_list: String?) {
                // When the two lists differ the remaining work goes to AuthListHelper; only
                // matching lists count as login success.
                if (auth_list != authed_list) {
                    AuthListHelper.with().checkAuthList(activity, auth_list, authed_list);
                } else {
                    mRootView.loginSuccess()
                }
                mRootView.hideLoading()
            }


            override fun error(error_code: String?, msg: String?) {
                // A null message shows nothing, but loading is still hidden.
                msg?.let {
                    mRootView.showMessage(it)
                }
                mRootView.hideLoading()
            }
        })
    }

}
