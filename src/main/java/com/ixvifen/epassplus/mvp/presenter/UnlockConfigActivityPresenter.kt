/*
 * Runs the screen that configures the unlock authentication setting. It loads and uploads that
 * setting through the model, runs face or gesture checks through EpassAuthSDK and requests camera
 * permission. Loading stores any usable server value in GlobalConfigDataManager and then always
 * gives the view what the database holds, so the view follows the same path on success, failure or
 * error. Network calls are bound to the view's lifecycle and send errors to the shared
 * RxErrorHandler.
 */
package com.ixvifen.epassplus.mvp.presenter

import android.app.Activity
import android.app.Application
import android.text.TextUtils

import com.garvotor.eaccount3.call.EpassAuthSDK
import com.garvotor.eaccount3.callback.SingalAuthCallBack
import com.ixvifen.epassplus.R
import com.ixvifen.epassplus.app.utils.SignUtil
import com.ixvifen.epassplus.db.manager.GlobalConfigDataManager
import com.ixvifen.epassplus.mvp.contract.UnlockConfigActivityContract
import com.ixvifen.epassplus.mvp.model.entity.AppAwakeTypeRsp
import com.ixvifen.epassplus.mvp.model.entity.BaseHttpResult
import com.ixvifen.epassplus.mvp.ui.activity.UnlockConfigActivity
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.PermissionUtil
import com.jess.arms.utils.RxLifecycleUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import timber.log.Timber

/**
 * 描述 ：自定义开屏二次认证的方式
 */
@ActivityScope
    class UnlockConfigActivityPresenter @Inject
constructor(model: UnlockConfigActivityContract.Model, rootView: UnlockConfigActivityContract.View) : BasePresenter<UnlockConfigActivityContract.Model, UnlockConfigActivityContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    /**
     * 获取解锁认证方式配置，失败时使用数据库中的设置
     */
    fun getAppWakeUspType() {
        // Of the two subscribeOn calls, the one nearest the source puts the request on the io
        // scheduler. The later main-thread one makes doOnSubscribe, and so showLoading, run on the
        // main thread. doFinally hides loading after success, after an error, or when the
        // lifecycle binding disposes the stream.
        mModel.getAppWakeUspType()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(object : Consumer<Disposable> {
                    @Throws(Exception::class)
                    override fun accept(disposable: Disposable) {
                        mRootView.showLoading()
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(object : Action {
                    @Throws(Exception::class)
                    override fun run() {
                        mRootView.hideLoading()
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(object : ErrorHandleSubscriber<BaseHttpResult<AppAwakeTypeRsp>>(mErrorHandler) {
                    override fun onNext(objectBaseHttpResult: BaseHttpResult<AppAwakeTypeRsp>) {
                        if (objectBaseHttpResult.isSuccess) {
                            // appAwakeType is read as a comma-separated list: the second part is
                            // the auth type, the third is the time, and the first is ignored.
                            val appAwakeType = objectBaseHttpResult.body.appAwakeType
                            val authArray = appAwakeType.split(",")
                            // At least three parts are needed, so "x,password,30" stores
                            // "password" and "30", while "x,password" stores nothing and the
                            // earlier values stay.
                            if (authArray.size > 2) {
                                val authType = authArray[1]
                                val time = authArray[2]
                                GlobalConfigDataManager.with().updateUnlockAuthType(authType)
                                GlobalConfigDataManager.with().updateUnlockTimeValue(time)
                                Timber.tag("devuser").d("authType:" + authArray[1] + ",unlockTime:" + time)
                            }
                            // Both branches read back from the database, so the view gets the
                            // newly stored values on success and the previous ones otherwise.
                            updateUnlockConfigInDB()
                        } else {
                            updateUnlockConfigInDB()
                        }
                        mRootView.hideLoading()
                    }

                    override fun onError(t: Throwable) {
                        // super.onError passes the error to RxErrorHandler, and then the view
                        // falls back to the stored setting just as in onNext.
                        super.onError(t)
                        mRootView.hideLoading()
                        updateUnlockConfigInDB()
                    }
                })
    }

    /**
     * 读取数据库中的解锁设置并回传界面
     */
    fun updateUnlockConfigInDB() {
        // The defaults "password" and "15" apply only when there is no global config row at all,
        // and stored fields are passed on without any check.
        val globalConfig = GlobalConfigDataManager.with().getGlobalConfig()
        if (globalConfig != null) {
            mRootView.getAppAwakeTypeSuccess(globalConfig.unlockAuthType, globalConfig.unlockTimeValue)
        } else {
            mRootView.getAppAwakeTypeSuccess("password", "15")
        }
    }

    /**
     * 认证方式更改
     */
    fun uploadAppWakeUspType(unlockConfig: String) {
        // The stream is set up like getAppWakeUspType, but the response body is never read and no
        // local config is written, so the callbacks only hide loading.
        mModel.uploadAppWakeUspType(unlockConfig)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(object : Consumer<Disposable> {
                    @Throws(Exception::class)
                    override fun accept(disposable: Disposable) {
                        mRootView.showLoading()
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(object : Action {
                    @Throws(Exception::class)
                    override fun run() {
                        mRootView.hideLoading()
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(object : ErrorHandleSubscriber<BaseHttpResult<Any>>(mErrorHandler) {
                    override fun onNext(objectBaseHttpResult: BaseHttpResult<Any>) {
                        mRootView.hideLoading()
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView.hideLoading()
                    }
                })
    }

    /**
     * 人脸认证
     */
    fun frSignalAuth() {
        // The activity comes from the app-wide AppManager stack, not from the view, and is passed
        // on as nullable.
        var activity: Activity? = AppManager.getAppManager().findActivity(UnlockConfigActivity::class.java)
        EpassAuthSDK.Builder().frSignalAuth(activity, object : SingalAuthCallBack {
            override fun signalAuthSuccess(isSuccess: Boolean) {
                // The SDK's boolean is passed through unchanged, so a check that fails and an
                // error both reach the view as false.
                mRootView.frSingalResult(isSuccess)
            }

            override fun error(code: String?, message: String?) {
                if (!TextUtils.isEmpty(message)) {
                    mRootView.showMessage(message!!)
                }
                mRootView.frSingalResult(false)
            }

        })
    }

    /**
     * 手势密码认证
     *
     * @param gesture
     */
    fun signalGestureAuth(gesture: String?) {
        // A null gesture and an empty gesture are both handled as a cancelled check: the user sees
        // a cancel_auth snackbar and the view gets false, and the SDK is never called.
        if (gesture == null) {
            ArmsUtils.snackbarText(mApplication.getString(R.string.cancel_auth))
            mRootView.hideLoading()
            mRootView.gestureSingalResult(false)
            return
        }
        if (TextUtils.isEmpty(gesture)) {
            ArmsUtils.snackbarText(mApplication.getString(R.string.cancel_auth))
            mRootView.hideLoading()
            mRootView.gestureSingalResult(false)
            return
        }
        // The SDK receives SignUtil.digest of the gesture, not the raw string.
        EpassAuthSDK.Builder().signalGestureAuth(mApplication, SignUtil.digest(gesture), object : SingalAuthCallBack {
            override fun signalAuthSuccess(isSuccess: Boolean) {
                mRootView.gestureSingalResult(isSuccess)
                mRootView.hideLoading()
            }

            override fun error(code: String?, message: String?) {
                // The message is shown only when it is non-empty, which is what makes the !! below
                // hold.
                mRootView.gestureSingalResult(false)
                mRootView.hideLoading()
                if (!TextUtils.isEmpty(message)) {
                    mRootView.showMessage(message!!)
                }
            }
        })
    }

    fun requestCameraPermission() {
        // The view supplies its RxPermissions instance, and each of the three outcomes maps to
        // exactly one view method.
        PermissionUtil.launchCamera(object : PermissionUtil.RequestPermission {
            //请求权限成功
            override fun onRequestPermissionSuccess() {
                mRootView.cameraPermissionSuccess()
            }

            //请求权限失败
            override fun onRequestPermissionFailure(permissions: List<String>) {
                mRootView.cameraPermissionFaild()
            }

            //请求权限失败,并且用户选择了从不再提示
            override fun onRequestPermissionFailureWithAskNeverAgain(permissions: List<String>) {
                mRootView.cameraPermissionNeverAsk()
            }
        }, mRootView.getRxPermissions(), mErrorHandler)
    }
}
