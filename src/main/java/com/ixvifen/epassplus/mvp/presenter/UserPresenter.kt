/*
 * Drives the user screen by calling the EpassSelf SDK and the model, saving results to local data
 * managers and reporting to the view. Each public method starts its own request. SDK calls answer
 * through listener callbacks, while initApp runs an RxJava chain bound to the view's lifecycle.
 * User info, trusted devices and auth flags are written to their managers before the view is told
 * to refresh. Code 401 from user-info or device requests sends the view to session logout;
 * getUserInfo and getTrustDevice never hide the loading indicator.
 */
package com.ixvifen.epassplus.mvp.presenter

import android.app.Application
import com.alibaba.fastjson.JSON
import com.garvotor.epassbase.sp.SPUtils
import com.garvotor.epassself.api.EpassSelfSDK
import com.garvotor.epassself.bean.GetTrustDeviceResponse
import com.garvotor.epassself.callback.CommonResultListener
import com.garvotor.epassself.callback.GetAuthTypeStatusListener
import com.garvotor.epassself.callback.GetTrustDeviceListListener
import com.garvotor.epassself.callback.GetUserInfoListener
import com.ixvifen.epassplus.db.manager.GlobalConfigDataManager
import com.ixvifen.epassplus.db.manager.TrustDeviceDataManager
import com.ixvifen.epassplus.db.manager.UserDataManager
import com.ixvifen.epassplus.db.table.TrustDeviceInfo
import com.ixvifen.epassplus.db.table.UserInfo
import com.ixvifen.epassplus.mvp.contract.UserContract
import com.ixvifen.epassplus.mvp.model.entity.BaseHttpResult
import com.ixvifen.epassplus.mvp.model.entity.GetUserInfoRsp
import com.ixvifen.epassplus.mvp.model.entity.InitAppRsp
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import timber.log.Timber

@FragmentScope
class UserPresenter @Inject constructor(model: UserContract.Model, rootView: UserContract.View) :
    BasePresenter<UserContract.Model, UserContract.View>(model, rootView) {
    /**
     * Dagger sets these lateinit fields by member injection after the constructor runs, so reading
     * them inside the constructor would throw UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager
    fun logout() {
        // Reads the token saved under USER_TOKEN, or an empty string if none is stored; the cast
        // assumes the stored value is a String.
        var token = SPUtils.get(mApplication, "USER_TOKEN", "") as String

        EpassSelfSDK.Builder().logoutSession(mApplication, token, object : CommonResultListener {
            override fun error(code: String?, message: String?) {
                // Shows the SDK message only when it is non-empty, but always reports the failure
                // and hides loading.
                if (!message.isNullOrEmpty()) {
                    mRootView.showMessage(message!!)
                }
                mRootView.logoutFaild()
                mRootView.hideLoading()
            }

            override fun success() {
                mRootView.logoutSuccess()
                mRootView.hideLoading()
            }
        })
    }

    fun initApp() {
        // In RxJava the subscribeOn nearest the source takes effect, so the request subscribes on
        // the io scheduler. observeOn delivers results on the main thread before the view is
        // touched, and the lifecycle transformer ties the stream to the view.
        mModel.initApp()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { }
            .compose<BaseHttpResult<InitAppRsp>>(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object :
                ErrorHandleSubscriber<BaseHttpResult<InitAppRsp>>(mErrorHandler) {
                override fun onNext(rsp: BaseHttpResult<InitAppRsp>) {
                    // A failed result is not returned early: the message is shown, then the auth
                    // flag is still read from whatever data came back.
                    if (!rsp.isSuccess) {
                        mRootView.showMessage(rsp.message)
                    }
                    val data = rsp.data
                    // Only the exact string "true" passes true; null data, "false" or "TRUE" all
                    // pass false.
                    if ("true" == data?.getRealUserAuth()) {
                        mRootView.realAuthIsConfig(true)
                    } else {
                        mRootView.realAuthIsConfig(false)
                    }
                    mRootView.hideLoading()
                }

                override fun onError(t: Throwable) {
                    // The base class hands the throwable to RxErrorHandler first, then loading is
                    // hidden so the indicator clears on errors too.
                    super.onError(t)
                    mRootView.hideLoading()
                }
            })
    }

    fun getUserInfo(isForceLoad: Boolean) {
        EpassSelfSDK.Builder().getUserInfo(mApplication, if (isForceLoad) 1 else 0, object :
            GetUserInfoListener {

            override fun error(code: String?, message: String?) {
                // Only code 401 is handled, by ending the session; other errors are dropped
                // without notifying the view.
                if ("401" == code) {
                    mRootView.logoutBySession()
                }
            }

            override fun success(result: String?) {
                // The SDK returns JSON text parsed with fastjson, and its fields go into the
                // UserInfo constructor in this exact order.
                val userInfo: GetUserInfoRsp = JSON.parseObject(result, GetUserInfoRsp::class.java)
                val phone = userInfo.getPhone()
                val loginName = userInfo.getLoginName()
                val name = userInfo.getName()
                val idCardNumber = userInfo.getIdCardNumber()
                val position = userInfo.getPosition()
                val email = userInfo.getEmail()
                val age = userInfo.getAge()
                val companyName = userInfo.getCompanyName()
                val department = userInfo.getDepartment()
                val user = UserInfo(
                    phone,
                    loginName,
                    name,
                    idCardNumber,
                    position,
                    email,
                    age,
                    companyName,
                    department
                )
                // If the manager is null the row is not saved, yet the view is still told the load
                // succeeded.
                UserDataManager.with()?.updateUserInfo(user)
                mRootView.getUserInfoSuccess()
            }
        })
    }

    fun getTrustDevice() {
        EpassSelfSDK.Builder().getTrustDevices(mApplication, "1000", "1", object :
            GetTrustDeviceListListener {
            override fun error(code: String?, message: String?) {
                if ("401" == code) {
                    mRootView.logoutBySession()
                }
            }

            override fun success(result: List<GetTrustDeviceResponse.RowsBean>?) {
                if (result != null) {
                    // Clearing before inserting leaves only this response's rows; for example, a
                    // list of three devices replaces all earlier entries with those three.
                    TrustDeviceDataManager.with()?.deleteAll(TrustDeviceInfo::class.java)
                    result.forEach {
                        val deviceInfo = TrustDeviceInfo(
                            it.id.toLong(), it.deviceFingerprint,
                            it.bindTime, it.fUser, it.mac.toString(), it.remarks
                        )
                        TrustDeviceDataManager.with()?.addTrustDevice(deviceInfo)
                    }
                } else {
                    // A null list counts as no devices and still empties the table.
                    TrustDeviceDataManager.with()?.deleteAll(TrustDeviceInfo::class.java)
                }
                mRootView.getTrustDevicesSuccess()
            }
        })
    }

    fun getAuthStatus() {
        EpassSelfSDK.Builder().getAuthStatus(mApplication, object : GetAuthTypeStatusListener {
            override fun error(code: String?, message: String?) {
                // On error the stored flags keep their earlier values.
                mRootView.hideLoading()
            }

            override fun success(
                isSetVoice: Boolean,
                isSetFace: Boolean,
                isSetGesture: Boolean,
                isRealUserAuth: Boolean
            ) {
                // The log omits isRealUserAuth, but all four flags are saved below.
                Timber.tag("KeyPresenterLog").d("isSetVoice:"+isSetVoice+",isSetFace:"+isSetFace+",isSetGesture:"+isSetGesture)
                GlobalConfigDataManager.with()?.updateVoiceStatus(isSetVoice);
                GlobalConfigDataManager.with()?.updateFaceStatus(isSetFace);
                GlobalConfigDataManager.with()?.updateGestureStatus(isSetGesture);
                GlobalConfigDataManager.with()?.updateRealAuthNameStatus(isRealUserAuth);

                mRootView.hideLoading()
            }
        })
    }
}
