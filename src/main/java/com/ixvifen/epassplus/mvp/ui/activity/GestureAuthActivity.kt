/*
 * Runs a gesture-pattern screen that does one of several jobs chosen by the caller: verify a
 * pattern to wake the app, return a pattern to an unlock settings page, sign in through a link or
 * a data intent, or add, change or delete the stored pattern. initData fixes that job in mName,
 * from the intent data or the "Name" extra, and every later step switches on it: hint text,
 * handling of a drawn pattern, back handling and login results. A finished drawing reaches
 * handleResult through the GestureLockView listener installed in onResume. There it is
 * length-checked, turned into a digit string by formatAuthGesture and sent to the presenter, whose
 * callbacks on this view set a result, close the page or show an error. Failed verifications add
 * to an error counter and lock time kept in GlobalConfigDataManager, which onResume reads to block
 * or reset access.
 */
package com.ixvifen.epassplus.mvp.ui.activity

import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView

import com.garvotor.epassbase.api.EpassBaseSDK
import com.garvotor.epassbase.api.EpassUtils
import com.garvotor.epassbase.sp.SPUtils
import com.garvotor.epasswork.EpassWorkSDK
import com.ixvifen.epassplus.R
import com.ixvifen.epassplus.app.ActivityLifecycleCallbacksImpl
import com.ixvifen.epassplus.app.utils.AuthListHelper
import com.ixvifen.epassplus.app.utils.WebViewHelper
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
import com.ixvifen.epassplus.di.component.DaggerGestureAuthComponent
import com.ixvifen.epassplus.di.module.GestureAuthModule
import com.ixvifen.epassplus.mvp.contract.GestureAuthContract
import com.ixvifen.epassplus.mvp.presenter.GestureAuthPresenter
import com.ixvifen.epassplus.mvp.ui.view.EpassGestureLockThumbnailView
import com.ixvifen.epassplus.mvp.ui.view.GesturePainter
import com.ixvifen.epassplus.mvp.ui.view.LoadingAlertDialog
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.ArmsUtils
import com.orhanobut.hawk.Hawk
import com.wangnan.library.GestureLockView
import com.wangnan.library.listener.OnGestureLockListener

import me.jessyan.autosize.AutoSizeCompat

import timber.log.Timber

/**
 * 通行证手势密码认证页面
 */
class GestureAuthActivity : BaseActivity<GestureAuthPresenter>(), GestureAuthContract.View {

    // 进入页面来源
    private var mName = ""// 页面 activity name

    /**
     * These values are compared against mName to pick a mode; the literal strings "GesturesAdd",
     * "GesturesModify", "GesturesDelete" and "MainActivity" are matched in the same places. This
     * class also sends INTENT_INTO_LINK on to the face and voice pages, and it chooses
     * INTENT_INTO_WORK itself whenever the intent carries data.
     */
    companion object {
        /**
         * Extra key under which the formatted pattern goes back to UnlockConfigActivity;
         * onBackPressed writes the same literal with an empty value.
         */
        const val GESTURE_CONTENT = "GesturesContent"
        const val INTENT_INTO_SIGNAL_FOR_AWAKE = "INTENT_INTO_SIGNAL_FOR_AWAKE" // 解锁
        const val INTENT_INTO_SIGNAL_FOR_UNLOCK = "INTENT_INTO_SIGNAL_FOR_UNLOCK" // 锁频
        const val INTENT_INTO_LINK = "Intent_into_link" // 通过deep link 进入
        const val INTENT_INTO_LINK_FOR_ENHANCE = "Intent_into_link_enhance" //通过deeo link 进入强鉴权模式
        const val INTENT_INTO_WORK = "INTENT_INTO_WORK" //通过带数据的 intent 进入时使用
    }


    // 旧密码
    private var mOldGesturePassword = ""
    // 新密码
    private var mNewGesturePassword = ""
    // 添加手势密码
    private var mAddGesturePassword = ""

    /**
     * Injects mPresenter with this activity as the view; every presenter call below uses
     * mPresenter?., so it is silently skipped while the presenter is null.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerGestureAuthComponent.builder()
                .appComponent(appComponent)
                .gestureAuthModule(GestureAuthModule(this))
                .build()
                .inject(this)
    }

    /**
     * The returned layout id is handed to the base class, and every findViewById in this class
     * expects views from that layout.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorPrimary)
                .transparentStatusBar()
                .init()
        return R.layout.activity_gestures_auth
    }


    /**
     * Created only at the end of initData; showLoading and hideLoading read it, so calling them
     * earlier would throw for an uninitialized lateinit property.
     */
    private lateinit var mLoadingDialog: LoadingAlertDialog
    /**
     * Each resource lookup first lets AutoSize adapt the global display density, so dimensions
     * read through these resources follow the screen adaptation.
     */
    override fun getResources(): Resources {
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())  //如果没有自定义需求用这个方法
        return super.getResources()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Listeners are attached first, and mName is resolved before loadHintText because the hint
        // chosen there depends on it.
        initClickListener()
        // Any intent with a data URI, such as a deep link, forces the work mode even if a "Name"
        // extra is also present.
        mName = if (intent.data != null) {
            // link 进入时使用该标识进行处理
            INTENT_INTO_WORK
        } else {
            intent.getStringExtra("Name")
        }

        loadHintText()

        mLoadingDialog = LoadingAlertDialog(this, R.style.AlertActivity_AlertStyle)
    }

    /** 页面设置点击事件 **/
    private fun initClickListener() {
        findViewById<android.widget.ImageView>(R.id.gesture_back).setOnClickListener {
            onBackPressed()
        }

        // 设置轨迹切换
        findViewById<android.widget.TextView>(R.id.goto_gesture_trace).setOnClickListener {
            // Opens the config page in trace mode; when the user comes back, onResume rebuilds the
            // painter and trace texts, so a changed setting shows at once.
            val intentGestureConfigActivity = Intent(this, GestureInfoConfigActivity::class.java)
            intentGestureConfigActivity.putExtra("into_name", "config_is_trace")
            startActivity(intentGestureConfigActivity)
        }

        // The forgot link does not recover the pattern; it signs the user out entirely through
        // logout.
        findViewById<android.widget.TextView>(R.id.goto_gesture_forgot).setOnClickListener {
            // 设置忘记密码
            logout()
        }
    }


    /**
     * Wipes every listed local table, the auth type counters, the stored JWT, the user info and
     * the saved authorization header. Then it starts the next screen and finally closes all
     * tracked activities through AppManager, so the new screen is launched before the old stack is
     * closed.
     */
    private fun logout() {
        AuthAppDataManager.with().deleteAll(AuthApp::class.java)
        SessionDataManager.with().deleteAll(SessionInfo::class.java)
        TrustDeviceDataManager.with().deleteAll(TrustDeviceInfo::class.java)
        UserDataManager.with().deleteAll(UserInfo::class.java)
        GlobalConfigDataManager.with().deleteAll(GlobalConfig::class.java)
        NotifyMessageDataManager.with().deleteAll(NotifyMessage::class.java)
        VoiceConfigDataManager.with().deleteAll(VoiceInfo::class.java)
        FaceConfigDataManager.with().deleteAll(FaceInfo::class.java)
        AuthTypeDataManager.with().clearAllAuthTypeTimes()
        EpassWorkSDK.Builder().setJwtString(this, "")
        EpassUtils.get().clearUserInfo(this)
        SPUtils.remove(this, "HEADER_AUTHORIZAITION")

        // A missing h5Login value defaults to "", which leads to the native ActiveMainActivity;
        // any other value is passed to the web login page.
        var h5Login = Hawk.get<String>("h5Login", "")
        if (h5Login == "") {
            startActivity(Intent(this, ActiveMainActivity::class.java))
        } else {
            WebViewHelper.toComWebActivityLogin(this, h5Login)
        }

        AppManager.getAppManager().killAll()
    }

    /** 加载文本说明 **/
    private fun loadHintText() {

        // Modes with no branch here, such as both link modes, keep the hint from the layout; only
        // awake mode reveals the forgot link and the split line.
        when (mName) {
            INTENT_INTO_SIGNAL_FOR_AWAKE -> {
                findViewById<android.widget.TextView>(R.id.gesture_hint).text = getString(R.string.gesture_hint)
                findViewById<android.widget.TextView>(R.id.goto_gesture_forgot).visibility = View.VISIBLE
                findViewById<android.widget.TextView>(R.id.gesture_bottom_split).visibility = View.VISIBLE
            }
            "GesturesDelete" -> {
                findViewById<android.widget.TextView>(R.id.gesture_hint).text = getString(R.string.gesture_password_old)
            }
            "GesturesModify" -> {
                findViewById<android.widget.TextView>(R.id.gesture_hint).text = getString(R.string.gesture_password_old)
            }
            "GesturesAdd" -> {
                // 添加手势密码，新的手势密码
                findViewById<android.widget.TextView>(R.id.gesture_hint).text = getString(R.string.gesture_hint_new)
            }
            INTENT_INTO_WORK, INTENT_INTO_SIGNAL_FOR_UNLOCK, "MainActivity" -> {
                findViewById<android.widget.TextView>(R.id.gesture_hint).text = getString(R.string.gesture_hint)
            }
        }
    }

    /**
     * The painter and listeners are reinstalled on every resume so a trace setting changed
     * elsewhere applies. The lock check runs only after they are in place.
     */
    override fun onResume() {
        super.onResume()
        initGestures()
        initAuthListListener()

        var currentLockTime = GlobalConfigDataManager.with().gestureCurrentIsLock()

        // The lock check applies only when the stored error count equals the maximum exactly, and
        // a null config never matches. If the lock value is zero or less, the count and lock time
        // are reset and drawing is allowed; a positive value is shown to the user and the page
        // closes.
        if (GlobalConfigDataManager.with().getGlobalConfig()?.gestureErrorTimes == GlobalConfigDataManager.GESTURE_MAX_ERROR_TIMES) {
            if (currentLockTime <= 0) {
                resetGestureLockConfig()
            } else {
                showMessage(getString(R.string.gesture_locked_hint, currentLockTime.toString()))
                killMyself()
            }
        }
    }

    /**
     * 配置认证列表相关的监听
     */
    private fun initAuthListListener() {
        // The next factor after this one is chosen by the returned type. "fr" shows loading and
        // asks the presenter for a fingerprint link check. "face" and "voice" open their pages in
        // link mode and close this one. Any other value does nothing.
        AuthListHelper.with().setAuthListNextTypeListener(object : AuthListHelper.AuthListNextType {
            override fun authListSuccess(nextAuthType: String) {
                when (nextAuthType) {
                    "fr" -> {
                        showLoading()
                        mPresenter?.fringerLinkAuth()
                    }
                    "face" -> {
                        val intentFaceAuthActivity = Intent(this@GestureAuthActivity, FaceAuthActivity::class.java)
                        intentFaceAuthActivity.putExtra("Intent_into", INTENT_INTO_LINK)
                        startActivity(intentFaceAuthActivity)
                        killMyself()
                    }
                    "voice" -> {
                        val intentVoiceAuthActivity = Intent(this@GestureAuthActivity, VoiceAuthActivity::class.java)
                        intentVoiceAuthActivity.putExtra("Intent_into", INTENT_INTO_LINK)
                        startActivity(intentVoiceAuthActivity)
                        killMyself()
                    }
                }
            }

        })
    }

    /**
     * 格式化手势密码结果
     */
    private fun formatAuthGesture(result: String): String {
        // Parses each character as an integer, adds one and concatenates the results; for example
        // "0148" becomes "1259". A non-digit character makes toInt throw NumberFormatException.
        // Every pattern sent to the presenter or returned to a caller passes through here, so
        // stored and compared values use this shifted form.
        var formatResult = StringBuilder()
        val chars = result.toCharArray()
        //变成数组对象
        chars.forEach {
            formatResult.append((it.toString().toInt() + 1).toString())
        }
        return formatResult.toString()
    }


    /**
     * Called for each completed drawing. In every mode a pattern of fewer than four points only
     * shows the error view and sends nothing. Modify and add are multi-step flows whose stage is
     * held in the password fields, so each drawing moves the flow on one step.
     */
    private fun handleResult(gesture: String) {
        when (mName) {
            "GesturesModify" -> {
                // 用户刚刚进入修改手势密码页面
                if (mOldGesturePassword == "") {
                    // 先验证旧密码, 旧密码的长度显然也是大于等于4的
                    if (gesture.length < 4) {
                        // 如果长度小于4 输入错误手势密码
                        showErrorGestureView(gesture, getString(R.string.gesture_password_old), getString(R.string.gesture_length_error))
                    } else {
                        // The raw old pattern is kept so that a failed check can redraw it in the
                        // thumbnail and the modify call can format it again. The verdict returns
                        // through gestureSingalResult with use "modify".
                        mOldGesturePassword = gesture
                        mPresenter?.signalGestureAuth(formatAuthGesture(gesture), "modify")

                    }
                } else {
                    // Second stage of modify: the first drawing of the new pattern is stored raw
                    // and the hint asks for confirmation. The view is cleared, and the return
                    // skips the confirmation code below.
                    if (mNewGesturePassword == "") {
                        // 如果输入的密码为空，并且长度小于4，则为新手势密码，并输入错误密码
                        if (gesture.length < 4) {
                            mNewGesturePassword = ""
                            showErrorGestureView(gesture, getString(R.string.gesture_hint), getString(R.string.gesture_length_error))
                        } else {
                            mNewGesturePassword = gesture
                            findViewById<android.widget.TextView>(R.id.gesture_hint).text = getString(R.string.gesture_confirm)
                        }
                        // 重新画新的手势
                        findViewById<GestureLockView>(R.id.view_gesture).clearView()
                        return
                    } else {
                        // 如果输入的密码和第一次记住的密码相同
                        if (mNewGesturePassword == gesture) {
                            showLoading()
                            // Both the old pattern and the confirmed new one are sent in formatted
                            // form; the outcome arrives through modifyGestureSuccess or
                            // modifyGestureFaild.
                            mPresenter?.modifyGesturePassword(formatAuthGesture(mOldGesturePassword), formatAuthGesture(gesture))
                        } else {
                            // 如果验证的手势密码和第一次输入的密码不同，则弹错误提示。并清空重输
                            findViewById<android.widget.TextView>(R.id.gesture_hint).text = getString(R.string.password_inconsistent)
                            showErrorGestureView(gesture, getString(R.string.gesture_hint_new))
                            // Clearing only the new pattern keeps the old one, so the next drawing
                            // starts a new pattern again without another check of the old one.
                            mNewGesturePassword = ""
                        }
                    }
                }
            }
            "GesturesDelete" -> {
                // 用户进入删除手势密码页面
                if (gesture.length < 4) {
                    // 如果长度小于4 输入错误手势密码
                    showErrorGestureView(gesture, getString(R.string.gesture_password_old), getString(R.string.gesture_length_error))
                } else {
                    // The old pattern is kept for the error redraw; the verdict comes back through
                    // gestureSingalResult with use "delete".
                    mOldGesturePassword = gesture
                    showLoading()
                    mPresenter?.signalGestureAuth(formatAuthGesture(gesture), "delete")
                }

            }
            "GesturesAdd" -> {
                // 用户进入添加手势密码页面
                if (mAddGesturePassword == "") {
                    // 如果输入的密码为空，并且长度小于4，则为新手势密码，并输入错误密码
                    if (gesture.length < 4) {
                        mAddGesturePassword = ""
                        showErrorGestureView(gesture, getString(R.string.gesture_hint), getString(R.string.gesture_length_error))
                    } else {
                        // The formatted form is stored, so the later check compares formatted with
                        // formatted. For example, a first drawing "0124" is stored as "1235", and
                        // a confirming "0124" formats to the same value.
                        mAddGesturePassword = formatAuthGesture(gesture)
                        findViewById<android.widget.TextView>(R.id.gesture_hint).text = getString(R.string.gesture_confirm)
                    }
                    // 重新画新的手势
                    findViewById<GestureLockView>(R.id.view_gesture).clearView()
                    return
                }

                // A too-short confirmation keeps the stored first pattern, so only the
                // confirmation has to be drawn again.
                if (gesture.length < 4) {
                    showErrorGestureView(gesture, getString(R.string.gesture_confirm), getString(R.string.gesture_length_error))
                    return
                }

                if (mAddGesturePassword == formatAuthGesture(gesture)) {
                    showLoading()
                    mPresenter?.addGesturePassword(formatAuthGesture(gesture))
                } else {
                    // 如果验证的手势密码和第一次输入的密码不同，则弹错误提示。并清空重输
                    showErrorGestureView(gesture, getString(R.string.gesture_hint_new), getString(R.string.gesture_error_reinput))
                    // A mismatch drops the first pattern, so the next drawing starts the add flow
                    // over.
                    mAddGesturePassword = ""
                }
            }
            INTENT_INTO_SIGNAL_FOR_UNLOCK -> {
                if (gesture.length < 4) {
                    // 如果长度小于4 输入错误手势密码
                    showErrorGestureView(gesture, getString(R.string.gesture_hint), getString(R.string.gesture_length_error))
                    return
                }
                var intentUnlockConfigActivity = Intent(this, UnlockConfigActivity::class.java)
                intentUnlockConfigActivity.putExtra(GESTURE_CONTENT, formatAuthGesture(gesture))
                // Result code 2 carries the formatted pattern under GESTURE_CONTENT back to the
                // caller. No presenter call is made in this mode.
                setResult(2, intentUnlockConfigActivity)
                killMyself()
            }
            INTENT_INTO_SIGNAL_FOR_AWAKE -> {
                if (gesture.length < 4) {
                    // 如果长度小于4 输入错误手势密码
                    showErrorGestureView(gesture, getString(R.string.gesture_hint), getString(R.string.gesture_length_error))
                    return
                }
                // 进行唤醒解析
                showLoading()
                // The presenter verifies the pattern, and its answer comes back through
                // gestureSingalResult with use "awake".
                mPresenter?.signalGestureAuth(formatAuthGesture(gesture), "awake")
            }
            INTENT_INTO_LINK, INTENT_INTO_LINK_FOR_ENHANCE -> {
                if (gesture.length < 4) {
                    // 如果长度小于4 输入错误手势密码
                    showErrorGestureView(gesture, getString(R.string.gesture_hint), getString(R.string.gesture_length_error))
                    return
                }
                showLoading()
                // Both link modes use the presenter's link check; the outcome arrives through
                // loginSuccess, loginError or loginNeedBind.
                mPresenter?.gestureLinkAuth(formatAuthGesture(gesture))
            }
            INTENT_INTO_WORK -> {
                if (gesture.length < 4) {
                    // 如果长度小于4 输入错误手势密码
                    showErrorGestureView(gesture, getString(R.string.gesture_hint), getString(R.string.gesture_length_error))
                    return
                }
                // Work mode and MainActivity mode send the pattern with type "gesture" and no
                // loading dialog; gestureWorkAuth then closes the page whatever the result.
                mPresenter?.authExecute("gesture", formatAuthGesture(gesture))
            }
            "MainActivity" -> {
                if (gesture.length < 4) {
                    // 如果长度小于4 输入错误手势密码
                    showErrorGestureView(gesture, getString(R.string.gesture_hint), getString(R.string.gesture_length_error))
                    return
                }
                // 如果长度达到标准， 进行拼接
                mPresenter?.authExecute("gesture", formatAuthGesture(gesture))
            }
        }
    }

    /**
     * 初始化手势密码线路
     */
    private fun initGestures() {

        // 初始化手势密码画笔
        findViewById<GestureLockView>(R.id.view_gesture).setPainter(GesturePainter(isNoTrace()))
        // 初始化手势密码监听
        findViewById<GestureLockView>(R.id.view_gesture).setGestureLockListener(object : OnGestureLockListener {
            // The partial pattern is mirrored into the thumbnail only while traces are shown.
            override fun onProgress(progress: String?) {
                if (!isNoTrace())
                    findViewById<EpassGestureLockThumbnailView>(R.id.gltv).setThumbnailView(progress, Color.parseColor("#0041C4"), false)
            }

            override fun onStarted() {
            }

            // The complete pattern string goes to handleResult, which decides from mName what to
            // do with it.
            override fun onComplete(result: String) {
                // 解析手势密码并投递通信
                handleResult(result)
            }
        })
        // 初始化轨迹模式
        var globalConfig = GlobalConfigDataManager.with().getGlobalConfig()
        // The trace toggle texts are set only when a config exists; without one the layout
        // defaults stay.
        if (globalConfig != null) {
            if (globalConfig.isNoTrace) {
                // 如果无轨迹
                findViewById<android.widget.TextView>(R.id.gesture_trace_hint).text = getString(R.string.open_trace_gesture)
                findViewById<android.widget.TextView>(R.id.goto_gesture_trace).text = getString(R.string.goto_resture_close)
            } else {
                // 如果有轨迹
                findViewById<android.widget.TextView>(R.id.gesture_trace_hint).text = getString(R.string.close_trace_gesture)
                findViewById<android.widget.TextView>(R.id.goto_gesture_trace).text = getString(R.string.goto_grsture_config)
            }
        }
    }

    // 手势密码轨迹展示， true：隐藏， false:展示
    private fun isNoTrace(): Boolean {
        // The config is read on each call; when there is no config, traces count as shown.
        var globalConfig = GlobalConfigDataManager.with().getGlobalConfig()
        if (globalConfig != null) {
            return globalConfig.isNoTrace
        }
        return false
    }

    override fun showLoading() {
        // Several paths call showLoading, so the check avoids showing a dialog that is already
        // open.
        if (!mLoadingDialog.isShowing) {
            mLoadingDialog.show()
        }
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

    /** Kill当前页面 **/
    override fun killMyself() {
        finish()
    }

    /** 修改手势密码成功 **/
    override fun modifyGestureSuccess() {
        // The result code lets the config page recognize a successful change; the failure
        // callbacks close the page without setting any result.
        setResult(GestureInfoConfigActivity.GESTURE_MODIFY_RESULT_CODE)
        killMyself()
    }

    /** 修改手势密码失败 **/
    override fun modifyGestureFaild() {
        killMyself()
    }

    override fun addGestureSuccess() {
        killMyself()
    }

    override fun addGestureFaild() {
        killMyself()
    }

    override fun deleteGestureFaild() {
        killMyself()
    }

    override fun deleteGestureSuccess() {
        setResult(GestureInfoConfigActivity.GESTURE_DELETE_RESULT_CODE)
        killMyself()
    }

    /** 登录成功解析 **/
    override fun loginSuccess() {
        // Enhance mode reports success and returns a result code to its caller; every other mode
        // opens MainActivity instead.
        when (mName) {
            INTENT_INTO_LINK_FOR_ENHANCE -> {
                showMessage(getString(R.string.auth_success))
                setResult(MainActivity.INTENT_ENHANCE_GESTURE_RESULT_CODE)
                finish()
            }
            else -> {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
    }

    /** 登录失败,并重显手势密码 **/
    override fun loginError(msg: String?) {
        // A null message shows nothing, but the pattern and thumbnail are still cleared so the
        // user can draw again.
        if (msg != null) {
            showMessage(msg)
        }
        findViewById<GestureLockView>(R.id.view_gesture).clearView()
        findViewById<EpassGestureLockThumbnailView>(R.id.gltv).restorePointStatus()
    }

    /** 跳转绑定设备页面 **/
    override fun loginNeedBind(mobile: String) {
        // With an empty mobile number nothing happens and the page stays open.
        if (mobile.isNotEmpty()) {
            var intentToBind = Intent(this, BindDeviceActivityActivity::class.java)
            intentToBind.putExtra("MOBILE", mobile)
            intentToBind.putExtra("intent_into", "intent_into_add")
            startActivity(intentToBind)
            killMyself()
        }
    }

    /**
     * Clears the stored user info and closes this page; no other screen is started here.
     */
    override fun gotoLoginPage() {
        EpassUtils.get().clearUserInfo(this)
        finish()
    }

    override fun onBackPressed() {
        when (mName) {
            INTENT_INTO_LINK_FOR_ENHANCE -> {
                super.onBackPressed()
            }
            // Awake mode does not call super. It closes all tracked activities and clears
            // isTriggerAuth after a 1000 ms delay posted through a Handler on the current thread's
            // looper.
            INTENT_INTO_SIGNAL_FOR_AWAKE -> {
                AppManager.getAppManager().killAll()
                Handler().postDelayed({
                    ActivityLifecycleCallbacksImpl.isTriggerAuth = false
                }, 1000)
            }
            INTENT_INTO_SIGNAL_FOR_UNLOCK -> {
                // Cancelling the unlock mode returns the same code 2 as a success, but with empty
                // content, so the caller must check the content.
                var intentUnlockConfigActivity = Intent(this, UnlockConfigActivity::class.java)
                intentUnlockConfigActivity.putExtra("GesturesContent", "")
                setResult(2, intentUnlockConfigActivity)
                killMyself()
            }
            INTENT_INTO_LINK -> {
                super.onBackPressed()
                // Leaving link mode also clears the SDK session.
                EpassBaseSDK.Builder().clearSession(this)
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    /**
     * 显示错误手势密码效果
     */
    private fun showErrorGestureView(gesture: String) {
        // Used after a failed verification; afterwards it restores the confirm hint and shows the
        // re-input message first.
        showErrorGestureView(gesture, getString(R.string.gesture_confirm), getString(R.string.gesture_error_reinput))
    }

    /**
     * 显示错误手势密码效果
     */
    private fun showErrorGestureView(gesture: String, hint: String) {
        showErrorGestureView(gesture, hint, getString(R.string.gesture_error_reinput))
    }

    /**
     * 显示错误手势密码效果
     */
    private fun showErrorGestureView(gesture: String, hint: String, beforeHint: String) {
        // 画红点
        var list = arrayListOf<String>()
        // beforeHint is shown at once in the error color with a shake, and the pattern is marked
        // in the thumbnail only when traces are shown. After 1200 ms the delayed runnable restores
        // hint in the normal color and resets the thumbnail, so the delay matches the shake
        // duration.
        list.add(gesture)
        for (item in list) {
            if (!isNoTrace())
                findViewById<EpassGestureLockThumbnailView>(R.id.gltv).setThumbnailView(item, Color.parseColor("#E12B2F"), true)
        }
        findViewById<android.widget.TextView>(R.id.gesture_hint).text = beforeHint
        findViewById<android.widget.TextView>(R.id.gesture_hint).setTextColor(Color.parseColor("#E12B2F"))

        findViewById<GestureLockView>(R.id.view_gesture).showErrorStatus(1200)
        // 设置下文本抖动效果
        YoYo.with(Techniques.Shake)
                .duration(1200)
                .playOn(findViewById<android.widget.TextView>(R.id.gesture_hint))
        Handler().postDelayed({
            findViewById<android.widget.TextView>(R.id.gesture_hint).text = hint
            findViewById<TextView>(R.id.gesture_hint).setTextColor(Color.parseColor("#002251"))
            findViewById<EpassGestureLockThumbnailView>(R.id.gltv).restorePointStatus()
        }, 1200)
    }

    /** 认证结果及处理 **/
    override fun gestureSingalResult(result: Boolean, useage: String) {
        // Receives the verdict of signalGestureAuth; useage is the same string that handleResult
        // passed to the presenter.
        when (useage) {
            "modify" -> {
                if (result) {
                    findViewById<android.widget.TextView>(R.id.gesture_hint).text = getString(R.string.auth_success_input_new_password)
                    findViewById<GestureLockView>(R.id.view_gesture).clearView()
                    // A correct old pattern resets the error count and lock time before the new
                    // pattern is drawn.
                    resetGestureLockConfig()
                } else {
                    // 认证出错
                    showErrorGestureView(mOldGesturePassword)
                    // Clearing the old pattern sends the modify flow back to its first stage, and
                    // the failure is counted toward the lock.
                    mOldGesturePassword = ""
                    updateGestureLockConfig()
                }
            }
            "delete" -> {
                // After a successful check the presenter is asked to delete with an empty string,
                // and the result arrives through deleteGestureSuccess or deleteGestureFaild.
                if (result) {
                    // 保存删除手势 进行删除操作
                    mPresenter?.deleteGesturePassword("")
                    findViewById<GestureLockView>(R.id.view_gesture).clearView()
                    resetGestureLockConfig()
                } else {
                    // 认证出错
                    showErrorGestureView(mOldGesturePassword)
                    mOldGesturePassword = ""
                    updateGestureLockConfig()
                }
            }
            "awake" -> {
                if (result) {
                    // A successful wake check clears the trigger flag, records the unlock time and
                    // closes only this page.
                    ActivityLifecycleCallbacksImpl.isTriggerAuth = false
                    updateUnlockTimePoint()
                    killMyself()
                } else {
                    // 认证失败后，结束所有界面
                    ArmsUtils.snackbarText(getString(R.string.error_auth))
                    // A failed wake check closes every tracked activity and resets the flag after
                    // the same delay used by back handling.
                    AppManager.getAppManager().killAll()
                    // 延时复原认证触发标记
                    Handler().postDelayed({
                        ActivityLifecycleCallbacksImpl.isTriggerAuth = false
                    }, 1000)
                }
            }
            else -> {}

        }
    }

    /**
     * The page closes whether isSuccess is true or false.
     */
    override fun gestureWorkAuth(isSuccess: Boolean) {
        finish()
    }

    /**
     * 重置手势密码错误次数及锁定时间
     */
    private fun resetGestureLockConfig() {
        // The count goes back to zero and the lock time is set to the current time in
        // milliseconds, stored as a string.
        GlobalConfigDataManager.with().updateGestureErrorTimes(0)
        GlobalConfigDataManager.with().updateGestureLockTime(System.currentTimeMillis().toString())
    }

    /**
     * 记录手势密码错误次数，达到上限时锁定
     */
    private fun updateGestureLockConfig() {
        // 提示剩余可尝试次数
        var globalConfig = GlobalConfigDataManager.with().getGlobalConfig()
        // The remaining count is shown before the increment; with a maximum of 5 and a stored
        // count of 1, the message shows 4.
        if (globalConfig != null) {
            showMessage(getString(R.string.gesture_error_hint, (GlobalConfigDataManager.GESTURE_MAX_ERROR_TIMES - globalConfig.gestureErrorTimes)))
        }
        // When addGestureErrorTimes returns true, the lock message is shown, the lock time is set
        // to now and the page closes; the next onResume compares the stored count with the
        // maximum.
        if (GlobalConfigDataManager.with().addGestureErrorTimes()) {
            // 锁定手势密码访问60s 并自动关闭页面
            showMessage(getString(R.string.gesture_locking_hint, GlobalConfigDataManager.GESTURE_MAX_ERROR_TIMES, GlobalConfigDataManager.GESTURE_LOCK_TIME))
            GlobalConfigDataManager.with().updateGestureLockTime(System.currentTimeMillis().toString())
            killMyself()
        }
    }

    /**
     * 更新解锁成功时间点
     */
    private fun updateUnlockTimePoint() {
        // The unlock time is stored as a millisecond timestamp string and logged under the tag
        // "isAppBackground".
        val curTime = System.currentTimeMillis()
        Timber.tag("isAppBackground").d("GESTURE 更新解锁设置判定时间")
        GlobalConfigDataManager.with().updateUnlockTimePoint(curTime.toString())
    }
}
