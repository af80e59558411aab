/*
 * Holds an activity-scoped presenter that passes its model and view to BasePresenter and receives
 * four framework services by field injection, with no methods of its own.
 */
package com.ixvifen.epassplus.mvp.presenter

import android.app.Application

import com.ixvifen.epassplus.mvp.contract.GestureInfoConfigContract
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

@ActivityScope
class GestureInfoConfigPresenter
@Inject
constructor(model: GestureInfoConfigContract.Model, rootView: GestureInfoConfigContract.View)
    : BasePresenter<GestureInfoConfigContract.Model, GestureInfoConfigContract.View>(model, rootView) {
    // These lateinit fields are filled in after the constructor runs, so reading one before
    // injection throws UninitializedPropertyAccessException.
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

}
