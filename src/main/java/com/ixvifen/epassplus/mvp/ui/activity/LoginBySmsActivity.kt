/*
 * Runs the SMS-code login screen: the user types a phone number, requests a code, types or pastes
 * the code, and asks the presenter to log in. Button clicks go to LoginBySmsPresenter, and the
 * presenter answers through the LoginBySmsContract.View callbacks below: loading, SMS sent, login
 * result, binding and permission outcomes. The per-field flags isInputPhone and isInputSms are
 * shared by the text watchers and decide whether the login button is enabled. Each onResume
 * registers the auth-list listener and schedules a clipboard check that offers a numeric clipboard
 * value as the code. A sent code starts a countdown that locks the get-code button until it
 * finishes.
 */
package com.ixvifen.epassplus.mvp.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.ixvifen.epassplus.R
import com.ixvifen.epassplus.app.utils.AuthListHelper
import com.ixvifen.epassplus.app.utils.FaceFileCopyUtil
import com.ixvifen.epassplus.app.utils.MyCountDownTimer
import com.ixvifen.epassplus.db.manager.AppAuthTypeDataManager
import com.ixvifen.epassplus.db.manager.CompanyDataManager
import com.ixvifen.epassplus.db.manager.VpnConfigDataManager
import com.ixvifen.epassplus.db.table.CompanyInfo
import com.ixvifen.epassplus.db.table.VpnInfo
import com.ixvifen.epassplus.di.component.DaggerLoginBySmsComponent
import com.ixvifen.epassplus.di.module.LoginBySmsModule
import com.ixvifen.epassplus.mvp.contract.LoginBySmsContract
import com.ixvifen.epassplus.mvp.presenter.LoginBySmsPresenter
import com.ixvifen.epassplus.mvp.ui.view.LoadingAlertDialog
import com.ixvifen.epassplus.mvp.ui.view.TwoButtonAlertDialog
import com.gyf.immersionbar.ImmersionBar
import com.hyb.library.PreventKeyboardBlockUtil
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.tbruyelle.rxpermissions2.RxPermissions

import java.util.regex.Pattern

import javax.inject.Inject

import me.jessyan.autosize.AutoSizeCompat

class LoginBySmsActivity : BaseActivity<LoginBySmsPresenter>(), LoginBySmsContract.View,
    MyCountDownTimer.CountDownListener {
    /**
     * Set by the phone field's watcher; the login button is enabled only while this and isInputSms
     * are both true.
     */
    private var isInputPhone = false
    /**
     * Set by the code field's watcher; it pairs with isInputPhone so either field can re-evaluate
     * the button.
     */
    private var isInputSms = false
    /**
     * Created only when a code is sent successfully; it stays null until then, which is why each
     * use is null-safe.
     */
    private var mCountDownTimer: MyCountDownTimer? = null
    /**
     * Built in a field initializer, so it is bound to the thread that constructs the activity.
     * Only mAutoFillRunnable is posted to it.
     */
    private val mAutoFillHandler = Handler()
    /**
     * Kept as one instance so that removeCallbacks in onResume and onPause can find and cancel the
     * exact runnable that was posted.
     */
    private val mAutoFillRunnable = Runnable { autoFill() }
    /**
     * Assigned in initData. Calling showLoading or hideLoading before that throws, because the
     * property is lateinit.
     */
    private lateinit var mLoadingDialog: LoadingAlertDialog

    /**
     * Filled by inject(this) in setupActivityComponent and returned through getRxPermissions.
     */
    @Inject
    internal lateinit var mRxPermissions: RxPermissions

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerLoginBySmsComponent
            .builder()
            .appComponent(appComponent)
            .loginBySmsModule(LoginBySmsModule(this))
            .build()
            .inject(this)
    }

    /**
     * Recalculates the global display density every time resources are requested, so layouts and
     * dimensions read through this activity use the adapted density.
     */
    override fun getResources(): Resources {
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        return super.getResources()
    }

    /**
     * Sets a colored, transparent status bar and returns the layout id for the base class to
     * display. No views are looked up here.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.colorPrimary)
            transparentStatusBar()
            init()
        }
        return R.layout.activity_login_by_sms
    }

    /**
     * Wires the listeners, adapts the page to the enabled auth types, and creates the loading
     * dialog. The file-permission request is made last. On success, filePermissionSuccess copies
     * the face data.
     */
    @SuppressLint("StringFormatMatches")
    override fun initData(savedInstanceState: Bundle?) {
        initFocusListener()
        initEditTextChangeListener()
        initClickListener()
        initPageView()

        mLoadingDialog = LoadingAlertDialog(this, R.style.AlertActivity_AlertStyle)
        val bottomVersionInfo = findViewById<TextView>(R.id.bottom_version_info)
        bottomVersionInfo.text =
            getString(R.string.active_main_bottom_info_text, "7.0.0.0")

        mPresenter?.requestFilePermission()
    }

    /**
     * Reads only the first clipboard item and offers it as the code if it is made up of digits
     * alone. For example, "483920" opens the confirm dialog, while "48 392" or "abc" does nothing.
     */
    private fun autoFill() {
        // 获取剪贴板管理器：
        val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // An empty clipboard, or one with zero items, leaves the screen unchanged.
        val clipData = cm.primaryClip
        if (clipData != null && clipData.itemCount > 0) {
            val item = clipData.getItemAt(0)
            // 返回粘贴板的内容
            val text = item!!.text ?: return

            // The pattern also matches an empty string, because * allows zero digits. The
            // isNotEmpty check below is what rejects an empty clip.
            val regex = "^[0-9]*$"
            val p = Pattern.compile(regex)
            val m = p.matcher(text.toString())
            if (text.toString().isNotEmpty() && m.find()) {
                showAutoFillConfirmDialog(text.toString())
            }
        }
    }

    /**
     * Both buttons clear the clipboard, so the same code is not offered again on the next resume.
     * Only OK copies smsCode into the code field, and that also fires the field's watchers.
     * Tapping outside the dialog closes it without clearing the clipboard.
     */
    private fun showAutoFillConfirmDialog(smsCode: String) {
        TwoButtonAlertDialog(this, R.style.AlertActivity_AlertStyle)
            .setRightBtnText(getString(R.string.ok), View.OnClickListener {
                cleanClipBoard()
                findViewById<EditText>(R.id.login_by_sms_edit).setText(smsCode)
            })
            .setLeftBtn(getString(R.string.cancel), View.OnClickListener {
                cleanClipBoard()

            })
            .setMessage(getString(R.string.clip_board_hint, smsCode))
            .setTitle(getString(R.string.dialog_hint_title))
            .setOutClickClose(true)
            .show()
    }

    /**
     * The clipboard is cleared only on API 28 and above. On older devices the clip stays, and the
     * autofill dialog can appear again on the next resume.
     */
    private fun cleanClipBoard() {
        val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            cm.clearPrimaryClip()
        }
    }

    private fun initClickListener() {
        // The back arrow takes the same path as the system back key, so it also wipes the stored
        // company and VPN data.
        findViewById<ImageView>(R.id.login_by_sms_back).setOnClickListener {
            onBackPressed()
        }

        // A phone number that is empty or contains a space gives the same error toast. Only a
        // non-empty number with no spaces shows the loader and asks the presenter for a code.
        findViewById<TextView>(R.id.login_by_sms_get_sms_btn).setOnClickListener {
            val phone = findViewById<EditText>(R.id.login_by_sms_username_edit).text.toString()
            if (phone.isNotEmpty()) {
                if (phone.contains(" ")) {
                    toast(getString(R.string.error_phone_hint))
                } else {
                    showLoading()
                    mPresenter?.getSmsCode(phone)
                }
            } else {
                toast(getString(R.string.error_phone_hint))
            }
        }


        // This button is visible only when the auth type includes a password (see initPageView).
        // It just finishes this screen.
        findViewById<TextView>(R.id.login_by_sms_sms_code_btn).setOnClickListener {
            killMyself()
        }

        findViewById<ImageView>(R.id.login_by_sms_username_edit_delete).setOnClickListener {
            findViewById<EditText>(R.id.login_by_sms_username_edit).setText("")
        }


        findViewById<ImageView>(R.id.login_by_sms_edit_delete).setOnClickListener {
            findViewById<EditText>(R.id.login_by_sms_edit).setText("")
        }


        // Both fields must be non-empty and free of spaces; otherwise one shared "illegal input"
        // toast is shown. Note that the presenter takes the code first and the account second.
        findViewById<TextView>(R.id.login_by_sms_login_btn).setOnClickListener {
            val account = findViewById<EditText>(R.id.login_by_sms_username_edit).text.toString()
            val sms = findViewById<EditText>(R.id.login_by_sms_edit).text.toString()
            if (account.isNotEmpty() && sms.isNotEmpty()) {
                if (account.contains(" ") || sms.contains(" ")) {
                    toast(getString(R.string.input_illegal))
                } else {
                    showLoading()
                    mPresenter?.loginBySms(sms, account)
                }
            } else {
                toast(getString(R.string.input_illegal))
            }
        }

        // Face and voice entry from this screen use INTENT_INTO_FIRST. The chained auth-list flow
        // uses INTENT_INTO_LINK instead.
        findViewById<RelativeLayout>(R.id.login_by_face_layout).setOnClickListener {
            mPresenter?.requestCameraPermission(INTENT_INTO_FIRST)
        }

        findViewById<RelativeLayout>(R.id.login_by_voice_layout).setOnClickListener {
            mPresenter?.requestVoicePermission(INTENT_INTO_FIRST)
        }

        // This is one of two watchers on the phone field; the other, in
        // initEditTextChangeListener, toggles the delete icon. Both run on every change.
        findViewById<EditText>(R.id.login_by_sms_username_edit).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The enabled state and the background are set together, so the button's look
                // always matches whether it can be tapped.
                isInputPhone = s.isNotEmpty()
                findViewById<TextView>(R.id.login_by_sms_login_btn).isEnabled =
                    isInputPhone && isInputSms
                if (findViewById<TextView>(R.id.login_by_sms_login_btn).isEnabled) {
                    findViewById<TextView>(R.id.login_by_sms_login_btn).setBackgroundResource(R.drawable.active_btn_press_bg)
                } else {
                    findViewById<TextView>(R.id.login_by_sms_login_btn).setBackgroundResource(R.drawable.active_btn_normal_bg)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        findViewById<EditText>(R.id.login_by_sms_edit).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // This mirrors the phone watcher. Clearing either field disables the button again,
                // even if the other field still holds text.
                isInputSms = s.isNotEmpty()
                findViewById<TextView>(R.id.login_by_sms_login_btn).isEnabled =
                    isInputPhone && isInputSms
                if (findViewById<TextView>(R.id.login_by_sms_login_btn).isEnabled) {
                    findViewById<TextView>(R.id.login_by_sms_login_btn).setBackgroundResource(R.drawable.active_btn_press_bg)
                } else {
                    findViewById<TextView>(R.id.login_by_sms_login_btn).setBackgroundResource(R.drawable.active_btn_normal_bg)
                }

            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

    }


    /**
     * Shows or hides the alternative login entries from the stored auth type. If no auth type is
     * stored, nothing is changed and the inflated layout stays as it is.
     */
    private fun initPageView() {

        val appAuthType = AppAuthTypeDataManager.with().getAppAuthType()

        if (appAuthType != null) {
            if (appAuthType.isHavePwd) {
                // INVISIBLE keeps the button's space in the layout, unlike the GONE used for the
                // other entries.
                findViewById<TextView>(R.id.login_by_sms_sms_code_btn).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.login_by_sms_sms_code_btn).visibility = View.INVISIBLE
            }

            // Neither face nor voice hides the whole alternative section and its "or" label.
            if (!appAuthType.isHaveFace && !appAuthType.isHaveVoice) {
                findViewById<LinearLayout>(R.id.login_by_other_layout).visibility = View.GONE
                findViewById<TextView>(R.id.or).visibility = View.GONE
            }

            // Worked cases: face and voice show both entries. Voice only shows voice with face
            // GONE. Face only shows face with voice GONE. Only one of the two inner branches can
            // match here.
            if (appAuthType.isHaveVoice && appAuthType.isHaveFace) {
                findViewById<LinearLayout>(R.id.login_by_other_layout).visibility = View.VISIBLE
                findViewById<TextView>(R.id.or).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.login_by_face_layout).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.login_by_voice_layout).visibility = View.VISIBLE
            } else {
                if (appAuthType.isHaveVoice) {
                    findViewById<LinearLayout>(R.id.login_by_other_layout).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.or).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.login_by_face_layout).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.login_by_voice_layout).visibility =
                        View.VISIBLE
                }
                if (appAuthType.isHaveFace) {
                    findViewById<LinearLayout>(R.id.login_by_other_layout).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.or).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.login_by_face_layout).visibility =
                        View.VISIBLE
                    findViewById<RelativeLayout>(R.id.login_by_voice_layout).visibility = View.GONE
                }
            }

        }
    }

    /**
     * Runs on every onResume and registers this screen as the handler for the next step in a
     * chained auth list. Face and voice first go through their permission requests. Gesture opens
     * its screen directly. "fr" shows the loader and calls the presenter. Any other type string is
     * ignored.
     */
    private fun initAuthListListener() {
        AuthListHelper.with()
            .setAuthListNextTypeListener(object : AuthListHelper.AuthListNextType {
                @SuppressLint("RestrictedApi")
                override fun authListSuccess(nextAuthType: String) {
                    when (nextAuthType) {
                        "face" -> {
                            mPresenter?.requestCameraPermission(INTENT_INTO_LINK)
                        }
                        "fr" -> {
                            showLoading()
                            mPresenter?.fringerLinkAuth()
                        }
                        "gesture" -> {
                            val intent = Intent(this@LoginBySmsActivity, GestureAuthActivity::class.java)
                            // The gesture screen gets INTENT_INTO_LINK under the key "Name", not
                            // under "Intent_into" as the face and voice screens do.
                            intent.putExtra("Name", INTENT_INTO_LINK)
                            startActivity(intent)
                        }
                        "voice" -> {
                            mPresenter?.requestVoicePermission(INTENT_INTO_LINK)
                        }
                    }
                }

            })
    }

    /**
     * Shows each field's delete icon only while the field has text; emptying the field hides it
     * again with GONE.
     */
    private fun initEditTextChangeListener() {
        findViewById<EditText>(R.id.login_by_sms_username_edit).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The parameter is nullable here, so a null sequence leaves the icon as it is.
                if (s != null) {
                    if (s.isNotEmpty()) {
                        findViewById<ImageView>(R.id.login_by_sms_username_edit_delete).visibility =
                            View.VISIBLE
                    } else {
                        findViewById<ImageView>(R.id.login_by_sms_username_edit_delete).visibility =
                            View.GONE
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        findViewById<EditText>(R.id.login_by_sms_edit).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    if (s.isNotEmpty()) {
                        findViewById<ImageView>(R.id.login_by_sms_edit_delete).visibility =
                            View.VISIBLE
                    } else {
                        findViewById<ImageView>(R.id.login_by_sms_edit_delete).visibility =
                            View.GONE
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    /**
     * When a field gains focus, its icon is selected and its split line turns to the focus color;
     * when it loses focus, both revert. The phone field and the code field each have their own
     * icon and line.
     */
    private fun initFocusListener() {
        findViewById<EditText>(R.id.login_by_sms_username_edit).onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    findViewById<ImageView>(R.id.login_by_sms_username_icon).isSelected = true
                    findViewById<ImageView>(R.id.login_by_sms_username_edit_split).background =
                        ContextCompat.getDrawable(this, R.color.global_split_color_foucs)
                } else {
                    findViewById<ImageView>(R.id.login_by_sms_username_icon).isSelected = false
                    findViewById<ImageView>(R.id.login_by_sms_username_edit_split).background =
                        ContextCompat.getDrawable(this, R.color.global_split_color_un_foucs)
                }
            }

        findViewById<EditText>(R.id.login_by_sms_edit).onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    findViewById<ImageView>(R.id.login_by_sms_password_icon).isSelected = true
                    findViewById<ImageView>(R.id.login_by_sms_edit_split).background =
                        ContextCompat.getDrawable(this, R.color.global_split_color_foucs)
                } else {
                    findViewById<ImageView>(R.id.login_by_sms_password_icon).isSelected = false
                    findViewById<ImageView>(R.id.login_by_sms_edit_split).background =
                        ContextCompat.getDrawable(this, R.color.global_split_color_un_foucs)
                }
            }
    }


    /**
     * Routes every local error and info message to the framework snackbar, the same way
     * showMessage does.
     */
    private fun toast(msg: String) {
        ArmsUtils.snackbarText(msg)
    }


    /**
     * Called before each presenter request started from this screen. The matching dismiss is
     * hideLoading.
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
     * Clears the stored company and VPN configuration before going to ActiveMainActivity. Leaving
     * this screen backwards therefore drops that setup, rather than keeping it for a return to
     * this screen.
     */
    override fun onBackPressed() {
        CompanyDataManager.with().deleteAll(CompanyInfo::class.java)
        VpnConfigDataManager.with().deleteAll(VpnInfo::class.java)
        startActivity(Intent(this, ActiveMainActivity::class.java))
        killMyself()
    }

    /**
     * Registers the keyboard helper for the login button, and the auth-list listener, each time
     * the screen comes back to the front. onPause unregisters the helper.
     */
    override fun onResume() {
        super.onResume()
        PreventKeyboardBlockUtil.getInstance(this).setBtnView(findViewById<TextView>(
            R.id.login_by_sms_login_btn)).register()

        initAuthListListener()

        // Cancelling first keeps repeated resumes from queuing several clipboard checks. The check
        // then runs 300 ms after resume, not during it.
        mAutoFillHandler.removeCallbacks(mAutoFillRunnable)
        mAutoFillHandler.postDelayed(mAutoFillRunnable, 300)

        // Shows the stored company name as the top title. If there is no company info, the text is
        // set to null.
        findViewById<TextView>(R.id.login_by_sms_top_logo).text = CompanyDataManager.with().getCompanyInfo()?.companyName

    }

    /**
     * Cancelling the pending runnable here stops the clipboard check from firing after the screen
     * has left the foreground.
     */
    override fun onPause() {
        super.onPause()
        PreventKeyboardBlockUtil.getInstance(this).unRegister()
        mAutoFillHandler.removeCallbacks(mAutoFillRunnable)
    }

    /**
     * Stops any running countdown, so its callbacks do not touch views after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mCountDownTimer?.stop()
    }

    /**
     * The get-code button stays disabled for the whole countdown; countDowFinish turns it back on.
     */
    override fun countDownStart() {
        findViewById<TextView>(R.id.login_by_sms_get_sms_btn).isEnabled = false
    }

    /**
     * Restores the button's original label, replacing the countdown text that trigger wrote.
     */
    override fun countDowFinish() {
        findViewById<TextView>(R.id.login_by_sms_get_sms_btn).isEnabled = true
        findViewById<TextView>(R.id.login_by_sms_get_sms_btn).text = getString(R.string.get_sms_hint)
    }

    /**
     * Formats the value passed by the timer into the button label on each tick.
     */
    override fun trigger(time: Long) {
        findViewById<TextView>(R.id.login_by_sms_get_sms_btn).text =
            getString(R.string.get_sms_reduce_hint, time)
    }

    /**
     * Starts a countdown of START_COUNT_DOWN * 1000 = 60000 ms that ticks every 1000 ms. The
     * listener is set before start, so countDownStart is not missed.
     */
    override fun sendSmsCodeSuccess() {
        toast(getString(R.string.send_sms_success))

        mCountDownTimer = MyCountDownTimer(START_COUNT_DOWN * 1000, 1000)
        mCountDownTimer?.setCountDownListener(this)
        mCountDownTimer?.start()
    }

    /**
     * A null error message shows nothing at all.
     */
    override fun sendSmsError(msg: String?) {
        if (msg != null) {
            toast(msg)
        }
    }

    /**
     * Finishes this screen after starting MainActivity, so back from the main screen does not
     * return to this login.
     */
    override fun loginSuccess() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun loginError(msg: String?) {
        if (msg != null) {
            toast(msg)
        }
    }

    /**
     * Opens the bind screen with an empty MOBILE extra and keeps this screen open. It differs from
     * loginCanNotBind only in the intent_into value, "intent_into_sms" here against
     * "intent_into_full" there.
     */
    override fun loginNeedBind() {
        val intent = Intent(this, BindDeviceActivityActivity::class.java)
        intent.putExtra("MOBILE", "")
        intent.putExtra("intent_into", "intent_into_sms")
        startActivity(intent)
    }


    override fun loginCanNotBind() {
        val intent = Intent(this, BindDeviceActivityActivity::class.java)
        intent.putExtra("MOBILE", "")
        intent.putExtra("intent_into", "intent_into_full")
        startActivity(intent)
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun getRxPermissions(): RxPermissions = mRxPermissions

    /**
     * Only the two known use types are copied into the "Intent_into" extra. Any other value still
     * starts FaceAuthActivity, but without that extra.
     */
    override fun cameraPermissionSuccess(useType: String) {
        val intent = Intent(this, FaceAuthActivity::class.java)
        when (useType) {
            INTENT_INTO_LINK -> {
                intent.putExtra("Intent_into", INTENT_INTO_LINK)
            }
            INTENT_INTO_FIRST -> {
                intent.putExtra("Intent_into", INTENT_INTO_FIRST)
            }
        }
        startActivity(intent)
    }

    override fun cameraPermissionFaild() {
        showMessage(getString(R.string.refuse_premissions_hint))
    }

    override fun cameraPermissionNeverAsk() {
        showMessage(getString(R.string.refuse_premissions_hint))
    }

    /**
     * This follows the file-permission request made at the end of initData.
     */
    override fun filePermissionSuccess() {
        FaceFileCopyUtil.with().copyFaceData(this)
    }

    override fun filePermissionFaild() {
        showMessage(getString(R.string.refuse_premissions_hint))
    }

    override fun filePermissionNeverAsk() {
        showMessage(getString(R.string.refuse_premissions_hint))
    }

    override fun voicePermissionFaild() {
        showMessage(getString(R.string.refuse_premissions_hint))
    }

    override fun voicePermissionNeverAsk() {
        showMessage(getString(R.string.refuse_premissions_hint))
    }

    /**
     * Works the same way as cameraPermissionSuccess, but opens VoiceAuthActivity with the same
     * "Intent_into" key.
     */
    override fun voicePermissionSuccess(useType: String) {
        val intent = Intent(this, VoiceAuthActivity::class.java)
        when (useType) {
            INTENT_INTO_LINK -> {
                intent.putExtra("Intent_into", INTENT_INTO_LINK)
            }
            INTENT_INTO_FIRST -> {
                intent.putExtra("Intent_into", INTENT_INTO_FIRST)
            }
        }
        startActivity(intent)
    }

    /**
     * Shows or hides the "or" label and the alternative-login section together, based on a single
     * flag.
     */
    private fun authTypeContainsFace(containsFace: Boolean) {
        if (containsFace) {
            findViewById<TextView>(R.id.or).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.login_by_other_layout).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.or).visibility = View.GONE
            findViewById<LinearLayout>(R.id.login_by_other_layout).visibility = View.GONE
        }

    }

    companion object {
        /**
         * Marks an auth screen opened as the next step of a chained auth list, which is started
         * from initAuthListListener.
         */
        const val INTENT_INTO_LINK = "Intent_into_link"
        /**
         * Marks an auth screen opened directly from this screen's face or voice entry.
         */
        const val INTENT_INTO_FIRST = "Intent_into_first"
        /**
         * The countdown length in seconds. sendSmsCodeSuccess multiplies it by 1000 to get
         * milliseconds.
         */
        const val START_COUNT_DOWN: Long = 60
    }

}
