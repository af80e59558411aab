/*
 * Holds the presenter for the user-info screen. It joins its model and view through the base
 * presenter and gets an error handler, application, image loader and app manager by field
 * injection. It adds no methods of its own.
 */
package com.ixvifen.epassplus.mvp.presenter

import android.app.Application
import com.ixvifen.epassplus.mvp.contract.UserInfoContract
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@ActivityScope
class UserInfoPresenter @Inject constructor(model: UserInfoContract.Model, rootView: UserInfoContract.View) :
    BasePresenter<UserInfoContract.Model, UserInfoContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

}
