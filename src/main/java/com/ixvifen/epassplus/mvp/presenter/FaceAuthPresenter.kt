/*
 * Converts face bitmaps into Base64 strings and sends them to different authentication, linked
 * login, face enrollment and real-name checks, then reports each outcome to the view as a result
 * flag or message and hides the loading indicator. Every image path goes through bitmap2Bytes,
 * which reads the image format from FaceConfigDataManager on each call. Most flows hand the string
 * to an SDK builder and react in its callbacks. authExecute and realUserAuth instead run a model
 * Observable on the IO scheduler and handle the result on the main thread. The only shared state
 * is the injected fields.
 */
package com.ixvifen.epassplus.mvp.presenter

import android.app.Application
import android.graphics.Bitmap
import android.util.Base64

import com.garvotor.eaccount3.bean.DoAuthResponse
import com.garvotor.eaccount3.call.EpassAuthSDK
import com.garvotor.eaccount3.callback.AuthCallBackByMessage
import com.garvotor.eaccount3.callback.AuthCallByBindBack
import com.garvotor.eaccount3.callback.AuxAuthCallBackByMessage
import com.garvotor.eaccount3.callback.SingalAuthCallBack
import com.garvotor.epassbase.api.EpassBaseSDK
import com.garvotor.epassself.api.EpassSelfSDK
import com.garvotor.epassself.callback.CommonResultByMessageListener
import com.ixvifen.epassplus.R
import com.ixvifen.epassplus.app.utils.AuthListHelper
import com.ixvifen.epassplus.db.manager.FaceConfigDataManager
import com.ixvifen.epassplus.mvp.contract.FaceAuthContract
import com.ixvifen.epassplus.mvp.model.entity.AuthExecuteRsp
import com.ixvifen.epassplus.mvp.model.entity.BaseHttpResult
import com.ixvifen.epassplus.mvp.ui.activity.FaceAuthActivity
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.PermissionUtil
import com.jess.arms.utils.RxLifecycleUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.ByteArrayOutputStream

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import timber.log.Timber

/**
 * ================================================
 * 人脸认证界面相关
 * ================================================
 */
@ActivityScope
class FaceAuthPresenter @Inject constructor(model: FaceAuthContract.Model, rootView: FaceAuthContract.View) :
    BasePresenter<FaceAuthContract.Model, FaceAuthContract.View>(model, rootView) {
    /**
     * Passed to each ErrorHandleSubscriber and to PermissionUtil.launchCamera, so stream and
     * permission errors reach the same handler.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    /**
     * Used as the Context for most SDK calls and for looking up the cancel_auth string.
     */
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    /**辅助认证(人脸用户 如果非人脸用户 请使用其他接口进行认证)*/
    fun faceAuxAuth(faceData: Bitmap) {
        //转base64
        val base64Ecode = Base64.encodeToString(bitmap2Bytes(faceData), Base64.NO_WRAP)
        //辅助认证（非PASS系列功能登录）
        val auth = EpassAuthSDK.Builder()
        // The result is reported with useful set to "none", while authExecute passes through the
        // caller's value. Nothing here shows the loading indicator; both callbacks only hide it.
        auth.faceAuxAuth(mApplication, base64Ecode, object : AuxAuthCallBackByMessage {
            override fun auxAuthSuccess(message: String?, code: String?) {
                mRootView.hideLoading()
                mRootView.faceAuxAuthResult(true, useful = "none")
                if (message != null) {
                    mRootView.showMessage(message)
                }
            }

            // The error message is shown before the indicator is hidden, and a false aux result is
            // reported.
            override fun error(code: String, message: String) {
                mRootView.showMessage(message)
                mRootView.hideLoading()
                mRootView.faceAuxAuthResult(false, useful = "none")
            }

        })
    }

    /**首次登录的授权(使用人脸用户 如果非人脸用户 请使用其他接口进行认证)*/
    fun faceFirstAuth(faceData: Bitmap) {
        //转base64
        val base64Ecode = Base64.encodeToString(bitmap2Bytes(faceData), Base64.NO_WRAP)
        //首次登录授权
        val auth = EpassAuthSDK.Builder()
        auth.faceAuth(mApplication, base64Ecode, object : AuthCallBackByMessage {
            // When the SDK asks for device binding, only the indicator is hidden and
            // faceFirstAuthResult is not called.
            override fun needBindDevice(authType: String?, message: String?, code: String?) {
                mRootView.hideLoading()
            }

            override fun doAuthSuccess(authList: String?, authedList: String?, message: String?, code: String?) {
                //跳转到主页面
                mRootView.hideLoading()
                // Reports only a success flag; the authList and authedList values from the SDK are
                // not used here.
                mRootView.faceFirstAuthResult(true)
            }

            override fun error(code: String, message: String) {
                //隐藏人脸认证界面
                mRootView.faceFirstAuthResult(false)
                mRootView.hideLoading()
                mRootView.showMessage(message)
            }

        })
    }


    //多级联录
    fun fringerLinkAuth(){
        // The activity comes from AppManager.getAppManager() rather than the injected mAppManager.
        // It is passed both to the SDK and to AuthListHelper.
        val activity = AppManager.getAppManager().findActivity(FaceAuthActivity::class.java)
        val auth = EpassAuthSDK.Builder()
        auth.frLinkAuth(activity, object : AuthCallByBindBack {
            override fun doAuthSuccess(authList: String?, authedList: String?) {
                // The two values are compared with Kotlin structural equality. When they differ,
                // AuthListHelper.checkAuthList takes over the remaining steps and loginSuccess is
                // not called. When they are equal, including when both are null, login is treated
                // as complete.
                if (authList != authedList) {
                    val linkAuth = AuthListHelper.with()
                    linkAuth.checkAuthList(activity, authList, authedList)
                } else {
                    mRootView.loginSuccess()
                }
                mRootView.hideLoading()
            }

            // loginNeedBind is called only when additional info is present, because the mobile
            // number comes from it. The indicator is hidden either way.
            override fun needBindDevice(authType: String?, addtionalInfo: DoAuthResponse.AddtionalInfoBean?) {
                if (addtionalInfo != null)
                    mRootView.loginNeedBind(addtionalInfo.mobileNum)
                mRootView.hideLoading()
            }

            // On error this flow also clears the session through EpassBaseSDK. The face linked
            // flow below does not do this.
            override fun error(code: String?, message: String?) {
                mRootView.loginError(message)
                mRootView.hideLoading()
                val sdk = EpassBaseSDK.Builder()
                sdk.clearSession(activity)
            }
        })
    }


    //多级联录
    fun faceLinkAuth(faceData: Bitmap) {
        val activity = AppManager.getAppManager().findActivity(FaceAuthActivity::class.java)
        //转base64
        val base64Ecode = Base64.encodeToString(bitmap2Bytes(faceData), Base64.NO_WRAP)
        val auth = EpassAuthSDK.Builder()
        // The SDK call receives mApplication, but checkAuthList on success still receives the
        // activity found above.
        auth.linkFaceAuth(mApplication, base64Ecode, object : AuthCallByBindBack {
            override fun doAuthSuccess(authList: String?, authedList: String?) {

                if (authList != authedList) {
                    val linkAuth = AuthListHelper.with()
                    linkAuth.checkAuthList(activity, authList, authedList)
                } else {
                    mRootView.loginSuccess()
                }
                mRootView.hideLoading()
            }
            override fun needBindDevice(authType: String?, addtionalInfo: DoAuthResponse.AddtionalInfoBean?) {
                if (addtionalInfo != null)
                    mRootView.loginNeedBind(addtionalInfo.mobileNum)
                mRootView.hideLoading()
            }

            // Unlike fringerLinkAuth, an error here only reports and hides the indicator and
            // leaves the session in place.
            override fun error(code: String?, message: String?) {
                mRootView.loginError(message)
                mRootView.hideLoading()
            }
        })
    }


    /**
     * bitmap 转 byte
     */
    private fun bitmap2Bytes(bm: Bitmap?): ByteArray? {
        // The configured format is read before the null check, so the config lookup runs even for
        // a null bitmap.
        val format: String? = FaceConfigDataManager.with().getFaceInfo().getFaceFileFormat()
        // A null bitmap yields null instead of bytes. faceSignalAuth relies on this to detect a
        // cancelled capture.
        if (bm == null) return null
        val baos = ByteArrayOutputStream()
        if (format != null) {
            // Matching is exact and case-sensitive. "png" gives PNG, while "jpg", null, "PNG" or
            // any other value gives JPEG at quality 100. PNG is lossless, so the quality value
            // only matters for JPEG.
            when (format) {
                "jpg" -> {
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                    return baos.toByteArray()

                }
                "png" -> {
                    bm.compress(Bitmap.CompressFormat.PNG, 100, baos)
                    return baos.toByteArray()

                }
                else -> {
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                    return baos.toByteArray()

                }
            }
        } else {
            bm.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            return baos.toByteArray()
        }
    }

    /**
     * 人脸登录
     *
     * @param faceData
     */
    fun faceSignalAuth(faceData: Bitmap?, useage: String) {
        //转base64
        //1.转成byte流
        //2.转成base64
        val faceBytes = bitmap2Bytes(faceData)
        // A null bitmap gives null bytes, and encoding is skipped so the null can be handled
        // below.
        val base64Ecode = if (faceBytes == null) null else Base64.encodeToString(faceBytes, Base64.NO_WRAP)
        // A missing image is treated as a cancelled authentication. A false result is reported
        // with the same useage so the view can tell which flow ended.
        if (base64Ecode == null) {
            mRootView.showMessage(mApplication.getString(R.string.cancel_auth))
            mRootView.faceSingalResult(false, useage)
            return
        }
        // An empty byte array encodes to an empty string, which is treated the same as a missing
        // image.
        if (base64Ecode.isEmpty()) {
            mRootView.showMessage(mApplication.getString(R.string.cancel_auth))
            mRootView.faceSingalResult(false, useage)
            return
        }
        val auth = EpassAuthSDK.Builder()
        auth.faceSignalAuth(mApplication, base64Ecode, object : SingalAuthCallBack {
            // The SDK's boolean is passed through as is, so a success callback can still report
            // false.
            override fun signalAuthSuccess(authResult: Boolean) {
                mRootView.faceSingalResult(authResult, useage)
                mRootView.hideLoading()
            }

            // Every error reports false. A message is shown only when the SDK supplies one.
            override fun error(code: String?, message: String?) {
                //隐藏人脸认证界面
                mRootView.faceSingalResult(false, useage)

                if (message != null) {
                    mRootView.showMessage(message)
                }
                mRootView.hideLoading()
            }

        })
    }

    /**
     * 人脸添加
     *
     * @param faceDatas
     */
    fun addFaceData(faceDatas: List<Bitmap>) {
        val datas: MutableList<String> = ArrayList()

        //将人脸数据转换成base64格式
        var i = 0
        // Only the first faceRegisterNum bitmaps are encoded. For example, 5 bitmaps with
        // faceRegisterNum 3 encode indices 0 to 2 and send 3 strings. The loop still walks the
        // whole list.
        val faceRegisterNum: Int = FaceConfigDataManager.with().getFaceInfo().getFaceRegisterNum()
        for (imgBitmap in faceDatas) {

            if (i < faceRegisterNum) {
                //将原图转换成base64
                val base64Ecode = Base64.encodeToString(bitmap2Bytes(imgBitmap), Base64.NO_WRAP)
                datas.add(base64Ecode)
            }
            // i counts every bitmap, including skipped ones, so it matches the bitmap's position
            // in faceDatas.
            i++
        }
        // Logs how many images will actually be sent. This can be fewer than faceDatas.size.
        Timber.tag("FaceAuthActivityLog").d("datas.size:" + datas.size)
        val sdk = EpassSelfSDK.Builder()
        // The list is sent even when empty, for example when faceRegisterNum is 0 or below.
        sdk.addFace(mApplication, datas, object : CommonResultByMessageListener {
            override fun success(message: String?, tag: String?) {
                mRootView.hideLoading()
                //人脸新增成功
                mRootView.faceAddResult(true)
                // A success message is shown only when one is returned, after the success result
                // has been reported.
                if (message != null) {
                    mRootView.showMessage(message)
                }
            }

            override fun error(code: String?, message: String?) {

                if (message != null) {
                    mRootView.showMessage(message)
                }
                mRootView.hideLoading()
                //人脸新增失败
                mRootView.faceAddResult(false)
            }
        })
    }

    /**
     * 检查摄像头权限
     */
    fun requestCameraPermission() {
        // Maps the three permission outcomes to separate view callbacks. The view can then tell a
        // plain denial from a "never ask again" denial.
        val permission: PermissionUtil.RequestPermission = object : PermissionUtil.RequestPermission {
            override fun onRequestPermissionSuccess() { //request permission success, do something.
                mRootView.cameraPermissionSuccess()
            }

            override fun onRequestPermissionFailure(permissions: List<String>) { //request permission failed.
                mRootView.cameraPermissionFaild()
            }

            override fun onRequestPermissionFailureWithAskNeverAgain(permissions: List<String>) { //request permission failed and user disabled permissions with never asking again.
                mRootView.cameraPermissionNeverAsk()
            }
        }
        // Uses the view's RxPermissions instance, so the request is tied to the view's activity.
        PermissionUtil.launchCamera(permission, mRootView.getRxPermissions(), mErrorHandler)
    }


    /**
     *当前授权函数
     *@param type  当前授权二维码的authType
     *@param data  人脸图片信息
     */
    fun authExecute(type: String, data: Bitmap?, useful: String) {
        // Delegates to the four-argument overload with an empty reqID.
        authExecute(type, data, useful, "");
    }

    fun authExecute(type: String, data: Bitmap?, useful: String, reqID: String) {
        val base64Ecode = Base64.encodeToString(bitmap2Bytes(data), Base64.NO_WRAP)
        // The first subscribeOn puts the model request on the IO thread. The second makes
        // doOnSubscribe run on the main thread, so showLoading touches the UI safely. The
        // lifecycle binding disposes the request when the view's lifecycle ends.
        mModel.authExecute(type, base64Ecode, reqID)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable -> mRootView.showLoading() }//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<AuthExecuteRsp>(mErrorHandler) {
                    override fun onNext(t: AuthExecuteRsp) {
                        // Only status 200 counts as success. Any other status shows errorMessage
                        // when present and otherwise msg, then reports false with the caller's
                        // useful value.
                        if (t.status == 200) {
                            //授权成功
                            mRootView.faceAuxAuthResult(true, useful = useful)
                        } else {
                            if (t.errorMessage != null) {
                                mRootView.showMessage(t.errorMessage.toString())
                            } else {
                                mRootView.showMessage(t.msg.toString())
                            }
                            //授权失败
                            mRootView.faceAuxAuthResult(false, useful = useful)
                        }
                        // The indicator is also hidden by doFinally when the stream ends.
                        mRootView.hideLoading()
                    }

                    // On failure the error handler is notified, the loading indicator is hidden
                    // and a failed faceAuxAuthResult is reported.
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView.hideLoading()
                        mRootView.faceAuxAuthResult(false, useful = useful)
                    }

                })
    }


    /**
     * 实名认证
     */
    fun realUserAuth(reqID: String, faceImag: Bitmap?) {
        val base64Ecode = Base64.encodeToString(bitmap2Bytes(faceImag), Base64.NO_WRAP)
        mModel.realUserAuth(reqID, base64Ecode)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable -> mRootView.showLoading() }//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseHttpResult<Any>>(mErrorHandler) {
                    // The server message is shown only on failure. isSuccess is passed on either
                    // way.
                    override fun onNext(t: BaseHttpResult<Any>) {
                        if (!t.isSuccess) {
                            mRootView.showMessage(t.message)
                        }
                        mRootView.realNameAuth(t.isSuccess)
                        mRootView.hideLoading()
                    }

                    // super.onError is not called, so the RxErrorHandler is not notified. The view
                    // only gets a false realNameAuth result.
                    override fun onError(t: Throwable) {
                        mRootView.hideLoading()
                        mRootView.realNameAuth(false)
                    }
                })
    }

}
