/*
 * Presents the work screen's data and actions by pairing local database managers with the Epass
 * SDKs and an Rx-based model, and reports every result back through the `WorkContract.View`
 * callbacks. Some operations go through `EpassWorkSDK` or `EpassAuthSDK` listeners, such as
 * sub-accounts, encrypted strings, the authorized app list, AM tokens and fingerprint-link auth.
 * Others go through `mModel` observables that run upstream on the io scheduler and deliver on the
 * main thread. `getAuthedAppList` syncs the server's grouped app list into the local `AuthApp`
 * store. One specific JWT error code opens a dialog that wipes the local tables and restarts at
 * `ActiveMainActivity`. The SDK callbacks and Rx subscribers hide the loading indicator on both
 * their success and error paths.
 */
package com.ixvifen.epassplus.mvp.presenter

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.alibaba.fastjson.JSON
import com.garvotor.eaccount3.call.EpassAuthSDK
import com.garvotor.eaccount3.callback.AuthCallBack
import com.garvotor.epassbase.api.EpassBaseSDK
import com.garvotor.epassbase.api.EpassUtils
import com.garvotor.epasswork.EpassWorkSDK
import com.garvotor.epasswork.callback.RequestListener
import com.ixvifen.epassplus.R
import com.ixvifen.epassplus.app.utils.AuthAppJumpUtils
import com.ixvifen.epassplus.app.utils.AuthListHelper
import com.ixvifen.epassplus.db.manager.AuthAppDataManager
import com.ixvifen.epassplus.db.manager.AuthTypeDataManager
import com.ixvifen.epassplus.db.manager.FaceConfigDataManager
import com.ixvifen.epassplus.db.manager.GlobalConfigDataManager
import com.ixvifen.epassplus.db.manager.NotifyMessageDataManager
import com.ixvifen.epassplus.db.manager.SessionDataManager
import com.ixvifen.epassplus.db.manager.TrustDeviceDataManager
import com.ixvifen.epassplus.db.manager.UserDataManager
import com.ixvifen.epassplus.db.manager.VoiceConfigDataManager
import com.ixvifen.epassplus.db.table.AuthApp
import com.ixvifen.epassplus.db.table.FaceInfo
import com.ixvifen.epassplus.db.table.GlobalConfig
import com.ixvifen.epassplus.db.table.NotifyMessage
import com.ixvifen.epassplus.db.table.SessionInfo
import com.ixvifen.epassplus.db.table.TrustDeviceInfo
import com.ixvifen.epassplus.db.table.UserInfo
import com.ixvifen.epassplus.db.table.VoiceInfo
import com.ixvifen.epassplus.mvp.contract.WorkContract
import com.ixvifen.epassplus.mvp.model.entity.BaseHttpResult
import com.ixvifen.epassplus.mvp.model.entity.GetAppSubaccountRsp
import com.ixvifen.epassplus.mvp.model.entity.GetAuthAppListRsp
import com.ixvifen.epassplus.mvp.model.entity.WorkAppJsCallData
import com.ixvifen.epassplus.mvp.ui.activity.ActiveMainActivity
import com.ixvifen.epassplus.mvp.ui.activity.MainActivity
import com.ixvifen.epassplus.mvp.ui.view.OneButtonAlertDialog
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@FragmentScope
class WorkPresenter @Inject constructor(model: WorkContract.Model, rootView: WorkContract.View)
    : BasePresenter<WorkContract.Model, WorkContract.View>(model, rootView) {
    /**
     * Handed to each `ErrorHandleSubscriber` below, which receives any failure that reaches a
     * subscriber's `onError`.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    /**
     * Used as the context argument for the `EpassWorkSDK` calls.
     */
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    /**
     * Reads the session count synchronously from the local session table on the calling thread and
     * passes it straight to the view, with no network call.
     */
    fun getSessions() {
        val size = SessionDataManager.with().getSessionSum()
        mRootView.updateSessionsSuccess(size)
    }

    /**
     * Asks the work SDK for the sub-accounts of `app.appId`. The success result is parsed from its
     * string form as `GetAppSubaccountRsp`, and its `subAccounts` and `loginName` go to the view
     * together with the original app.
     */
    fun getAppSubAccount(app: AuthApp){
        val builder = EpassWorkSDK.Builder()
        builder.querySubAccount(mApplication,app.appId,object : RequestListener{
            override fun onCodeError(code: String?, message: String?) {
                // With a null or empty message, nothing is shown, but the loading indicator is
                // still hidden.
                if(!message.isNullOrEmpty()){
                    mRootView.showMessage(message!!)
                }
                mRootView.hideLoading()
            }

            override fun onSuccess(result: Any?) {
                mRootView.hideLoading()
                val rsp = JSON.parseObject(result.toString(),GetAppSubaccountRsp::class.java)
                mRootView.getSubAccountSuccess(app,rsp.subAccounts,rsp.loginName)
            }
        })
    }

    /**
     * Any error code is treated the same way: the message is passed to `getEncryptStringNeedAuth`.
     * On success, the result's string form is returned with the same app and sub-account, so the
     * view can match it to its request.
     */
    fun getEncryStringByAppId(app: AuthApp, subAccount: String) {
        val builder = EpassWorkSDK.Builder()
        builder.getEncryptString(mApplication,app.appId,subAccount,object : RequestListener{
            override fun onCodeError(code: String, message: String) {
                        mRootView.getEncryptStringNeedAuth(message)
                mRootView.hideLoading()
            }

            override fun onSuccess(result: Any?) {
                mRootView.getEncryptStringSuccess(app,subAccount,result.toString())
                mRootView.hideLoading()
            }

        })
    }

    /**
     * The success result is a JSON object whose keys are group names and whose values are arrays
     * of apps. For example, `{"g1":[a,b],"g2":[c]}` yields three `AuthApp` rows; a and b are
     * tagged "g1" and c is tagged "g2".
     */
    fun getAuthedAppList(activity: FragmentActivity) {
        val builder = EpassWorkSDK.Builder()
        builder.getAuthAppList(mApplication,object : RequestListener{
            override fun onCodeError(code: String?, message: String?) {
                // Only this exact code opens the forced-logout dialog. Every other error code just
                // hides the loading indicator.
                if(code=="error.dispatchercenter.jwt.additional.auth"){
                    showDeleteDialog(activity!!)
                }
                mRootView.hideLoading()
            }

            override fun onSuccess(result: Any) {
                mRootView.hideLoading()
                // each key maps to a JSON array of apps belonging to that group
                val mapData = JSON.parseObject(result.toString(),Map::class.java)
                val serverAuthApps = ArrayList<AuthApp>()
                for (item in mapData.entries){
                    val apps = JSON.parseArray(item.value.toString(),GetAuthAppListRsp::class.java)

                    for (appItem in apps){
                        // `AuthApp` is built positionally. `sortName` and `type` are each passed
                        // twice, and the group key comes last.
                        val app = AuthApp(appItem.sortName,
                                "",appItem.appIcon.toString(),
                                appItem.appId,
                                appItem.sortName,
                                appItem.h5Address,
                                appItem.downdloadAddr,
                                appItem.type,
                                appItem.androidProtocol,
                                appItem.downloadType,
                                false,
                                appItem.type,
                                appItem.redirectUri,
                                item.key.toString())
                        // Apps whose type is "1" stay out of the list handed to
                        // `deleteNoExistsApp`, though they are still stored on the next line.
                        if(app.type != "1"){
                            serverAuthApps.add(app)
                        }
                        // Every parsed app is stored, whatever its type.
                        AuthAppDataManager.with().addAuthApp(app)
                    }
                }
                // Runs only after all groups have been looped over, so it sees the combined list
                // from every key.
                AuthAppDataManager.with().deleteNoExistsApp(serverAuthApps)
                mRootView.getAuthedAppListSuccess()
            }
        })
    }
    /**
     * A single-button dialog that cannot be closed by tapping outside it
     * (`setOutClickClose(false)`), so its logout button is the only way out.
     */
    private fun showDeleteDialog(context: Context){
        val logoutDialog = OneButtonAlertDialog(context, R.style.AlertActivity_AlertStyle)
        logoutDialog.setLeftBtn(context.getString(R.string.user_logout_btn_text),object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Local data is wiped first, then `ActiveMainActivity` is started, and then
                // `killAll` is called on the app manager.
                logout(context)
                context.startActivity(Intent(context, ActiveMainActivity::class.java))
                AppManager.getAppManager().killAll()
            }
        })
        logoutDialog.setTitle(context.getString(R.string.logout_exit_title))
        logoutDialog.setMessage(context.getString(R.string.logout_exit_hint))
        logoutDialog.setOutClickClose(false)
        logoutDialog.show()
    }

    /**
     * Deletes every row of the app, session, trust-device, user, global-config, notification,
     * voice and face tables, and clears the auth-type times. It then calls the work SDK's
     * `setJwtString` and the base utils' `clearUserInfo`.
     */
    private fun logout(context: Context) {
        AuthAppDataManager.with().deleteAll(AuthApp::class.java)
        SessionDataManager.with().deleteAll(SessionInfo::class.java)
        TrustDeviceDataManager.with().deleteAll(TrustDeviceInfo::class.java)
        UserDataManager.with().deleteAll(UserInfo::class.java)
        GlobalConfigDataManager.with().deleteAll(GlobalConfig::class.java)
        NotifyMessageDataManager.with().deleteAll(NotifyMessage::class.java)
        VoiceConfigDataManager.with().deleteAll(VoiceInfo::class.java)
        FaceConfigDataManager.with().deleteAll(FaceInfo::class.java)
        AuthTypeDataManager.with().clearAllAuthTypeTimes()

        val builder = EpassWorkSDK.Builder()
        builder.setJwtString(context, "")

        val baseBuilder = EpassUtils.get()
        baseBuilder.clearUserInfo(context)
    }

    /**
     * Only `ip` is sent to the SDK. `authApp` is carried along so the success callback can pair
     * the token with the app it was requested for.
     */
    fun getAmToken(authApp: AuthApp, ip: String) {
        val builder = EpassWorkSDK.Builder()
        builder.getAmToken(mApplication,ip,object : RequestListener{
            override fun onCodeError(code: String?, message: String?) {
                if(!message.isNullOrEmpty()){
                    mRootView.showMessage(message!!)
                }
                mRootView.hideLoading()
            }

            override fun onSuccess(result: Any?) {
                 mRootView.getAmTokenSuccess(authApp,result.toString())
                mRootView.hideLoading()
            }
        })

    }


    /**
     * Finds the `MainActivity` instance through `AppManager` and runs fingerprint-link auth
     * against it.
     */
    fun fringerLinkAuth() {
        val activity = AppManager.getAppManager().findActivity(MainActivity::class.java)
        val builder = EpassAuthSDK.Builder()
        builder.frLinkAuth(activity,object : AuthCallBack{
            override fun doAuthSuccess(authList: String?, authedList: String?) {
                // Unequal lists go to `AuthListHelper` for further checks. Equal lists mean the
                // enhancement is complete and the view is told so.
                if(authList != authedList){
                   val authListHelper = AuthListHelper.with()
                    authListHelper.checkAuthList(activity!!,authList,authedList)
                }else{
                    mRootView.enhanceFrSuccess()
                }
                mRootView.hideLoading()
            }

            // The `authList` passed here is ignored; only the loading indicator is hidden.
            override fun needBindDevice(authList: String?) {
                mRootView.hideLoading()
            }

            override fun error(code: String?, message: String?) {
                // Any auth error clears the base SDK session for that activity before the loading
                // indicator is hidden.
                EpassBaseSDK.Builder().clearSession(activity)
                mRootView.hideLoading()
            }
        })
    }

    /**
     * Calls the model with the fixed values "code" and "1". The second `subscribeOn(main)` sits
     * after `doOnSubscribe`, so `showLoading` runs on the main thread, while the first
     * `subscribeOn(io)` still decides where the model's work runs. Because `doFinally`, `onNext`
     * and `onError` all call `hideLoading`, the view can get it more than once per request.
     */
    fun idAddAuth(redirect_uri: String,clientId: String) {
        mModel.isAddAuth("code","1",redirect_uri, clientId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(Consumer { mRootView.showLoading() })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseHttpResult<Any>>(mErrorHandler) {
                    override fun onNext(objectBaseHttpResult: BaseHttpResult<Any>) {
                        // Code "200" and code "301" each show their own message. Any other code
                        // shows nothing.
                        if (objectBaseHttpResult.code == "200") {
                            mRootView.showMessage("不需要增强认证")
                        } else if (objectBaseHttpResult.code == "301") {
                            mRootView.showMessage("需要增强认证")
                        }
                        mRootView.hideLoading()
                    }
                    // The loading indicator is hidden before delegating to `super`, which passes
                    // the error on to `mErrorHandler`.
                    override fun onError(t: Throwable) {
                        mRootView.hideLoading()
                        super.onError(t)
                    }
                })
    }

    /**
     * Same Rx setup as `idAddAuth`. A successful response must carry non-null data.
     */
    fun checkWorkAppType(clientId: String, type: String) {
        mModel.checkWorkAppType(clientId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(Consumer { mRootView.showLoading() })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseHttpResult<Boolean>>(mErrorHandler) {
                    override fun onNext(objectBaseHttpResult: BaseHttpResult<Boolean>) {

                        if (objectBaseHttpResult.isSuccess) {
                            // The flag is inverted before it reaches the view: server data `true`
                            // arrives as `false`, along with the untouched `clientId` and `type`.
                            mRootView.checkWorkAppType(!objectBaseHttpResult.data!! ,clientId,type)
                        } else {
                            // Only a "401" failure triggers the logout callback. Other non-success
                            // codes are silent apart from hiding the loading indicator.
                            if(objectBaseHttpResult.code == "401"){
                                mRootView.checkAppTypeLogOut()
                            }
                        }
                        mRootView.hideLoading()
                    }

                    override fun onError(t: Throwable) {
                        mRootView.hideLoading()
                        super.onError(t)
                    }
                })
    }

    /**
     * On success, the response data is a JSON string parsed as `WorkAppJsCallData`. Its `param` is
     * re-serialized to JSON and passed with `androidProtocol` to `jumpAppByEncrypt` for the given
     * activity.
     */
    fun workOpenApp(activity: FragmentActivity, clientId: String) {
        mModel.workOpenApp(clientId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(Consumer { mRootView.showLoading() })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseHttpResult<String>>(mErrorHandler) {
                    override fun onNext(objectBaseHttpResult: BaseHttpResult<String>) {

                        if (objectBaseHttpResult.isSuccess) {
                            // The try covers both the parse and the jump, so an exception from
                            // either shows the same parse-error message.
                            try {
                                val data = JSON.parseObject(objectBaseHttpResult.data, WorkAppJsCallData::class.java)
                                AuthAppJumpUtils.Holder().jumpAppByEncrypt(activity,
                                        data.androidProtocol,
                                        JSON.toJSONString(data.param))

                            }catch (e: Exception){
                                mRootView.showMessage("数据解析错误")
                            }


                        } else {
                            // A non-success response shows the server's own message.
                            mRootView.showMessage(objectBaseHttpResult.message)
                        }


                        mRootView.hideLoading()
                    }

                    override fun onError(t: Throwable) {
                        mRootView.hideLoading()
                        super.onError(t)
                    }
                })
    }

    /**
     * Same flow as `workOpenApp`, including the parse, jump and error handling; the only
     * difference is that the data comes from `mModel.thirdAppLogin`.
     */
    fun thirdAppLogin(activity: FragmentActivity, clientId: String) {
        mModel.thirdAppLogin(clientId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(Consumer { mRootView.showLoading() })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseHttpResult<String>>(mErrorHandler) {
                    override fun onNext(objectBaseHttpResult: BaseHttpResult<String>) {

                        if (objectBaseHttpResult.isSuccess) {
                            try {
                                val data = JSON.parseObject(objectBaseHttpResult.data, WorkAppJsCallData::class.java)
                                AuthAppJumpUtils.Holder().jumpAppByEncrypt(activity,
                                        data.androidProtocol,
                                        JSON.toJSONString(data.param))

                            }catch (e: Exception){
                                mRootView.showMessage("数据解析错误")
                            }


                        } else {
                            mRootView.showMessage(objectBaseHttpResult.message)
                        }


                        mRootView.hideLoading()
                    }

                    override fun onError(t: Throwable) {
                        mRootView.hideLoading()
                        super.onError(t)
                    }
                })
    }

}
