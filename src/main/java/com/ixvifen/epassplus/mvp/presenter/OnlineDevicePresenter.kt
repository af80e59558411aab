/*
 * Presenter that lists and ends the user's login sessions through the self-service SDK and keeps
 * the local session table in step with the server. getSessions replaces every stored SessionInfo
 * with the server's list and tells the view to refresh, while logoutSession ends one session and
 * deletes its row by token. When the session request fails with the additional-auth code, a
 * one-button dialog wipes local account data, starts ActiveMainActivity and closes the app
 * manager's activities. Every SDK callback here ends by hiding the view's loading indicator, so
 * callers are expected to show it before calling.
 */
package com.ixvifen.epassplus.mvp.presenter

import android.app.Application
import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.garvotor.epassbase.api.EpassUtils
import com.garvotor.epassself.api.EpassSelfSDK
import com.garvotor.epassself.bean.ViewTokenResponse
import com.garvotor.epassself.callback.CommonResultListener
import com.garvotor.epassself.callback.GetViewTokenListener
import com.garvotor.epasswork.EpassWorkSDK
import com.ixvifen.epassplus.R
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
import com.ixvifen.epassplus.mvp.contract.OnlineDeviceContract
import com.ixvifen.epassplus.mvp.ui.activity.ActiveMainActivity
import com.ixvifen.epassplus.mvp.ui.view.OneButtonAlertDialog
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

@ActivityScope
class OnlineDevicePresenter @Inject
constructor(model: OnlineDeviceContract.Model, rootView: OnlineDeviceContract.View)
    : BasePresenter<OnlineDeviceContract.Model, OnlineDeviceContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager


    /**
     * 退出会话
     */
    fun logoutSession(token: String) {
        // The local row is deleted only inside success, so a failed server call leaves the stored
        // session and the view's list unchanged.
        EpassSelfSDK.Builder().logoutSession(mApplication,token,object :CommonResultListener{
            override fun success() {
                SessionDataManager.with().deleteSessionByToken(token)
                mRootView.logoutSessionSuccess()
                mRootView.hideLoading()
            }

            override fun error(code: String?, message: String?) {
                // A null or empty message shows nothing, but loading is still hidden so the view
                // never stays stuck on a spinner.
                if(!message.isNullOrEmpty())
                    mRootView.showMessage(message!!)
                mRootView.hideLoading()
            }

        })
    }

    /**
     * 获取登录会话
     */
    fun getSessions(activity: FragmentActivity) {
        EpassSelfSDK.Builder().getViewTokens(mApplication, object : GetViewTokenListener {
            override fun error(code: String?, message: String?) {
                // Only this exact error code opens the re-login dialog; the message is still shown
                // and loading hidden afterwards, as for any other error.
                if(code == "error.dispatchercenter.jwt.additional.auth")
                    showDeleteDialog(activity)
                if(!message.isNullOrEmpty())
                    mRootView.showMessage(message!!)
                mRootView.hideLoading()
            }

            override fun getSessions(deviceInfos: MutableList<ViewTokenResponse>?) {
                if (deviceInfos != null) {
                    // The table is emptied before inserting, so a session ended on another device
                    // does not linger locally; the rows then follow the server list in its order.
                    SessionDataManager.with().deleteAll(SessionInfo::class.java)
                    deviceInfos.indices.forEach {
                        val deviceInfo = deviceInfos[it]
                        val sessionInfo = SessionInfo(deviceInfo.deviceName, deviceInfo.usk, deviceInfo.lastActiveTime
                                , deviceInfo.userId.toString(), deviceInfo.device.toString(),deviceInfo.loginIp.toString())
                        SessionDataManager.with().addSession(sessionInfo)
                    }
                    mRootView.updateSessionsSuccess()
                } else {
                    // A null list keeps whatever sessions are already stored and still tells the
                    // view to refresh from them.
                    mRootView.updateSessionsSuccess()
                }
                mRootView.hideLoading()
            }
        })

    }

    /**
     * 重新登录提示
     */
    private fun showDeleteDialog(context: Context){
        // The single button runs logout before starting ActiveMainActivity, so the new screen
        // starts with the account tables already empty.
        OneButtonAlertDialog(context, R.style.AlertActivity_AlertStyle)
                .setLeftBtn(context.getString(R.string.user_logout_btn_text))
                { _ ->
                    logout(context)
                    context.startActivity(Intent(context, ActiveMainActivity::class.java))
                    // This uses the static AppManager instance, not the injected mAppManager
                    // field.
                    AppManager.getAppManager().killAll()
                }
                .setTitle(context.getString(R.string.logout_exit_title))
                .setMessage(context.getString(R.string.logout_exit_hint))
                .setOutClickClose(false)
                .show()
    }


    // Deletes all rows from each account-related table, resets the auth-type counters, passes an
    // empty JWT string to the work SDK and clears the user info held by EpassUtils; nothing here
    // talks to the server.
    private fun logout(context: Context){
        AuthAppDataManager.with().deleteAll(AuthApp::class.java)
        SessionDataManager.with().deleteAll(SessionInfo::class.java)
        TrustDeviceDataManager.with().deleteAll(TrustDeviceInfo::class.java)
        UserDataManager.with().deleteAll(UserInfo::class.java)
        GlobalConfigDataManager.with().deleteAll(GlobalConfig::class.java)
        NotifyMessageDataManager.with().deleteAll(NotifyMessage::class.java)
        VoiceConfigDataManager.with().deleteAll(VoiceInfo::class.java)
        FaceConfigDataManager.with().deleteAll(FaceInfo::class.java)
        AuthTypeDataManager.with().clearAllAuthTypeTimes()
        EpassWorkSDK.Builder().setJwtString(context, "")
        EpassUtils.get().clearUserInfo(context)
    }
}
