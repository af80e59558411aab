/*
 * Deletes the user's stored voice data for the voice settings screen through the SDK and reports
 * the outcome to the view. The isModify flag plays no part in the request; it is only passed back
 * to the view on success.
 */
package com.ixvifen.epassplus.mvp.presenter

import android.app.Application

import com.garvotor.epassself.api.EpassSelfSDK
import com.garvotor.epassself.callback.CommonResultListener
import com.ixvifen.epassplus.mvp.contract.VoiceConfigContract
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

@ActivityScope
class VoiceConfigPresenter @Inject
constructor(model: VoiceConfigContract.Model, rootView: VoiceConfigContract.View) :
    BasePresenter<VoiceConfigContract.Model, VoiceConfigContract.View>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    fun deleteUserVoiceData(isModify: Boolean) {
        EpassSelfSDK.Builder().deleteVoice(mApplication, object : CommonResultListener {
            override fun success() {
                mRootView.hideLoading()
                mRootView.deleteVoiceSuccess(isModify)
            }

            override fun error(code: String?, message: String?) {
                mRootView.hideLoading()
                // On failure the view gets only a message, and only when that message is non-null
                // and non-empty. Otherwise the loading indicator is hidden and nothing else
                // happens.
                if (message != null && message.isNotEmpty()) {
                    mRootView.showMessage(message)
                }
            }

        })

    }
}
