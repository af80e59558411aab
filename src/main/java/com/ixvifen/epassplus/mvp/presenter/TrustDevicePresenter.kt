/*
 * Sends trusted-device edits from the view to EpassSelfSDK and keeps the local
 * TrustDeviceDataManager store in line with the result. Each public method makes one SDK call and
 * gets its answer through a CommonResultByMessageListener. Only the success path changes local
 * data, so a failed call leaves the stored list as it was. Both paths end by hiding loading on
 * mRootView.
 */
package com.ixvifen.epassplus.mvp.presenter

import android.app.Application
import android.text.TextUtils

import com.garvotor.epassself.api.EpassSelfSDK
import com.garvotor.epassself.callback.CommonResultByMessageListener
import com.ixvifen.epassplus.db.manager.TrustDeviceDataManager
import com.ixvifen.epassplus.mvp.contract.TrustDeviceContract
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

/**
 * 描述 ：信任设备的Presenter
 */
@ActivityScope
class TrustDevicePresenter @Inject
constructor(model: TrustDeviceContract.Model, rootView: TrustDeviceContract.View) : BasePresenter<TrustDeviceContract.Model, TrustDeviceContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    /**
     * 通过id 去除终端的信任
     */
    fun deleteTrustDeviceById(id: String) {
        // The SDK answers through the listener, so this method returns before anyone knows whether
        // the deletion worked.
        EpassSelfSDK.Builder().deleteTrustDevice(mApplication, id, object : CommonResultByMessageListener{
            override fun error(code: String?, message: String?) {
                if (message != null) {
                    mRootView.showMessage(message)
                }
                mRootView.hideLoading()
            }

            override fun success(message: String?, code: String?) {
                // The local record is removed only after the SDK reports success, and before the
                // view is notified.
                TrustDeviceDataManager.with().deviceTrustDevice(id)
                mRootView.deleteTrustDevice()
                mRootView.hideLoading()
                // On success the message may be null or empty, and either one is skipped, which is
                // what makes the !! below hold.
                if (!TextUtils.isEmpty(message)) {
                    mRootView.showMessage(message!!)
                }
            }

        })
    }

    /**
     * 修改备注名
     */
    fun modifyTrustDeviceRemark(id: String, remark: String) {
        EpassSelfSDK.Builder().modifyTrustDeviceRemark(mApplication, id, remark,object : CommonResultByMessageListener{
            override fun success(message: String?, code: String?) {
                mRootView.modifyRemarksSuccess()
                mRootView.hideLoading()
                // Unlike deletion, this path notifies the view and hides loading before it writes
                // the new remark locally.
                TrustDeviceDataManager.with().modifyTrustDeviceRemark(id, remark)
                if (!TextUtils.isEmpty(message)) {
                    mRootView.showMessage(message!!)
                }
            }

            // Only a null message is skipped here, so an empty string still reaches showMessage.
            override fun error(code: String?, message: String?) {
                if (message != null) {
                    mRootView.showMessage(message)
                }
                mRootView.hideLoading()
            }

        })
    }
}
