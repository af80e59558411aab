/*
 * Changes the login password: modifyPassword sends the old and new values to EpassSelfSDK with
 * mApplication as context. The callback then reports success or failure to the view, and both
 * paths hide the loading indicator.
 */
package com.ixvifen.epassplus.mvp.presenter

import android.app.Application

import com.garvotor.epassself.api.EpassSelfSDK
import com.garvotor.epassself.callback.CommonResultByMessageListener
import com.ixvifen.epassplus.mvp.contract.ModifyLoginPasswordContract
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

@ActivityScope
class ModifyLoginPasswordPresenter
@Inject
constructor(model: ModifyLoginPasswordContract.Model, rootView: ModifyLoginPasswordContract.View) :
        BasePresenter<ModifyLoginPasswordContract.Model, ModifyLoginPasswordContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    /**
     * 修改登录密码
     *
     */
    fun modifyPassword(old: String, new: String) {
        var epassSelfSDK = EpassSelfSDK.Builder()
        // A fresh builder is used per call, and the result reaches the screen only through this
        // listener.
        epassSelfSDK.modifyPassword(mApplication,old,new,object : CommonResultByMessageListener {
            override fun success(message: String?, code: String?) {
                mRootView.modifyPasswordSuccess()
                mRootView.hideLoading() //关闭loading
                // A null or empty success message is skipped, so success alone gives no prompt.
                if (!message.isNullOrEmpty()) { //如果有提示语，则显示
                    mRootView.showMessage(message!!)
                }
            }

            // On failure, errmsg is shown before modifyPasswordFaild is called, and errcode is not
            // used.
            override fun error(errcode: String, errmsg: String) {
                mRootView.showMessage(errmsg)
                mRootView.modifyPasswordFaild()
                mRootView.hideLoading() //关闭loading
            }

        })
    }

}
