/*
 * Presenter for the notification message screen that adds no methods of its own. It only hands the
 * model and view to BasePresenter and receives the injected dependencies.
 */
package com.ixvifen.epassplus.mvp.presenter

import android.app.Application

import com.ixvifen.epassplus.mvp.contract.NotifyMessageContract
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

@ActivityScope
class NotifyMessagePresenter
@Inject
constructor(model: NotifyMessageContract.Model, rootView: NotifyMessageContract.View) :
BasePresenter<NotifyMessageContract.Model, NotifyMessageContract.View>(model, rootView) {
    // These lateinit fields are filled by Dagger after construction and throw if read before
    // injection.
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

}
