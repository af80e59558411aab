/*
 * Handles two fragment-level tasks: a logout that wipes local data and restarts at
 * ActiveMainActivity, and a camera-permission request whose outcome is relayed to the view. The
 * dialog's single button runs logout, launches ActiveMainActivity and then closes every activity
 * tracked by AppManager. The permission result arrives through one of three callbacks, each mapped
 * to one view method. The type string is handed back only on success.
 */
package com.ixvifen.epassplus.mvp.presenter

import android.app.Application
import android.content.Context
import android.content.Intent

import com.garvotor.epassbase.api.EpassUtils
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
import com.ixvifen.epassplus.mvp.contract.KeyContract
import com.ixvifen.epassplus.mvp.ui.activity.ActiveMainActivity
import com.ixvifen.epassplus.mvp.ui.view.OneButtonAlertDialog
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.PermissionUtil

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class KeyPresenter
@Inject
constructor(model: KeyContract.Model, rootView: KeyContract.View)
    : BasePresenter<KeyContract.Model, KeyContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    // Builds a dialog that tapping outside does not close, with one button that logs out and
    // restarts at ActiveMainActivity.
    private fun showDeleteDialog(context: Context) {
        OneButtonAlertDialog(context, R.style.AlertActivity_AlertStyle)
                .setLeftBtn(context.getString(R.string.user_logout_btn_text)) {
                    logout(context)
                    // startActivity only queues the launch, so the new activity is created after
                    // killAll has finished the activities tracked now.
                    context.startActivity(Intent(context, ActiveMainActivity::class.java))
                    AppManager.getAppManager().killAll()
                }
                .setTitle(context.getString(R.string.logout_exit_title))
                .setMessage(context.getString(R.string.logout_exit_hint))
                .setOutClickClose(false)
                .show()
    }

    // Deletes every row of eight tables and calls clearAllAuthTypeTimes on auth types instead of
    // deleting them. Then it clears the credentials held by the SDKs.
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

        // The work SDK's JWT is overwritten with an empty string, and EpassUtils then drops its
        // stored user info, both using the given context.
        EpassWorkSDK.Builder().setJwtString(context, "")
        EpassUtils.get().clearUserInfo(context)
    }

    // type does not choose the permission; it is only echoed back to cameraPermissionSuccess.
    fun requestCameraPermission(type: String) {
        val requestPermission = object : PermissionUtil.RequestPermission {
            override fun onRequestPermissionSuccess() {
                mRootView.cameraPermissionSuccess(type)
            }

            override fun onRequestPermissionFailure(permissions: List<String>) {
                mRootView.cameraPermissionFaild()
            }

            // Kept apart from a plain denial because asking again would show no system dialog once
            // the user chose never to be asked.
            override fun onRequestPermissionFailureWithAskNeverAgain(permissions: List<String>) {
                mRootView.cameraPermissionNeverAsk()
            }
        }
        // The view supplies RxPermissions because that object is bound to the screen that hosts
        // the system permission dialog.
        val rxPermissions = mRootView.getRxPermissions()

        // mErrorHandler receives errors raised in the permission stream, separately from the three
        // callbacks above.
        PermissionUtil.launchCamera(requestPermission, rxPermissions, mErrorHandler)
    }

}
