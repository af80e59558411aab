/*
 * Runs a camera liveness check that asks the user to open their mouth, then sends one captured
 * face to a presenter call chosen by the launch mode. In onResume the face-detect SDK is started
 * with a loading dialog showing. The SDK then calls back: onReady arms a single capture, onBitMap
 * keeps a half-scale frame (or, in add mode, collects three frames), and onComplete sends the
 * result to the presenter. The presenter answers through the view callbacks, which navigate, set
 * activity results, update stored config and close the screen. The mode string, the captured
 * bitmap and the capture flags are shared between these callbacks, and the companion holds a
 * process-wide unlock outcome.
 */
package com.ixvifen.epassplus.mvp.ui.activity

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView

import com.garvotor.epassbase.api.EpassBaseSDK
import com.ixvifen.epassplus.R
import com.ixvifen.epassplus.app.ActivityLifecycleCallbacksImpl
import com.ixvifen.epassplus.app.utils.AuthListHelper
import com.ixvifen.epassplus.app.utils.EpassPermissionUtils
import com.ixvifen.epassplus.db.manager.AuthTypeDataManager
import com.ixvifen.epassplus.db.manager.GlobalConfigDataManager
import com.ixvifen.epassplus.di.component.DaggerFaceAuthComponent
import com.ixvifen.epassplus.di.module.FaceAuthModule
import com.ixvifen.epassplus.mvp.contract.FaceAuthContract
import com.ixvifen.epassplus.mvp.presenter.FaceAuthPresenter
import com.ixvifen.epassplus.mvp.ui.view.LoadingAlertDialog
import com.ixvifen.epassplus.mvp.ui.view.TwoButtonAlertDialog
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.ArmsUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tzutalin.dlib.AutoFitTextureView
import com.tzutalin.dlib.FaceDetectListener
import com.tzutalin.dlib.RoundFrameLayout
import com.tzutalin.dlibtest.FaceDetectSDK

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.utils.AutoSizeUtils

import pl.droidsonroids.gif.GifImageView

import timber.log.Timber

/**
 * Serves as the presenter's view, as a layout listener for the camera preview and as the detection
 * SDK's listener; every callback here that touches views wraps that work in runOnUiThread.
 */
class FaceAuthActivity : BaseActivity<FaceAuthPresenter>(), FaceAuthContract.View, ViewTreeObserver.OnGlobalLayoutListener,
        FaceDetectListener {
    /**
     * Built only in initAnimation, which runs from the delayed block in cameraPermissionSuccess.
     */
    private lateinit var mRotateAnim: RotateAnimation
    private lateinit var insertFrameLayout: RoundFrameLayout//属性
    /**
     * Launch mode chosen in initData; onComplete, onBitMap, onBackPressed and loginSuccess all
     * branch on it.
     */
    lateinit var mIntentName: String //当前页面类型
    /**
     * Assigned only when the "reqID" extra is present; read by the two ID-card branches of
     * onComplete.
     */
    private lateinit var mReqID: String//请求ID

    /**
     * Filled by Dagger in setupActivityComponent and handed out through getRxPermissions.
     */
    @Inject
    internal lateinit var mRxPermissions: RxPermissions

    /**
     * In add mode, frames are appended 500 ms after they arrive until three are held, and then the
     * whole list goes to addFaceData.
     */
    val mFaces: ArrayList<Bitmap> = ArrayList<Bitmap>() //人脸模型收集处理数组

    /**
     * Set by onReady and cleared by the next onBitMap outside add mode, so each ready signal
     * stores exactly one frame.
     */
    var isSignalCapture: Boolean = false//通知信号抓图
    /**
     * Half-scale copy of the captured frame; while it is null, every onComplete branch that needs
     * it does nothing.
     */
    var mTempBitMap: Bitmap? = null//人脸信号暂存

    private lateinit var mLoadingDialog: LoadingAlertDialog

    /**
     * Set by onComplete; add mode clears it as it sends the three frames, so addFaceData fires
     * once per completion.
     */
    var isCompleteCheck: Boolean = false//拍照准备


    companion object {
        /**
         * Process-wide outcome of the unlock flow: set to the presenter's result in
         * faceSingalResult, or false when back is pressed.
         */
        var UNLOCK_FACE_AUTH_RESULT = false

        /**
         * Usage tags passed to faceSignalAuth and echoed back as the useage argument of
         * faceSingalResult.
         */
        const val SINGLE_FOR_AWAKE = "awake"
        const val SINGLE_FOR_UNLOCK = "unlock"
        const val SINGLE_FOR_DELETE = "delete"
        const val SINGLE_FOR_ID_CARD = "idCard"

        /**
         * INTENT_INTO is the extra key; the constants after it are its values. INTENT_INTO_WORK is
         * never read from the extra, because it is chosen when the intent carries a data URI.
         */
        const val INTENT_INTO = "Intent_into"
        const val INTENT_INTO_FIRST = "Intent_into_first"
        const val INTENT_INTO_AUX = "Intent_into_aux"
        const val INTENT_INTO_WORK = "INTENT_INTO_WORK"
        const val INTENT_INTO_SIGNAL_FOR_AWAKE = "INTENT_INTO_SIGNAL_FOR_AWAKE"
        const val INTENT_INTO_SIGNAL_FOR_UNLOCK = "INTENT_INTO_SIGNAL_FOR_UNLOCK"
        const val INTENT_INTO_SINGLE = "Intent_into_single"
        const val INTENT_INTO_LINK_FOR_ENHANCE = "Intent_into_link_enhance"
        const val INTENT_INTO_ADD = "Intent_into_add"
        const val INTENT_INTO_LINK = "Intent_into_link"
        const val INTENT_INTO_ID_CARD = "Intent_into_add_id_card"
        const val INTENT_INTO_ID_CARD_REG = "Intent_into_add_id_card_reg"
    }


    /**
     * Injects mRxPermissions and the presenter; FaceAuthModule receives this activity as the view.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerFaceAuthComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .faceAuthModule(FaceAuthModule(this))
                .build()
                .inject(this)
    }

    /**
     * Sets a transparent status bar with dark icons and returns the layout resource for the
     * screen.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        val bar: ImmersionBar = ImmersionBar.with(this)
        bar.statusBarColor(R.color.colorPrimary)
        bar.transparentStatusBar()
        bar.statusBarDarkFont(true)
        bar.init()
        return R.layout.activity_face_auth


    }

    /**
     * Spins face_auth_circle around its own centre from 0 to 360 degrees every 2000 ms at constant
     * speed; a repeat count of -1 makes it loop until the view is gone.
     */
    private fun initAnimation() {
        mRotateAnim = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        //设置动画执行完最后的状态
        //true表示保持动画结束时的最后状态, false表示恢复默认状态
        mRotateAnim.setFillAfter(false)
        mRotateAnim.setDuration(2000)  //设置动画执行时间
        mRotateAnim.setInterpolator(LinearInterpolator())  //匀速插值器
        mRotateAnim.setRepeatCount(-1)   //设置动画重复执行的次数
        val mViewRotate = findViewById<ImageView>(R.id.face_auth_circle)
        mViewRotate.startAnimation(mRotateAnim)
    }

    /**
     * An intent with a data URI always means work mode; otherwise the mode comes from the
     * INTENT_INTO extra.
     */
    override fun initData(savedInstanceState: Bundle?) {

        mIntentName = if (intent.data != null) {
            INTENT_INTO_WORK
        } else {
            intent.getStringExtra(INTENT_INTO)
        }
        // Without this guard mReqID stays uninitialised; it is read only by the ID-card modes.
        if (intent.getStringExtra("reqID") != null) {
            mReqID = intent.getStringExtra("reqID")

        }

        mLoadingDialog = LoadingAlertDialog(this, R.style.AlertActivity_AlertStyle)

        // If the camera permission is missing, the user is prompted, and the request's outcome
        // comes back through cameraPermissionSuccess, cameraPermissionFaild or
        // cameraPermissionNeverAsk.
        if (!EpassPermissionUtils.with().hasPermission(this, Manifest.permission.CAMERA)) {
            showCameraRequestDialog()
        }
        //返回键
        findViewById<ImageView>(R.id.face_auth_back).setOnClickListener {

            onBackPressed()
        }
    }

    /**
     * The right button asks the presenter to request the camera permission. The left button and an
     * outside tap only dismiss the dialog and leave the screen open without a camera.
     */
    private fun showCameraRequestDialog() {
        val dialog = TwoButtonAlertDialog(this, R.style.AlertActivity_AlertStyle)
        dialog.setRightBtnText(this.getString(R.string.to_grant),
                        View.OnClickListener {
                            mPresenter?.requestCameraPermission()
                        })
                .setLeftBtn(this.getString(R.string.cancel), View.OnClickListener {
                    dialog.dismiss()
                })
                .setMessage(this.getString(R.string.face_camera_grant_hint))
                .setTitle(this.getString(R.string.dialog_hint_title))
                .setOutClickClose(true)
                .show()

    }

    /**
     * 相机预览布局完成后设置圆角半径并裁剪为圆形
     */
    override fun onGlobalLayout() {

        // The listener removes itself first, so the rounding runs once per registration; onResume
        // registers it again on every resume.
        val mfr_camera_view_layout = findViewById<AutoFitTextureView>(R.id.fr_camera_view)
        mfr_camera_view_layout.getViewTreeObserver().removeOnGlobalLayoutListener(this)
        val cameraLayout = findViewById<RoundFrameLayout>(R.id.fr_camera_view_layout)
        // 377 is in AutoSize mm units, converted to pixels for the current density before the
        // layout is clipped to a circle.
        cameraLayout.radius = AutoSizeUtils.mm2px(this, 377f)
        findViewById<RoundFrameLayout>(R.id.fr_camera_view_layout).turnRound()
    }


    override fun onStart() {
        super.onStart()

        // Forwards the lifecycle to the detection SDK, which onPause and onDestroy below mirror.
        FaceDetectSDK.with().onStart()

        Timber.tag("isAppBackground").d("FaceAuthActivity：onStart")

    }

    override fun onResume() {
        super.onResume()
        // Order matters: the other-auth listener first, then the spinner, which stays up until
        // onReady hides it, then SDK init with the preview surface.
        initAuthListListener()//监听其他认证方式

        showLoading()//首次进入要加上转圈

        // Motion code 1 is the mouth-opening check, as the mapping in onMotionCheckStart shows;
        // only this motion is requested.
        val mDetectFuntionList = ArrayList<Int>()
        mDetectFuntionList.add(1)//开启嘴检测
        FaceDetectSDK.with().setFaceDetectListener(this).setMotionList(mDetectFuntionList, true).init(this, findViewById<AutoFitTextureView>(R.id.fr_camera_view))

        val viewTreeObserver = findViewById<AutoFitTextureView>(R.id.fr_camera_view).viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(this)
        Timber.tag("isAppBackground").d("FaceAuthActivity：onResume")
    }


    override fun onPause() {
        super.onPause()

        FaceDetectSDK.with().onPause()
        Timber.tag("isAppBackground").d("FaceAuthActivity：onPause")

    }

    /**
     * Registers on the shared helper on every resume. "fr" runs the presenter's fringerLinkAuth
     * behind the spinner, "voice" and "gesture" open the next screen in link mode and close this
     * one, and any other value is ignored.
     */
    private fun initAuthListListener() {
        AuthListHelper.with()
                .setAuthListNextTypeListener(object : AuthListHelper.AuthListNextType {
                    override fun authListSuccess(nextAuthType: String) {

                        when (nextAuthType) {
                            "fr" -> {
                                showLoading()
                                mPresenter?.fringerLinkAuth()

                            }
                            "voice" -> {
                                startActivity(
                                        Intent(this@FaceAuthActivity, VoiceAuthActivity::class.java)
                                                .putExtra(INTENT_INTO, INTENT_INTO_LINK)
                                )
                                killMyself()

                            }
                            "gesture" -> {
                                // The gesture screen receives the mode under the "Name" key, not
                                // INTENT_INTO.
                                startActivity(
                                        Intent(this@FaceAuthActivity, GestureAuthActivity::class.java)
                                                .putExtra("Name", INTENT_INTO_LINK)
                                )
                                killMyself()

                            }
                        }

                    }
                })
    }


    /**
     * Whenever the screen stops, it finishes, so leaving it ends the attempt; the auth-trigger
     * flag is reset with it.
     */
    override fun onStop() {
        super.onStop()
        finish()
        Timber.tag("isAppBackground").d("FaceAuthActivity：onStop")
        ActivityLifecycleCallbacksImpl.isTriggerAuth = false

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the detection SDK after the activity is torn down.
        FaceDetectSDK.with().onDestroy()
        Timber.tag("isAppBackground").d("FaceAuthActivity：onDestroy")
    }

    /**
     * A single dialog is used both for the first camera wait and while a presenter call is
     * pending.
     */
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
     * Shows the prompt for motion 1 (mouth), 2 (eye) or 3 (head); for any other code the hint
     * views become visible but keep their previous content.
     */
    override fun onMotionCheckStart(motion: Int) {
        runOnUiThread {
            findViewById<GifImageView>(R.id.face_hint_gif).visibility = View.VISIBLE
            findViewById<TextView>(R.id.face_hint_bottom).visibility = View.VISIBLE
            when (motion) {
                1 -> {//张嘴播放
                    findViewById<GifImageView>(R.id.face_hint_gif).setImageResource(R.mipmap.face_hint_mouth)
                    findViewById<TextView>(R.id.face_hint_bottom).text = getString(R.string.dlib_face_open_mouth)//张嘴播放
                }
                2 -> {//眨眼播放
                    findViewById<GifImageView>(R.id.face_hint_gif).setImageResource(R.mipmap.face_hint_eye)
                    findViewById<TextView>(R.id.face_hint_bottom).text = getString(R.string.dlib_face_eye)//眨眼播放
                }
                3 -> {//摇头播放
                    findViewById<GifImageView>(R.id.face_hint_gif).setImageResource(R.mipmap.face_hint_head)
                    findViewById<TextView>(R.id.face_hint_bottom).text = getString(R.string.dlib_face_head)//摇头播放
                }

            }

        }
    }

    /**
     * Marks capture as complete, swaps the hints for the done message and sends mTempBitMap to the
     * presenter call that matches the mode.
     */
    override fun onComplete() {

        runOnUiThread {
            Timber.tag("FaceAuthActivityLog").d("Complete")
            isCompleteCheck = true//收集照片完毕
            //隐藏画面
            findViewById<TextView>(R.id.face_hint).text = getString(R.string.dlib_face_ok_already)
            findViewById<GifImageView>(R.id.face_hint_gif).visibility = View.INVISIBLE//隐藏手势图片表明开始检测
            findViewById<TextView>(R.id.face_hint_bottom).visibility = View.INVISIBLE//隐藏手势文字表明开始检测


            when (mIntentName) {
                INTENT_INTO_FIRST -> {//首次注册
                    mTempBitMap?.let {
                        //页面加上菊花ui
                        showLoading()
                        mPresenter?.faceFirstAuth(it)//收集单一数据
                    }
                }
                // Add mode sends nothing here; onBitMap sends its three frames once
                // isCompleteCheck is true.
                INTENT_INTO_ADD -> {//收集三张图片比较特殊

                }
                INTENT_INTO_LINK, INTENT_INTO_LINK_FOR_ENHANCE -> {//第一阶段
                    mTempBitMap?.let {
                        //页面加上菊花ui
                        showLoading()
                        mPresenter?.faceLinkAuth(it)//收集单一数据
                    }
                }

                INTENT_INTO_SINGLE -> {//单一收集
                    mTempBitMap?.let {
                        //页面加上菊花ui
                        showLoading()
                        // Usage SINGLE_FOR_DELETE routes the result to the delete branch of
                        // faceSingalResult.
                        mPresenter?.faceSignalAuth(it, SINGLE_FOR_DELETE)
                    }
                }

                INTENT_INTO_SIGNAL_FOR_AWAKE -> {//单一收集--关机
                    mTempBitMap?.let {
                        //页面加上菊花ui
                        showLoading()
                        mPresenter?.faceSignalAuth(it, SINGLE_FOR_AWAKE)
                    }
                }


                INTENT_INTO_SIGNAL_FOR_UNLOCK -> {//单一收集--关机--解锁
                    mTempBitMap?.let {
                        //页面加上菊花ui
                        showLoading()
                        mPresenter?.faceSignalAuth(it, SINGLE_FOR_UNLOCK)
                    }
                }

                // Uses the "CARD_FACE" usage, which faceAuxAuthResult recognises, together with
                // the request id from the launch intent.
                INTENT_INTO_ID_CARD -> {//证件相关询
                    mTempBitMap?.let {
                        showLoading()
                        mPresenter?.authExecute("idCardFace", it, "CARD_FACE", mReqID)
                    }
                }

                INTENT_INTO_ID_CARD_REG -> {//证件业务注册
                    if (mTempBitMap != null) {
                        showLoading()
                        // The result comes back through realNameAuth.
                        mPresenter?.realUserAuth(mReqID, mTempBitMap!!)//实名注册
                    }
                }

                INTENT_INTO_AUX -> {//辅助收集
                    mTempBitMap?.let {
                        showLoading()
                        // For aux and work modes the mode string itself is the usage, which
                        // faceAuxAuthResult switches on.
                        mPresenter?.authExecute("face", it, mIntentName)
                    }
                }
                INTENT_INTO_WORK -> {//工作收集
                    mTempBitMap?.let {
                        showLoading()
                        mPresenter?.authExecute("face", it, mIntentName)
                    }
                }

            }

        }
    }

    /**
     * Hides the spinner shown in onResume and arms the capture of a single frame.
     */
    override fun onReady() {
        runOnUiThread {
            hideLoading()
            isSignalCapture = true //通知抓图
            Timber.tag("FaceAuthActivityLog").d("MotionReady")
        }

    }

    /**
     * The three known motions all set the same prompt text; other codes are ignored.
     */
    override fun onActionMotion(motion: Int) {
        when (motion) {
            1 -> {//张嘴播放
                runOnUiThread {
                    Timber.tag("FaceAuthActivityLog").d("MotionMouth")
                    findViewById<TextView>(R.id.face_hint).text = getString(R.string.dlib_face_bottom_hint)
                }
            }
            3 -> {//摇头播放
                runOnUiThread {
                    findViewById<TextView>(R.id.face_hint).text = getString(R.string.dlib_face_bottom_hint)
                }
            }
            2 -> {//眨眼播放
                runOnUiThread {
                    findViewById<TextView>(R.id.face_hint).text = getString(R.string.dlib_face_bottom_hint)
                }
            }

        }

    }

    /**
     * Add mode checks whether to send before it queues the new append. Frames 1 to 3 each enter
     * the list 500 ms after they arrive. Once the list holds three and onComplete has set
     * isCompleteCheck, the next frame triggers addFaceData.
     */
    override fun onBitMap(bitmap: Bitmap) {

        runOnUiThread {
            //当前加载图片活体检测验证成功图像
            when (mIntentName) {
                INTENT_INTO_ADD -> {
                    if (mFaces.size == 3) {
                        if (isCompleteCheck) {
                            isCompleteCheck = false
                            //页面加上菊花ui
                            showLoading()
                            mPresenter?.addFaceData(mFaces)
                        }
                    }

                    Handler().postDelayed({
                        // The delayed blocks run one after another on the main thread, so this
                        // size check keeps the list at three at most.
                        if (mFaces.size < 3) {
                            Timber.tag("FaceAuthActivityLog").d("mFaces.add(bitmap)")
                            mFaces.add(bitmap)
                        }
                    }, 500)

                }
                else -> {
                    if (isSignalCapture) {
                        // Only the first frame after onReady is kept, scaled to half size.
                        mTempBitMap = bitmapCompress(bitmap)//压缩为0.5
                        isSignalCapture = false
                    }
                }
            }
        }

    }

    /**
     * Applies AutoSize's density conversion before each resource lookup, so mm-based sizes such as
     * the camera radius resolve the same way everywhere.
     */
    override fun getResources(): Resources {
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        return super.getResources()
    }

    /**
     * Enhance mode returns a result code to its caller; every other mode opens the main screen.
     */
    override fun loginSuccess() {
        //去主页
        when (mIntentName) {
            INTENT_INTO_LINK_FOR_ENHANCE -> {

                val message = getString(R.string.auth_success)
                showMessage(message)
                setResult(MainActivity.INTENT_ENHANCE_FACE_RESULT_CODE)
                finish()
            }
            else -> {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
    }

    /**
     * Shows the message when one is given, clears the SDK session and closes.
     */
    override fun loginError(msg: String?) {
        msg?.let { showMessage(it) }
        EpassBaseSDK.Builder().clearSession(this)//清除SESSION变量
        killMyself()//销毁自己
    }

    override fun loginNeedBind(mobile: String) {
        // An empty mobile number leaves this screen open with nothing launched.
        if (mobile.length > 0) {
            startActivity(Intent(this, BindDeviceActivityActivity::class.java)
                    .putExtra("MOBILE", mobile)
                    .putExtra("intent_into", "intent_into_add")//需要招新绑定
            )
            killMyself()//销毁自己
        }
    }

    /**
     * Back handling depends on the mode. Awake mode closes every activity instead of calling
     * super, unlock mode records a failed unlock, and delete mode counts as a failed
     * authentication.
     */
    override fun onBackPressed() {
        when (mIntentName) {
            INTENT_INTO_LINK_FOR_ENHANCE -> {
                super.onBackPressed()

            }
            INTENT_INTO_LINK -> {

                super.onBackPressed()
                EpassBaseSDK.Builder().clearSession(this)//清除SESSION变量
            }
            INTENT_INTO_SIGNAL_FOR_AWAKE -> {//点击关机,直杀所有页面
                AppManager.getAppManager().killAll()//销毁所有
                ActivityLifecycleCallbacksImpl.isTriggerAuth = false

            }
            INTENT_INTO_SIGNAL_FOR_UNLOCK -> {
                UNLOCK_FACE_AUTH_RESULT = false
                killMyself()
            }
            INTENT_INTO_SINGLE -> {//删除用途,返回即视为认证失败
                val message = getString(R.string.error_auth)
                showMessage(message)
                killMyself()
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    /**
     * Awake success resets the trigger flag, stores the unlock time and closes. Awake failure
     * closes every activity and resets the flag after 1000 ms. Unlock stores the result, delete
     * sets a result code or shows an error, and an unknown usage does nothing.
     */
    override fun faceSingalResult(result: Boolean, useage: String) {
        when (useage) {
            SINGLE_FOR_AWAKE -> {//工作关机
                if (result) {
                    ActivityLifecycleCallbacksImpl.isTriggerAuth = false//恢复APP第一次执行初始值
                    updateUnlockTimePoint()
                    killMyself()
                } else {
                    AppManager.getAppManager().killAll()//销毁所有
                    Handler().postDelayed({
                        ActivityLifecycleCallbacksImpl.isTriggerAuth = false//恢复APP第一次执行初始值
                    }, 1000)
                }


            }
            SINGLE_FOR_UNLOCK -> {//开机解锁成功与否
                UNLOCK_FACE_AUTH_RESULT = result
                killMyself()
            }

            SINGLE_FOR_DELETE -> {//删除密码
                if (result) {
                    setResult(FaceConfigActivity.INTENT_FACE_DELETE_RESULT_CODE)
                    killMyself()

                } else {
                    val message = getString(R.string.error_auth)
                    showMessage(message)
                    killMyself()
                }
            }
        }
    }


    /**
     * Success opens the main screen; both outcomes close this one.
     */
    override fun faceFirstAuthResult(result: Boolean) {
        if (result) {
            //完成首次绑定跳转至主页
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            finish()
        }
    }


    /**
     * Stores the current epoch time in milliseconds as a decimal string.
     */
    private fun updateUnlockTimePoint() {
        val currentTimeMillis = System.currentTimeMillis()
        Timber.tag("isAppBackground").d("FACE 更新解锁设置判定时间")
        GlobalConfigDataManager.with().updateUnlockTimePoint(currentTimeMillis.toString())
    }

    /**
     * Success shows a toast, then "CARD_FACE" and work mode finish, and aux mode increments the
     * stored face usage count. killMyself runs afterwards on every outcome.
     */
    override fun faceAuxAuthResult(result: Boolean, useful: String) {
        if (result) {
            val message = getString(R.string.auth_success)
            showMessage(message)
            when (useful) {
                "CARD_FACE" -> {
                    finish()//返回上一页
                }
                INTENT_INTO_AUX -> {
                    AuthTypeDataManager.with().authTypeTimesAddOne("face")
                }
                INTENT_INTO_WORK -> {
                    finish()//返回上一页
                }
            }
        }
        killMyself()
    }

    /**
     * On success the edit time is stored formatted as "yyyy-MM-dd HH:mm:ss" in the default locale;
     * the screen closes on either outcome.
     */
    override fun faceAddResult(result: Boolean) {
        if (result) {
            val message = getString(R.string.add_face_data_success)
            showMessage(message)
            GlobalConfigDataManager.with().updateFaceModifyTime(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date()))
        }
        killMyself()

    }

    /**
     * Returns a new filtered bitmap scaled by half on each axis, for example 640x480 becomes
     * 320x240.
     */
    fun bitmapCompress(bitmap: Bitmap): Bitmap {
        val matrix = Matrix()
        matrix.setScale(0.5f, 0.5f)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun getRxPermissions(): RxPermissions {
        return mRxPermissions
    }

    /**
     * Shows the spinner and the "later" text right away, then after 1000 ms switches to the face
     * hint and starts the spinning ring.
     */
    override fun cameraPermissionSuccess() {
        showLoading()
        Handler().postDelayed({
            findViewById<TextView>(R.id.face_hint).text = getString(R.string.dlib_face_hint)
            initAnimation()
        }, 1000)
        findViewById<TextView>(R.id.face_hint).text = getString(R.string.dlib_face_later)

    }

    override fun cameraPermissionFaild() {


        // Dismissing the dialog closes this screen, because the check cannot run without the
        // camera.
        EpassPermissionUtils.with().showCameraNeverAskDialog(this, getString(R.string.camera_text)).setOnDismissListener(
                DialogInterface.OnDismissListener { killMyself() }
        )
    }

    override fun cameraPermissionNeverAsk() {

        // Same dialog and close-on-dismiss as a plain denial.
        EpassPermissionUtils.with().showCameraNeverAskDialog(this, getString(R.string.camera_text)).setOnDismissListener(
                DialogInterface.OnDismissListener { killMyself() }
        )
    }


    /**
     * Saves the real-name status only on success; the screen closes either way.
     */
    override fun realNameAuth(result: Boolean) {
        if (result) {
            GlobalConfigDataManager.with().updateRealAuthNameStatus(result)
        }
        killMyself()


    }
}
