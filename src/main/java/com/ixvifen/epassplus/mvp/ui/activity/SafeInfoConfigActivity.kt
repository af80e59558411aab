/*
 * Shows the security settings screen, with rows for gesture, face, voice, fingerprint and login
 * password. initData wires the clicks and decides once which rows appear, using the enabled auth
 * types and the face and voice vendors. It also copies face data when storage permission is
 * already held, or offers to request it. Each onResume asks the presenter for the current status,
 * and the presenter answers through safeInfoStatus, which stores three flags that the row click
 * handlers read. Permission requests go through the presenter using the injected RxPermissions,
 * and results come back through the success, failed and never-ask callbacks below.
 */
package com.ixvifen.epassplus.mvp.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.provider.Settings
import android.view.View

import com.ixvifen.epassplus.R
import com.ixvifen.epassplus.app.utils.EpassPermissionUtils
import com.ixvifen.epassplus.app.utils.FaceFileCopyUtil
import com.ixvifen.epassplus.db.manager.AuthTypeDataManager
import com.ixvifen.epassplus.db.manager.FaceConfigDataManager
import com.ixvifen.epassplus.db.manager.VoiceConfigDataManager
import com.ixvifen.epassplus.di.component.DaggerSafeInfoConfigComponent
import com.ixvifen.epassplus.di.module.SafeInfoConfigModule
import com.ixvifen.epassplus.mvp.contract.SafeInfoConfigContract
import com.ixvifen.epassplus.mvp.presenter.SafeInfoConfigPresenter
import com.ixvifen.epassplus.mvp.ui.view.LoadingAlertDialog
import com.ixvifen.epassplus.mvp.ui.view.TwoButtonAlertDialog
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.tbruyelle.rxpermissions2.RxPermissions

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_safe_info_config.*
import me.jessyan.autosize.AutoSizeCompat

/**
 * 安全信息配置页面
 */
class SafeInfoConfigActivity : BaseActivity<SafeInfoConfigPresenter>(), SafeInfoConfigContract.View {
    /**
     * Created in initData, so showLoading or hideLoading called before initData would throw
     * because this lateinit property is not yet set.
     */
    private lateinit var mLoadingDialog: LoadingAlertDialog

    /**
     * Filled by the inject call in setupActivityComponent, and handed to the presenter through
     * getRxPermissions.
     */
    @Inject
    internal lateinit var mRxPermissions: RxPermissions

    /**
     * These three flags stay false until the first safeInfoStatus call, so a row tapped before
     * then shows its add dialog instead of opening its config screen.
     */
    private var mSetVoice = false

    private var mSetFace = false

    private var mSetGesture = false

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerSafeInfoConfigComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .safeInfoConfigModule(SafeInfoConfigModule(this))
                .build()
                .inject(this)
    }

    /**
     * Returns the layout resource id rather than setting the content view itself.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        // 配置沉浸式状态栏
        val configImmersionBar = ImmersionBar.with(this)
        // Each call only configures the bar, and init at the end applies the whole configuration,
        // so init must stay last.
        configImmersionBar.statusBarColor(R.color.colorPrimary)
        configImmersionBar.transparentStatusBar()
        configImmersionBar.statusBarDarkFont(true)//状态栏暗色字体
        configImmersionBar.init()
        return R.layout.activity_safe_info_config
    }

    override fun initData(savedInstanceState: Bundle?) {
        mLoadingDialog = LoadingAlertDialog(this, R.style.AlertActivity_AlertStyle)
        initClickListener()
        // Row visibility is decided only here, not on resume, while the set flags are refreshed on
        // every resume.
        checkAuthTypeIsExisted()//检查各个安全信息是否已存在
        // With storage permission the face data is copied right away. Without it the user gets a
        // dialog, and a later grant runs the same copy in filePermissionSuccess.
        if (EpassPermissionUtils.with().hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            FaceFileCopyUtil.with().copyFaceData(this)
        } else {
            showFileRequestDialog()
        }
    }

    /**
     * 显示文件存储权限申请弹框
     */
    private fun showFileRequestDialog() {
        val twoButtonAlertDialog = TwoButtonAlertDialog(this, R.style.AlertActivity_AlertStyle)
        twoButtonAlertDialog
                .setRightBtnText(getString(R.string.to_grant)) {
                    // The grant button leaves closing the dialog to the dialog itself; only the
                    // cancel button dismisses it explicitly.
                    mPresenter?.requestFilePermission()
                }
                .setLeftBtn(getString(R.string.cancel)) { twoButtonAlertDialog.dismiss() }
                .setMessage(getString(R.string.file_grant_hint))
                .setTitle(getString(R.string.dialog_hint_title))
                .setOutClickClose(true)
                .show()
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the screen returns to the front, for example after adding voice data in
        // VoiceAuthActivity, so the flags and arrows reflect the newly saved data.
        mPresenter?.getAuthStatus()
    }

    /**
     * 检查各种认证信息是否存在
     */
    private fun checkAuthTypeIsExisted() {
        // These three enabled-type checks decide whether a row may appear at all, and the vendor
        // values below can still hide face and voice.
        val authTypeIsHaveFace = AuthTypeDataManager.with().authTypeIsHaveFace()
        val authTypeIsHaveGesture = AuthTypeDataManager.with().authTypeIsHaveGesutre()
        val authTypeIsHaveVoice = AuthTypeDataManager.with().authTypeIsHaveVoice()
        //获取人脸和声纹的供应商
        val faceInfo = FaceConfigDataManager.with().getFaceInfo()
        val voiceInfo = VoiceConfigDataManager.with().getVoiceInfo()
        //根据设定为用户显示对应的安全项菜单
        if (authTypeIsHaveGesture) {
            // The gesture row depends only on its enabled flag and has no vendor check.
            gesture_layout.visibility = View.VISIBLE
        } else {
            gesture_layout.visibility = View.GONE
        }
        if (authTypeIsHaveFace) {
            //供应商为other时不显示人脸菜单
            if ("other" == faceInfo.maintainFaceVendor) {
                face_layout.visibility = View.GONE
            } else {
                face_layout.visibility = View.VISIBLE
            }
        } else {
            face_layout.visibility = View.GONE
        }
        if (authTypeIsHaveVoice) {
            // This VISIBLE is overwritten at once by the vendor check below, so the net result
            // matches face: visible only when enabled and the vendor is not "other".
            voice_layout.visibility = View.VISIBLE
            //供应商为other时不显示声纹菜单
            if ("other" == voiceInfo.maintainVoiceVendor) {
                voice_layout.visibility = View.GONE
            } else {
                voice_layout.visibility = View.VISIBLE
            }
        } else {
            voice_layout.visibility = View.GONE
        }
    }

    private fun initClickListener() {
        safe_config_back.setOnClickListener { killMyself() }
        // Opens the gesture config when gesture data is set, otherwise offers to add it;
        // mSetGesture comes from the latest safeInfoStatus.
        gesture_layout.setOnClickListener {
            if (mSetGesture) {
                startActivity(Intent(this, GestureInfoConfigActivity::class.java))
            } else {
                showAddGestureDialog()
            }
        }//手势菜单
        // Always opens the password screen, with no status check.
        login_password_layout.setOnClickListener { startActivity(Intent(this, ModifyLoginPasswordActivity::class.java)) }//修改账号密码
        voice_layout.setOnClickListener {
            if (mSetVoice) {
                startActivity(Intent(this, VoiceConfigActivity::class.java))
            } else {
                showAddVoiceDialog()
            }
        }//语音菜单
        face_layout.setOnClickListener {
            if (mSetFace) {
                startActivity(Intent(this, FaceConfigActivity::class.java))
            } else {
                showAddFaceDialog()
            }
        }//人脸菜单
        // Fingerprint has no stored flag and always shows the hint dialog pointing to system
        // settings.
        finger_layout.setOnClickListener { showFingerHintDialog() } //指纹菜单
    }

    /**
     * Every resource lookup first runs AutoSizeCompat's global density conversion on the base
     * resources. This keeps the screen adaptation applied wherever resources are read, including
     * by the dialogs built here.
     */
    override fun getResources(): Resources {
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        return super.getResources()
    }

    /**
     * 显示添加手势数据弹框
     */
    private fun showAddGestureDialog() {
        val twoButtonAlertDialog = TwoButtonAlertDialog(this, R.style.AlertActivity_AlertStyle)
        twoButtonAlertDialog
                .setRightBtnText(getString(R.string.add)) {
                    // Starts gesture entry in add mode, with extra "Name" set to "GesturesAdd" and
                    // a request code taken from GestureInfoConfigActivity; the flags are refreshed
                    // by onResume on return.
                    val intent = Intent(this, GestureAuthActivity::class.java)
                    intent.putExtra("Name", "GesturesAdd")
                    startActivityForResult(intent, GestureInfoConfigActivity.GESTURE_ADD_REQUEST_CODE)
                }
                .setLeftBtn(getString(R.string.cancel)) { }
                .setMessage(getString(R.string.no_gesture_data))
                .setTitle(getString(R.string.note))
                .setOutClickClose(false)
                .show()
    }

    /**
     * 显示添加声纹数据弹框
     */
    private fun showAddVoiceDialog() {
        val twoButtonAlertDialog = TwoButtonAlertDialog(this, R.style.AlertActivity_AlertStyle)
        twoButtonAlertDialog
                .setRightBtnText(getString(R.string.add)) {
                    // With the microphone already granted, voice entry opens directly in add mode;
                    // otherwise the grant dialog appears, and voicePermissionSuccess later opens
                    // the same screen with the same extra.
                    if (EpassPermissionUtils.with().hasPermission(this@SafeInfoConfigActivity, Manifest.permission.RECORD_AUDIO)) {
                        val intent = Intent(this@SafeInfoConfigActivity, VoiceAuthActivity::class.java)
                        intent.putExtra("Intent_into", "Intent_into_add")
                        startActivity(intent)
                    } else {
                        showVoiceRequestDialog()
                    }
                }
                .setLeftBtn(getString(R.string.cancel)) { }
                .setMessage(getString(R.string.no_voice_data))
                .setTitle(getString(R.string.note))
                .setOutClickClose(false)
                .show()
    }

    /**
     * 显示语音权限申请弹框
     */
    private fun showVoiceRequestDialog() {
        val twoButtonAlertDialog = TwoButtonAlertDialog(
                this@SafeInfoConfigActivity,
                R.style.AlertActivity_AlertStyle)
        twoButtonAlertDialog
                .setRightBtnText(getString(R.string.to_grant)) {
                    mPresenter?.requestVoicePermission()
                }
                .setLeftBtn(getString(R.string.cancel)) {
                    twoButtonAlertDialog.dismiss()
                }
                .setMessage(getString(R.string.voice_grant_hint))
                .setTitle(getString(R.string.dialog_hint_title))
                .setOutClickClose(true)
                .show()
    }

    /**
     * 显示添加人脸数据弹框
     */
    private fun showAddFaceDialog() {
        val twoButtonAlertDialog = TwoButtonAlertDialog(this, R.style.AlertActivity_AlertStyle)
        twoButtonAlertDialog
                .setRightBtnText(getString(R.string.add)) {
                    // Same pattern as voice: camera granted opens face entry in add mode,
                    // otherwise the grant dialog leads to cameraPermissionSuccess, which opens the
                    // same screen with the same extra.
                    if (EpassPermissionUtils.with().hasPermission(this@SafeInfoConfigActivity, Manifest.permission.CAMERA)) {
                        val intent = Intent(this@SafeInfoConfigActivity, FaceAuthActivity::class.java)
                        intent.putExtra("Intent_into", "Intent_into_add")
                        startActivity(intent)
                    } else {
                        showCameraRequestDialog()
                    }
                }
                .setLeftBtn(getString(R.string.cancel)) { }
                .setMessage(getString(R.string.no_face_data))
                .setTitle(getString(R.string.note))
                .setOutClickClose(false)
                .show()
    }

    /**
     * 显示相机权限申请弹框
     */
    private fun showCameraRequestDialog() {
        val twoButtonAlertDialog = TwoButtonAlertDialog(this, R.style.AlertActivity_AlertStyle)
        twoButtonAlertDialog
                .setRightBtnText(getString(R.string.to_grant)) {
                    mPresenter?.requestCameraPermission()
                }
                .setLeftBtn(getString(R.string.cancel)) { twoButtonAlertDialog.dismiss() }
                .setMessage(getString(R.string.face_camera_grant_hint))
                .setTitle(getString(R.string.dialog_hint_title))
                .setOutClickClose(true)
                .show()
    }

    /**
     * 显示指纹设置提示弹框,可跳转到系统设置页面
     */
    private fun showFingerHintDialog() {
        val twoButtonAlertDialog = TwoButtonAlertDialog(this, R.style.AlertActivity_AlertStyle)
        twoButtonAlertDialog
                .setRightBtnText(getString(R.string.text_goto)) {
                    // Opens the top-level system settings screen, from which the user must find
                    // the fingerprint setting.
                    val intent = Intent(Settings.ACTION_SETTINGS)
                    startActivity(intent)
                }
                .setLeftBtn(getString(R.string.cancel)) { }
                .setMessage(getString(R.string.is_goto_setting_page))
                .setTitle(getString(R.string.note))
                .setOutClickClose(false)
                .show()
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

    /**
     * Stores the flags for the row clicks and shows each row's arrow only when its data exists.
     * For example, (true, false, false) shows the voice arrow, hides the face and gesture arrows,
     * and makes a face tap show the add dialog.
     */
    override fun safeInfoStatus(isSetVoice: Boolean, isSetFace: Boolean, isSetGesture: Boolean) {
        this.mSetVoice = isSetVoice
        this.mSetFace = isSetFace
        this.mSetGesture = isSetGesture
        if (isSetVoice) {
            voice_layout_arrow.visibility = View.VISIBLE
        } else {
            voice_layout_arrow.visibility = View.GONE
        }
        if (isSetFace) {
            face_layout_arrow.visibility = View.VISIBLE
        } else {
            face_layout_arrow.visibility = View.GONE
        }
        if (isSetGesture) {
            gesture_layout_arrow.visibility = View.VISIBLE
        } else {
            gesture_layout_arrow.visibility = View.GONE
        }
    }

    override fun getActivity(): Activity {
        return this
    }

    /**
     * The presenter gets its permission requester through this view method rather than creating
     * one.
     */
    override fun getRxPermissions(): RxPermissions {
        return mRxPermissions
    }

    /**
     * Builds the same add-mode intent as the direct path in showAddFaceDialog, so face entry
     * starts the same way whether or not the grant was needed.
     */
    override fun cameraPermissionSuccess() {
        val intent = Intent(this, FaceAuthActivity::class.java)
        intent.putExtra("Intent_into", "Intent_into_add")
        startActivity(intent)
    }

    /**
     * Camera denial and never-ask both end in the same dialog with the camera text.
     */
    override fun cameraPermissionFaild() {
        EpassPermissionUtils.with().showCameraNeverAskDialog(this, getString(R.string.camera_text)
        )
    }

    override fun cameraPermissionNeverAsk() {
        EpassPermissionUtils.with().showCameraNeverAskDialog(this, getString(R.string.camera_text))
    }

    /**
     * Runs the same copy that initData performs when storage permission was already granted.
     */
    override fun filePermissionSuccess() {
        FaceFileCopyUtil.with().copyFaceData(this)
    }

    /**
     * File and voice denials reuse the camera never-ask dialog and differ only in the text string
     * passed in.
     */
    override fun filePermissionFaild() {
        EpassPermissionUtils.with().showCameraNeverAskDialog(this, getString(R.string.file_text))
    }

    override fun filePermissionNeverAsk() {
        EpassPermissionUtils.with().showCameraNeverAskDialog(this, getString(R.string.file_text))
    }

    /**
     * Voice denial and never-ask are handled the same way, both showing the dialog with the voice
     * text.
     */
    override fun voicePermissionFaild() {
        EpassPermissionUtils.with().showCameraNeverAskDialog(this, getString(R.string.voice_text))
    }

    override fun voicePermissionNeverAsk() {
        EpassPermissionUtils.with().showCameraNeverAskDialog(this, getString(R.string.voice_text))
    }

    /**
     * Opens voice entry with the same add-mode extra as the direct path in showAddVoiceDialog.
     */
    override fun voicePermissionSuccess() {
        val intent = Intent(
                this@SafeInfoConfigActivity,
                VoiceAuthActivity::class.java)
        intent.putExtra("Intent_into", "Intent_into_add")
        startActivity(intent)
    }
}
