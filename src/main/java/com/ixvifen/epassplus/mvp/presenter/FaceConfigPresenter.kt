/*
 * Asks the EpassSelfSDK to delete the stored face data and passes the result to the view. The
 * presenter never shows a loading state itself, but both callbacks hide it, so the caller must
 * show loading before calling deleteFaceData.
 */
package com.ixvifen.epassplus.mvp.presenter

import android.app.Application

import com.garvotor.epassself.api.EpassSelfSDK
import com.garvotor.epassself.callback.CommonResultListener
import com.ixvifen.epassplus.mvp.contract.FaceConfigContract
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

/**
 * 人脸
 */
@ActivityScope
class FaceConfigPresenter @Inject
constructor(model: FaceConfigContract.Model, rootView: FaceConfigContract.View) :
        BasePresenter<FaceConfigContract.Model, FaceConfigContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    // The presenter does not read modify; it passes the value back unchanged through
    // deleteFaceSuccess, so the view can tell which flow started the deletion. On error, text is
    // shown only when the SDK supplies a non-null message.
    fun deleteFaceData(modify: Boolean) {
        EpassSelfSDK.Builder()
                .deleteFace(mApplication, object : CommonResultListener {
                    override fun success() {
                        mRootView!!.hideLoading()
                        mRootView!!.deleteFaceSuccess(modify)
                    }

                    override fun error(code: String?, message: String?) {
                        mRootView!!.hideLoading()
                        if (message != null)
                            mRootView!!.showMessage(message)
                    }
                })
    }
}
