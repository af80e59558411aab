/*
 * Lets the user choose how the app unlocks when it returns from the background, and after how many
 * minutes, and saves a choice only after an authentication passes. Each type and time button calls
 * checkThenSave. That method records the choice as pending and starts the matching check:
 * fingerprint through the presenter, face after a camera-permission request, or gesture through
 * GestureAuthActivity. All three outcomes arrive in singalResult, which saves the pending choice
 * locally, uploads it and refreshes the current-setting text. The face page sends no result back,
 * so mWaitFaceResult and a static field on FaceAuthActivity carry its outcome to onResume.
 */
package com.ixvifen.epassplus.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import com.ixvifen.epassplus.R
import com.ixvifen.epassplus.db.manager.GlobalConfigDataManager
import com.ixvifen.epassplus.di.component.DaggerUnlockConfigActivityComponent
import com.ixvifen.epassplus.di.module.UnlockConfigActivityModule
import com.ixvifen.epassplus.mvp.contract.UnlockConfigActivityContract
import com.ixvifen.epassplus.mvp.presenter.UnlockConfigActivityPresenter
import com.ixvifen.epassplus.mvp.ui.view.LoadingAlertDialog
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.tbruyelle.rxpermissions2.RxPermissions

import javax.inject.Inject

/**
 * 解锁设置：选择 APP 从后台返回时的解锁方式（指纹、人脸、手势或不解锁）与时间，修改前先用所选方式认证
 */
class UnlockConfigActivity : BaseActivity<UnlockConfigActivityPresenter>(), UnlockConfigActivityContract.View {

    @Inject
    internal lateinit var mRxPermissions: RxPermissions
    private lateinit var mLoadingDialog: LoadingAlertDialog

    /**
     * These are the current type and time. The defaults stand until getAppAwakeTypeSuccess is
     * first called with loaded or saved values.
     */
    private var mUnlockType = "none"
    private var mUnlockTime = "15"
    // 待认证的解锁方式与时间，认证通过后保存
    private var mPendingType = ""
    private var mPendingTime = "15"
    /**
     * True only while the face page is open, so onResume reads that page's result once and ignores
     * any other resume.
     */
    private var mWaitFaceResult = false

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerUnlockConfigActivityComponent
            .builder()
            .appComponent(appComponent)
            .unlockConfigActivityModule(UnlockConfigActivityModule(this))
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_unlock_config
    }

    override fun initData(savedInstanceState: Bundle?) {
        mLoadingDialog = LoadingAlertDialog(this, R.style.AlertActivity_AlertStyle)
        findViewById<TextView>(R.id.unlock_config_back).setOnClickListener { killMyself() }
        for ((type, id) in TYPE_BUTTONS) {
            // A type button keeps the current time. For example, tapping face while the time is
            // "5" starts a check for the pair ("face", "5").
            findViewById<TextView>(id).setOnClickListener { checkThenSave(type, mUnlockTime) }
        }
        for ((id, minutes) in listOf(R.id.unlock_time_1 to "1", R.id.unlock_time_5 to "5", R.id.unlock_time_15 to "15")) {
            // A time button keeps the current type. With fingerprint on, it still asks for a
            // fingerprint before the new time is saved; with type "none" it saves at once.
            findViewById<TextView>(id).setOnClickListener { checkThenSave(mUnlockType, minutes) }
        }
        // Asks the presenter for the stored setting so the current type, time and label can be
        // filled in.
        mPresenter?.getAppWakeUspType()
    }

    /**
     * 先认证再保存：新选的方式用其本身认证，关闭解锁用当前方式认证，当前未开启时直接保存
     */
    private fun checkThenSave(type: String, time: String) {
        mPendingType = type
        mPendingTime = time
        // Turning unlocking off ("none") is checked with the method now in use. If that method is
        // also "none", or the type is none of the three, the else branch saves without any check.
        when (if (type == "none") mUnlockType else type) {
            "fr" -> mPresenter?.frSignalAuth()
            "face" -> mPresenter?.requestCameraPermission()
            "gesture" -> {
                val intent = Intent(this, GestureAuthActivity::class.java)
                intent.putExtra("Name", GestureAuthActivity.INTENT_INTO_SIGNAL_FOR_UNLOCK)
                // The request code is matched in onActivityResult, which forwards the drawn
                // gesture for checking.
                startActivityForResult(intent, GESTURE_REQ_CODE)
            }
            else -> singalResult(true)
        }
    }

    /**
     * 保存到本地并上传；"none" 关闭后台解锁
     */
    private fun saveUnlockConfig(type: String, time: String) {
        GlobalConfigDataManager.with().updateUnlockAuthType(type)
        GlobalConfigDataManager.with().updateUnlockTimeValue(time)
        GlobalConfigDataManager.with().updateUnlockEnable(type != "none")
        GlobalConfigDataManager.with().updateUnlockTimePoint(System.currentTimeMillis().toString())
        // Uploaded as "enabled,type,time". Turning on fingerprint for 5 minutes sends "1,fr,5",
        // and turning off with time 5 sends "0,none,5".
        mPresenter?.uploadAppWakeUspType("${if (type == "none") 0 else 1},$type,$time")
        // Reuses the load callback to update the fields and the label, so the next choice starts
        // from the saved values.
        getAppAwakeTypeSuccess(type, time)
    }

    // 指纹识别失败后可再试，所以失败时保留待保存的设置
    private fun singalResult(result: Boolean) {
        // The empty check means a second success report after a save does nothing.
        if (result && mPendingType.isNotEmpty()) {
            saveUnlockConfig(mPendingType, mPendingTime)
            // Cleared after saving so a repeated success report cannot save the same choice twice.
            mPendingType = ""
        } else if (!result) {
            showMessage(getString(R.string.error_auth))
        }
    }

    override fun frSingalResult(result: Boolean) = singalResult(result)

    override fun faceSingalResult(result: Boolean) = singalResult(result)

    override fun gestureSingalResult(result: Boolean) = singalResult(result)

    override fun getAppAwakeTypeSuccess(type: String, time: String) {
        mUnlockType = type
        mUnlockTime = time
        // 显示该方式按钮上的名称
        val label = TYPE_BUTTONS[type]?.let { findViewById<TextView>(it).text } ?: type
        findViewById<TextView>(R.id.unlock_config_current).text = getString(R.string.unlock_config_current, label, time)
    }

    override fun cameraPermissionSuccess() {
        mWaitFaceResult = true
        // Reset before the page starts so that a true left over from an earlier face check cannot
        // count as this check's result.
        FaceAuthActivity.UNLOCK_FACE_AUTH_RESULT = false
        val intent = Intent(this, FaceAuthActivity::class.java)
        intent.putExtra("Intent_into", FaceAuthActivity.INTENT_INTO_SIGNAL_FOR_UNLOCK)
        startActivity(intent)
    }

    override fun cameraPermissionFaild() {
        showMessage(getString(R.string.refuse_premissions_hint))
    }

    override fun cameraPermissionNeverAsk() {
        showMessage(getString(R.string.refuse_premissions_hint))
    }

    /**
     * 人脸认证页不回传结果，返回时读取其记录的结果
     */
    override fun onResume() {
        super.onResume()
        if (mWaitFaceResult) {
            mWaitFaceResult = false
            faceSingalResult(FaceAuthActivity.UNLOCK_FACE_AUTH_RESULT)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 2 from the gesture page sends the gesture to the presenter. Any other
        // code leaves the pending choice untouched and shows nothing.
        if (requestCode == GESTURE_REQ_CODE && resultCode == 2) {
            showLoading()
            mPresenter?.signalGestureAuth(data?.getStringExtra(GestureAuthActivity.GESTURE_CONTENT))
        }
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun getRxPermissions(): RxPermissions {
        return mRxPermissions
    }

    override fun showLoading() {
        mLoadingDialog.show()
    }

    override fun hideLoading() {
        mLoadingDialog.dismiss()
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    companion object {
        /**
         * Ties the gesture page's result back to this screen in onActivityResult.
         */
        private const val GESTURE_REQ_CODE = 0x03
        // 各解锁方式与其按钮
        private val TYPE_BUTTONS = mapOf("none" to R.id.unlock_type_none, "fr" to R.id.unlock_type_fr,
                "face" to R.id.unlock_type_face, "gesture" to R.id.unlock_type_gesture)
    }
}
