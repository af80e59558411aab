/*
 * Runs three network requests for a web view through the model. Each is subscribed on an IO
 * thread, delivered on the main thread and bound to the view's lifecycle, so results stop arriving
 * once the view is gone. getToken stores the returned authorization header and entity id and hands
 * the header to EpassWorkSDK. getSysAllInfo saves the OTP period to Hawk, and authExecute reports
 * an outcome message. Every result and error path ends by telling the view to hide its loading
 * indicator.
 */
package com.ixvifen.epassplus.mvp.presenter

import android.app.Application

import com.garvotor.epassbase.sp.SPUtils
import com.garvotor.epasswork.EpassWorkSDK
import com.ixvifen.epassplus.mvp.contract.WebContract
import com.ixvifen.epassplus.mvp.model.entity.AppConfig
import com.ixvifen.epassplus.mvp.model.entity.AuthExecuteRsp
import com.ixvifen.epassplus.mvp.model.entity.BaseHttpResult
import com.ixvifen.epassplus.mvp.model.entity.GetAccessTokenRsp
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.orhanobut.hawk.Hawk

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class WebPresenter @Inject constructor(model: WebContract.Model, rootView: WebContract.View) :
    BasePresenter<WebContract.Model, WebContract.View>(model, rootView) {
    /**
     * Passed to every ErrorHandleSubscriber below; like the other injected fields it must be set
     * by injection before any request method runs, or the lateinit access throws.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mAppManager: AppManager
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader //图片管理器，用于加载图片的管理类




    /**
     * Exchanges the given usk for access data; success is only the exact status string "success",
     * and any other value shows the server message with a Chinese error prefix instead.
     */
    fun getToken(usk: String){
        mModel.getbyUsk(usk)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { }
            .compose<GetAccessTokenRsp>(RxLifecycleUtils.bindToLifecycle<GetAccessTokenRsp>(mRootView))
            .subscribe(object : ErrorHandleSubscriber<GetAccessTokenRsp>(mErrorHandler!!) {
                override fun onNext(objectBaseHttpResult: GetAccessTokenRsp) {
                    if (objectBaseHttpResult.status == "success"){

                        // Both values are saved before getAccessTokenSuccess is called, so the
                        // view can read them from preferences inside that callback.
                        SPUtils.put(mApplication,"HEADER_AUTHORIZAITION",objectBaseHttpResult.data.headerAuthorization);
                        SPUtils.put(mApplication,"ENTITY_ID",objectBaseHttpResult.data.entityId);
                        // The same header is also given to EpassWorkSDK as its JWT string.
                        EpassWorkSDK.Builder().setJwtString(mApplication,objectBaseHttpResult.data.headerAuthorization)
                        mRootView.getAccessTokenSuccess()
                    }else{
                        mRootView.showMessage("请求发生错误：" + objectBaseHttpResult.message)
                    }
                    mRootView.hideLoading()
                }

                // Unlike authExecute, this does not call super; the failure is printed and
                // reported to the view as the no-network case.
                override fun onError(t: Throwable) {
                    t.printStackTrace()
                    mRootView.getCompanyInfoFaildNoNet()
                    mRootView.hideLoading()
                }
            })
    }

    /**
     * 获取系统配置信息并保存OTP生成周期
     */
    fun getSysAllInfo(){
        mModel.getSysAllInfo()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { }
            .compose<BaseHttpResult<AppConfig>>(RxLifecycleUtils.bindToLifecycle<BaseHttpResult<AppConfig>>(mRootView))
            .subscribe(object : ErrorHandleSubscriber<BaseHttpResult<AppConfig>>(mErrorHandler!!) {
                override fun onNext(objectBaseHttpResult: BaseHttpResult<AppConfig>) {
                    // Success here is the wrapper's isSuccess flag, not a status string; only then
                    // is the OTP generation period from otpConfig stored in Hawk under OTP_STEP.
                    if (objectBaseHttpResult.isSuccess) {
                        //OTP生成周期
                        Hawk.put("OTP_STEP",objectBaseHttpResult.body.otpConfig.otpGenerateTime)
                        mRootView.getSysAllInfoSuccess()
                    } else {
                        // A failed result and a thrown error take different view callbacks:
                        // getCompanyInfoFaild here, getCompanyInfoFaildNoNet in onError.
                        mRootView.getCompanyInfoFaild()
                    }
                    mRootView.hideLoading()
                }

                override fun onError(t: Throwable) {
                    t.printStackTrace()
                    mRootView.getCompanyInfoFaildNoNet()
                    mRootView.hideLoading()



                }
            })
    }

    /**
     * Unlike the other two requests, this shows loading when subscribed and hides it in doFinally,
     * which runs after success, error or disposal.
     */
    fun authExecute(type:String,data:String){
        mModel.authExecute(type,data)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { mRootView.hideLoading()}
            .compose<AuthExecuteRsp>(RxLifecycleUtils.bindToLifecycle<AuthExecuteRsp>(mRootView))
            .subscribe(object : ErrorHandleSubscriber<AuthExecuteRsp>(mErrorHandler!!) {
                override fun onNext(objectBaseHttpResult: AuthExecuteRsp) {
                    // Status is compared as the integer 200; otherwise errorMessage is preferred,
                    // and msg is shown only when errorMessage is null.
                    if (objectBaseHttpResult.status == 200){
                        mRootView.showMessage("认证成功")
                    }else{
                        if (objectBaseHttpResult.errorMessage != null){
                            mRootView.showMessage(objectBaseHttpResult.errorMessage.toString())
                        }else{
                            mRootView.showMessage(objectBaseHttpResult.msg.toString())
                        }
                    }

                    mRootView.hideLoading()
                }

                override fun onError(t: Throwable) {
                    // Calls super so the ErrorHandleSubscriber built with mErrorHandler also
                    // handles the failure.
                    super.onError(t)
                    mRootView.hideLoading()
                }
            })
    }

}
