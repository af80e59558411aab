/*
 * Runs the gesture-password screen by sending its input to EpassSelfSDK, EpassAuthSDK or the
 * model, then turning each SDK callback into calls on the view. Each gesture string goes out as
 * SignUtil.digest output, never as the raw argument. Modify, add and delete report success or
 * failure flags. The two linked-auth flows end in one of three ways: a login, a hand-off of
 * differing auth lists to AuthListHelper, or a device-binding prompt. signalGestureAuth only
 * checks whether a gesture is correct, and authExecute uses the model's Rx request. Callbacks hide
 * loading, so callers show it first; authExecute is the exception and shows loading on subscribe.
 */
package com.ixvifen.epassplus.mvp.presenter

import android.app.Application
import android.content.Context

import com.garvotor.eaccount3.bean.DoAuthResponse
import com.garvotor.eaccount3.call.EpassAuthSDK
import com.garvotor.eaccount3.callback.AuthCallByBindBack
import com.garvotor.eaccount3.callback.SingalAuthCallBack
import com.garvotor.epassbase.api.EpassBaseSDK
import com.garvotor.epassself.api.EpassSelfSDK
import com.garvotor.epassself.callback.CommonResultByMessageListener
import com.garvotor.epassself.callback.CommonResultListener
import com.ixvifen.epassplus.R
import com.ixvifen.epassplus.app.utils.AuthListHelper
import com.ixvifen.epassplus.app.utils.SignUtil
import com.ixvifen.epassplus.mvp.contract.GestureAuthContract
import com.ixvifen.epassplus.mvp.model.entity.AuthExecuteRsp
import com.ixvifen.epassplus.mvp.ui.activity.GestureAuthActivity
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.RxLifecycleUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class GestureAuthPresenter @Inject
constructor(model: GestureAuthContract.Model, rootView: GestureAuthContract.View) : BasePresenter<GestureAuthContract.Model, GestureAuthContract.View>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    // Both gestures are digested separately. On success the view is told before loading is hidden
    // and the SDK message is shown; on error the message is shown first.
    public fun modifyGesturePassword(old: String, new: String) {
        EpassSelfSDK.Builder()
                .modifyGesturePassword(mApplication, SignUtil.digest(old), SignUtil.digest(new), object : CommonResultByMessageListener {
                    override fun success(message: String, code: String) {
                        mRootView.modifyGestureSuccess()
                        mRootView.hideLoading()
                        mRootView.showMessage(message)
                    }

                    override fun error(code: String, message: String) {
                        mRootView.showMessage(message)
                        mRootView.modifyGestureFaild()
                        mRootView.hideLoading()
                    }

                })
    }

    // Uses the same callback pattern as modifyGesturePassword, with addGestureSuccess and
    // addGestureFaild as the outcome signals.
    public fun addGesturePassword(new: String) {
        EpassSelfSDK.Builder()
                .saveGesturePassword(mApplication, SignUtil.digest(new), object : CommonResultByMessageListener {
                    override fun success(message: String, code: String) {
                        mRootView.addGestureSuccess()
                        mRootView.hideLoading()
                        mRootView.showMessage(message)
                    }

                    override fun error(code: String, message: String) {
                        mRootView.addGestureFaild()
                        mRootView.showMessage(message)
                        mRootView.hideLoading()
                    }
                })
    }

    // The current gesture is digested and passed with the request. CommonResultListener's success
    // carries no message, so only the error path shows text.
    public fun deleteGesturePassword(gesture: String) {
        EpassSelfSDK.Builder()
                .deleteGesturePassword(mApplication, SignUtil.digest(gesture), object : CommonResultListener {
                    override fun success() {
                        mRootView.deleteGestureSuccess()
                        mRootView.hideLoading()
                    }

                    override fun error(code: String, message: String) {
                        mRootView.deleteGestureFaild()
                        mRootView.hideLoading()
                        mRootView.showMessage(message)
                    }
                })

    }


    // The GestureAuthActivity found through AppManager, not the Application, is the Context handed
    // to the SDK, to AuthListHelper and to clearSession.
    fun fringerLinkAuth() {
        val activity = AppManager.getAppManager().findActivity(GestureAuthActivity::class.java)
        EpassAuthSDK.Builder().frLinkAuth(activity as Context, object : AuthCallByBindBack {
            override fun doAuthSuccess(authList: String?, authedList: String?) {
                // Kotlin's != compares by value, so equal lists, including both null, count as a
                // finished login. A difference, such as "a,b" against "a", sends both lists to
                // AuthListHelper.checkAuthList instead.
                if (authList != authedList) {
                    val authListHelper = AuthListHelper.with()
                    authListHelper.checkAuthList(activity, authList, authedList)
                } else {
                    mRootView.loginSuccess()
                }
                mRootView.hideLoading()
            }

            override fun needBindDevice(authList: String?, addtionalInfo: DoAuthResponse.AddtionalInfoBean?) {
                // The bind prompt needs the mobile number from addtionalInfo. When addtionalInfo
                // is null, only the loading state is cleared and the view gets no other signal.
                if (addtionalInfo != null) {
                    mRootView.loginNeedBind(addtionalInfo.mobileNum)
                }
                mRootView.hideLoading()
            }

            override fun error(code: String?, message: String?) {
                mRootView.loginError(message)
                // On failure this flow clears the EpassBaseSDK session using the activity as
                // Context; the error path of gestureLinkAuth does not clear it.
                EpassBaseSDK.Builder().clearSession(activity as Context)
                mRootView.hideLoading()
            }

        })
    }

    /**
     * 手势联动认证
     */
    public fun gestureLinkAuth(gestures: String) {
        val activity = AppManager.getAppManager().findActivity(GestureAuthActivity::class.java)
        // Unlike fringerLinkAuth, this call passes the Application as the SDK context. The
        // looked-up activity is used only for AuthListHelper.
        EpassAuthSDK.Builder().linkGestureAuth(mApplication, SignUtil.digest(gestures),object:AuthCallByBindBack{
            override fun doAuthSuccess(authList: String?, authedList: String?) {
                if (authList != authedList) {
                    val authListHelper = AuthListHelper.with()
                    authListHelper.checkAuthList(activity, authList, authedList)
                } else {
                    mRootView.loginSuccess()
                }
                mRootView.hideLoading()
            }

            override fun needBindDevice(authList: String?, addtionalInfo: DoAuthResponse.AddtionalInfoBean?) {
                if (addtionalInfo != null) {
                    mRootView.loginNeedBind(addtionalInfo.mobileNum)
                }
                mRootView.hideLoading()
            }

            override fun error(code: String, message: String) {
                mRootView.loginError(message)
                mRootView.hideLoading()
                // Only this exact code sends the user to the login page, after the error has
                // already been shown. Any other code leaves the user on the current screen.
                if (code == "error.dispatchcentre.state.error") {
                    mRootView.gotoLoginPage()
                }
            }

        })

    }

    /**
     * 单独验证手势密码正确性
     * @param gesture 手势密码明文
     * @param useage 调用标志
     */
    fun signalGestureAuth(gesture: String?, useage: String) {
        // Null and empty gestures are handled the same way: a cancel snackbar and a false result
        // for useage. Neither makes an SDK call or calls hideLoading.
        if (gesture == null) {
            ArmsUtils.snackbarText(mApplication.getString(R.string.cancel_auth))
            mRootView.gestureSingalResult(false, useage)
        } else if (gesture.isEmpty()) {
            ArmsUtils.snackbarText(mApplication.getString(R.string.cancel_auth))
            mRootView.gestureSingalResult(false, useage)
        } else {
            EpassAuthSDK.Builder().signalGestureAuth(mApplication, SignUtil.digest(gesture), object : SingalAuthCallBack {
                // isPass is forwarded as it is, so a wrong gesture reaches the view as false, the
                // same way an SDK error does. useage, for example USEAGE_MODIFY, is returned
                // unchanged so the view can tell which action asked for the check.
                override fun signalAuthSuccess(isPass: Boolean) {
                    mRootView.gestureSingalResult(isPass, useage)
                    mRootView.hideLoading()
                }

                override fun error(code: String, message: String) {
                    mRootView.gestureSingalResult(false, useage)
                    mRootView.hideLoading()
                }
            })
        }
    }

    /**
     * 工作台不联动 认证执行
     * @param data 手势明文
     *
     */
    fun authExecute(type: String, data: String) {
        // The request runs on the io scheduler set by the first subscribeOn. The later
        // subscribeOn(mainThread) makes doOnSubscribe show loading on the main thread. doFinally
        // hides loading after either completion or error. The lifecycle binding disposes the
        // request when the view's lifecycle ends.
        mModel.authExecute(type, SignUtil.digest(data))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(Consumer<Disposable> {
                    mRootView!!.showLoading()
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()) //指定主线程
                .doFinally(Action {
                    mRootView!!.hideLoading()
                }) //整个上游发生错误或正常循环后都会调用
                .compose<AuthExecuteRsp>(
                        RxLifecycleUtils.bindToLifecycle<AuthExecuteRsp>(
                                mRootView
                        )
                )
                .subscribe(object : ErrorHandleSubscriber<AuthExecuteRsp>(mErrorHandler!!) {
                    override fun onNext(objectBaseHttpResult: AuthExecuteRsp) {
                        // Only status 200 counts as success. Any other status shows errorMessage
                        // when it is present and falls back to msg otherwise; for example, a 500
                        // with a null errorMessage shows msg. Either way gestureWorkAuth(false)
                        // follows.
                        if (objectBaseHttpResult.status == 200) {
                            mRootView!!.hideLoading()
                            mRootView!!.showMessage("认证成功")
                            mRootView.gestureWorkAuth(true)
                        } else {
                            if (objectBaseHttpResult.errorMessage != null)
                                mRootView!!.showMessage(objectBaseHttpResult.errorMessage.toString())
                            else
                                mRootView!!.showMessage(objectBaseHttpResult.msg.toString())
                            mRootView.gestureWorkAuth(false)
                            mRootView!!.hideLoading()
                        }
                        mRootView!!.hideLoading()
                    }

                    // A request failure goes to the error handler, hides loading and reports false.
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView!!.hideLoading()
                        mRootView.gestureWorkAuth(false)
                    }
                })

    }


    // String tags for the useage argument of signalGestureAuth; the tag comes back unchanged in
    // gestureSingalResult.
    companion object {
        const val USEAGE_MODIFY = "modify"
        const val USEAGE_AWAKE = "awake"
        const val USEAGE_DELETE = "delete"

    }


}
