/*
 * Runs the password login screen: it wires its views and listeners once in initData, checks the
 * typed username and password, and hands the login to the injected presenter, which answers
 * through the contract callbacks below (loginSuccess, loginError, loginNeedBind, loginCanNotBind
 * and the permission results). Which other sign-in options are shown (SMS, face, voice) comes from
 * the stored auth type record. Face and voice entries first ask the presenter for a permission and
 * only open their screens in the success callback, tagged INTENT_INTO_FIRST when tapped here or
 * INTENT_INTO_LINK when AuthListHelper picks the next step. The AuthListHelper listener is
 * registered again on every resume.
 */
package com.ixvifen.epassplus.mvp.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.garvotor.epassbase.api.EpassUtils
import com.ixvifen.epassplus.R
import com.ixvifen.epassplus.app.utils.AuthListHelper
import com.ixvifen.epassplus.app.utils.FaceFileCopyUtil
import com.ixvifen.epassplus.db.manager.AppAuthTypeDataManager
import com.ixvifen.epassplus.db.manager.CompanyDataManager
import com.ixvifen.epassplus.db.manager.VpnConfigDataManager
import com.ixvifen.epassplus.db.table.CompanyInfo
import com.ixvifen.epassplus.db.table.VpnInfo
import com.ixvifen.epassplus.di.component.DaggerLoginByPasswordComponent
import com.ixvifen.epassplus.di.module.LoginByPasswordModule
import com.ixvifen.epassplus.mvp.contract.LoginByPasswordContract
import com.ixvifen.epassplus.mvp.presenter.LoginByPasswordPresenter
import com.ixvifen.epassplus.mvp.ui.view.LoadingAlertDialog
import com.gyf.immersionbar.ImmersionBar
import com.hyb.library.PreventKeyboardBlockUtil
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.tbruyelle.rxpermissions2.RxPermissions

import javax.inject.Inject

import me.jessyan.autosize.AutoSizeCompat

import timber.log.Timber

class LoginByPasswordActivity : BaseActivity<LoginByPasswordPresenter>(), LoginByPasswordContract.View {

    /**
     * Set by the login-button text watchers in initListener. The login button is enabled only
     * while both this flag and isInputPwd are true.
     */
    private var isInputName = false;
    private var isInputPwd = false;

    /**
     * Created in initData, so showLoading and hideLoading must not run before initData or the
     * lateinit access throws.
     */
    private lateinit var mLoadingDialog: LoadingAlertDialog

    /**
     * Filled by the Dagger component in setupActivityComponent and handed to the presenter through
     * getRxPermissions for its permission requests.
     */
    @Inject
    internal lateinit var mRxPermissions: RxPermissions

    companion object {
        /**
         * Intent extra key under which loginNeedBind passes the phone number to the bind screen;
         * loginCanNotBind passes an empty string under the same key.
         */
        const val MOBILE_CONTENT = "MOBILE";

        /**
         * Marks a face or voice check started by the user tapping its entry on this screen.
         */
        const val INTENT_INTO_FIRST: String = "Intent_into_first"
        /**
         * Marks a check reached through AuthListHelper's chain of follow-up steps. It is also
         * passed as the "Name" extra to the gesture screen.
         */
        const val INTENT_INTO_LINK: String = "Intent_into_link"
    }

    /**
     * Builds the generated Dagger component, gives it this view through the module and injects the
     * annotated fields such as mRxPermissions.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerLoginByPasswordComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .loginByPasswordModule(LoginByPasswordModule(this))
                .build()
                .inject(this)
    }

    /**
     * Reapplies the AutoSize density conversion before returning the resources, so every resource
     * lookup made by this activity uses the adapted density.
     */
    override fun getResources(): Resources {
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        return super.getResources()
    }

    /**
     * Sets a transparent status bar, then returns the layout id that the base activity inflates as
     * this screen's content.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.colorPrimary)
            transparentStatusBar()
        }.init()
        return com.ixvifen.epassplus.R.layout.activity_login_by_password;
    }

    /**
     * The listener setup runs before the dialog is created. No listener calls showLoading while it
     * is being set up, so this order holds.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initListener()
        initFocusListener()
        initEditTextChangeListener()
        initPageView()
        mLoadingDialog = LoadingAlertDialog(this, R.style.AlertActivity_AlertStyle)

        // The version text is a fixed literal passed into the formatted string resource, not read
        // from the package info.
        findViewById<TextView>(R.id.bottom_version_info).text = getString(R.string.active_main_bottom_info_text, "7.0.0.0")

        //申请文件读写权限授权
        mPresenter?.requestFilePermission()
    }

    /**
     * Shows or hides the alternative sign-in entries from the stored auth type. If no record
     * exists, nothing is changed and the layout's own visibility stays. Example: face on and voice
     * off gives the "or" label and the other-login row visible, the face entry visible and the
     * voice entry gone. With both off, the first check hides the row and neither inner branch
     * runs.
     */
    private fun initPageView() {
        val appAuthType = AppAuthTypeDataManager.with().getAppAuthType()
        if (appAuthType != null) {
            if (appAuthType.isHaveSms) {
                findViewById<TextView>(R.id.login_by_password_sms_code_btn).visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE, so the SMS button keeps its space in the layout.
                findViewById<TextView>(R.id.login_by_password_sms_code_btn).visibility = View.INVISIBLE
            }
            if (!appAuthType.isHaveFace && !appAuthType.isHaveVoice) {
                findViewById<LinearLayout>(R.id.login_by_other_layout).visibility = View.GONE
                findViewById<TextView>(R.id.login_by_password_or).visibility = View.GONE
            }
            if (appAuthType.isHaveVoice && appAuthType.isHaveFace) {
                findViewById<LinearLayout>(R.id.login_by_other_layout).visibility = View.VISIBLE
                findViewById<TextView>(R.id.login_by_password_or).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.login_by_face_layout).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.login_by_voice_layout).visibility = View.VISIBLE
            } else {
                if (appAuthType.isHaveVoice) {
                    findViewById<LinearLayout>(R.id.login_by_other_layout).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.login_by_password_or).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.login_by_face_layout).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.login_by_voice_layout).visibility = View.VISIBLE
                }
                if (appAuthType.isHaveFace) {
                    findViewById<LinearLayout>(R.id.login_by_other_layout).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.login_by_password_or).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.login_by_face_layout).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.login_by_voice_layout).visibility = View.GONE
                }
            }
        }
    }

    /**
     * These watchers only toggle the clear icons. The login button state is handled by a second
     * pair of watchers on the same fields in initListener, and both pairs fire on each edit.
     */
    private fun initEditTextChangeListener() {
        findViewById<EditText>(R.id.login_by_password_username_edit).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (p0 != null) {
                    if (p0.isNotEmpty()) {
                        findViewById<ImageView>(R.id.login_by_password_username_edit_delete).visibility = View.VISIBLE
                    } else {
                        findViewById<ImageView>(R.id.login_by_password_username_edit_delete).visibility = View.GONE
                    }
                }
            }
        })
        findViewById<EditText>(R.id.login_by_password_edit).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (p0 != null) {
                    if (p0.isNotEmpty()) {
                        findViewById<ImageView>(R.id.login_by_password_edit_delete).visibility = View.VISIBLE
                    } else {
                        findViewById<ImageView>(R.id.login_by_password_edit_delete).visibility = View.GONE
                    }
                }
            }
        })
        // The face and voice entries are also wired here. The permission result decides whether
        // FaceAuthActivity or VoiceAuthActivity opens.
        findViewById<RelativeLayout>(R.id.login_by_face_layout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mPresenter?.requestCameraPermission(INTENT_INTO_FIRST)
            }
        })
        findViewById<RelativeLayout>(R.id.login_by_voice_layout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mPresenter?.requestVoicePermission(INTENT_INTO_FIRST)
            }
        })
    }

    /**
     * Focus switches the field's icon selected state and recolours the split line under it, one
     * pair of views for each field.
     */
    private fun initFocusListener() {
        findViewById<EditText>(R.id.login_by_password_username_edit).setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                findViewById<ImageView>(R.id.login_by_password_username_icon).isSelected = true
                findViewById<ImageView>(R.id.login_by_password_username_edit_split).background = ContextCompat.getDrawable(this, R.color.global_split_color_foucs)
            } else {
                findViewById<ImageView>(R.id.login_by_password_username_icon).isSelected = false
                findViewById<ImageView>(R.id.login_by_password_username_edit_split).background = ContextCompat.getDrawable(this, R.color.global_split_color_un_foucs)
            }
        }

        findViewById<EditText>(R.id.login_by_password_edit).setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                findViewById<ImageView>(R.id.login_by_password_password_icon).isSelected = true
                findViewById<ImageView>(R.id.login_by_password_edit_split).background = ContextCompat.getDrawable(this, R.color.global_split_color_foucs)
            } else {
                findViewById<ImageView>(R.id.login_by_password_password_icon).isSelected = false
                findViewById<ImageView>(R.id.login_by_password_edit_split).background = ContextCompat.getDrawable(this, R.color.global_split_color_un_foucs)
            }
        }
    }

    /**
     * Instead of calling super, this clears the stored company and VPN records, opens
     * ActiveMainActivity and finishes this screen. The back icon goes through the same path.
     */
    override fun onBackPressed() {
        //点击返回按钮后退到激活页面
        CompanyDataManager.with().deleteAll(CompanyInfo::class.java)
        VpnConfigDataManager.with().deleteAll(VpnInfo::class.java)
        startActivity(Intent(this, ActiveMainActivity::class.java));
        killMyself()
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.login_by_password_back).setOnClickListener {
            onBackPressed()
        }

        findViewById<ImageView>(R.id.login_by_password_username_edit_delete).setOnClickListener {
            findViewById<EditText>(R.id.login_by_password_username_edit).setText("")
        }

        findViewById<ImageView>(R.id.login_by_password_edit_delete).setOnClickListener {
            findViewById<EditText>(R.id.login_by_password_edit).setText("")
        }

        findViewById<TextView>(R.id.login_by_password_sms_code_btn).setOnClickListener {
            startActivity(Intent(this@LoginByPasswordActivity, LoginBySmsActivity::class.java));
        }

        findViewById<TextView>(R.id.login_by_password_forgot_password).setOnClickListener {
            startActivity(Intent(this@LoginByPasswordActivity, GetPasswordActivity::class.java))
        }

        // The keyboard is hidden first so it does not cover the loading dialog or the message.
        findViewById<TextView>(R.id.login_by_password_login_btn).setOnClickListener {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
            var username = findViewById<EditText>(R.id.login_by_password_username_edit).text.toString()
            var password = findViewById<EditText>(R.id.login_by_password_edit).text.toString()
            // Both values must be non-empty and contain no space; for example "ab c" is rejected
            // with the input_illegal message and no request is sent. The button's enabled state
            // checks only for non-empty text, so the space check exists only here.
            if (username.isNotEmpty() && password.isNotEmpty() && !username.contains(" ") && !password.contains(" ")) {
                showLoading();
                // Stored user info is cleared before the presenter call, so the login starts from
                // an empty user state.
                EpassUtils.get().clearUserInfo(this)
                mPresenter?.loginByPassword(username, password);
            } else {
                toast(getString(R.string.input_illegal))
            }
        }

        // Recomputes the enabled state from both flags on every change. Each watcher updates only
        // its own flag and reads the other one, which keeps the button in step whichever field is
        // edited last.
        findViewById<EditText>(R.id.login_by_password_username_edit).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                isInputName = s.isNotEmpty();
                findViewById<TextView>(R.id.login_by_password_login_btn).isEnabled = isInputName && isInputPwd;
                if (findViewById<TextView>(R.id.login_by_password_login_btn).isEnabled) {
                    findViewById<TextView>(R.id.login_by_password_login_btn).setBackgroundResource(R.drawable.active_btn_press_bg);
                } else {
                    findViewById<TextView>(R.id.login_by_password_login_btn).setBackgroundResource(R.drawable.active_btn_normal_bg);
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }
        });

        findViewById<EditText>(R.id.login_by_password_edit).addTextChangedListener(object : TextWatcher {
            // Logs only the change positions and counts.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The password text itself is kept out of the log
                Timber.tag("devtag").d("p1:" + start + ",p2:" + before + ",p3:" + count);
                isInputPwd = s.isNotEmpty();
                findViewById<TextView>(R.id.login_by_password_login_btn).isEnabled = isInputName && isInputPwd;
                if (findViewById<TextView>(R.id.login_by_password_login_btn).isEnabled) {
                    findViewById<TextView>(R.id.login_by_password_login_btn).setBackgroundResource(R.drawable.active_btn_press_bg);
                } else {
                    findViewById<TextView>(R.id.login_by_password_login_btn).setBackgroundResource(R.drawable.active_btn_normal_bg);
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }
        });
    }

    /**
     * Registers this activity as AuthListHelper's next-step listener. It is called from onResume,
     * so the listener is replaced with this screen's each time it comes to the front. Any
     * nextAuthType other than the four cases is ignored.
     */
    private fun initAuthListListener() {
        AuthListHelper.with().setAuthListNextTypeListener(object : AuthListHelper.AuthListNextType {
            override fun authListSuccess(nextAuthType: String) {
                Timber.tag("AuthListHelperLog").d("认证 nextAuthType:$nextAuthType");
                when (nextAuthType) {
                    "gesture" -> {
                        val intent = Intent(
                                this@LoginByPasswordActivity, GestureAuthActivity::class.java);
                        intent.putExtra("Name", INTENT_INTO_LINK);
                        startActivity(intent);
                    }
                    "fr" -> {
                        // The loading dialog is shown before the presenter call for this step, as
                        // the login button does.
                        showLoading();
                        mPresenter?.fringerLinkAuth();
                    }
                    "face" -> {
                        // Face and voice steps go through the same permission path as a direct
                        // tap, but tagged INTENT_INTO_LINK.
                        mPresenter?.requestCameraPermission(INTENT_INTO_LINK);
                    }
                    "voice" -> {
                        mPresenter?.requestVoicePermission(INTENT_INTO_LINK);
                    }
                }
            }
        });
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
     * Shows the message as a snackbar, the same as showMessage.
     */
    private fun toast(msg: String) {
        ArmsUtils.snackbarText(msg)
    }

    /**
     * Finishing after starting MainActivity keeps this login screen out of the back stack.
     */
    override fun loginSuccess() {
        startActivity(Intent(this, MainActivity::class.java));
        finish()
    }

    /**
     * A null message shows nothing.
     */
    override fun loginError(msg: String?) {
        msg?.let {
            toast(it)
        };
    }

    override fun showLoading() {
        mLoadingDialog.show();
    }

    override fun hideLoading() {
        mLoadingDialog.dismiss();
    }

    //绑定设备
    override fun loginNeedBind(mobile: String) {
        if (mobile.isNotEmpty()) {
            val intent = Intent(this, BindDeviceActivityActivity::class.java)
            intent.putExtra(MOBILE_CONTENT, mobile)
            intent.putExtra("intent_into", "intent_into_add")
            startActivity(intent)
        }
    }

    //无法绑定了
    override fun loginCanNotBind() {
        val intent = Intent(this, BindDeviceActivityActivity::class.java)
        intent.putExtra(MOBILE_CONTENT, "")
        intent.putExtra("intent_into", "intent_into_full")
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // Registered here and unregistered in onPause, so the keyboard handling for the login
        // button is only active while the screen is in front.
        PreventKeyboardBlockUtil.getInstance(this)
                .setBtnView(findViewById<TextView>(R.id.login_by_password_login_btn))
                .register();
        initAuthListListener()
        val companyInfo = CompanyDataManager.with().getCompanyInfo()
        // A missing company record sets null, which the TextView shows as empty text.
        findViewById<TextView>(R.id.login_by_password_top_logo).text = companyInfo?.companyName;
    }

    override fun onPause() {
        super.onPause()
        PreventKeyboardBlockUtil.getInstance(this).unRegister();
    }

    override fun getActivity(): Activity {
        return this;
    }

    override fun getRxPermissions(): RxPermissions {
        return mRxPermissions;
    }

    /**
     * A useType matching neither constant still opens FaceAuthActivity, just without the
     * "Intent_into" extra.
     */
    override fun cameraPermissionSuccess(useType: String) {
        val intent = Intent(this, FaceAuthActivity::class.java);
        when (useType) {
            INTENT_INTO_FIRST -> {
                intent.putExtra("Intent_into", INTENT_INTO_FIRST)
            }
            INTENT_INTO_LINK -> {
                intent.putExtra("Intent_into", INTENT_INTO_LINK)
            }
        }
        startActivity(intent);
    }

    override fun cameraPermissionFaild() {
        showMessage(getString(R.string.refuse_premissions_hint))
    }

    override fun cameraPermissionNeverAsk() {
        showMessage(getString(R.string.refuse_premissions_hint))
    }

    /**
     * Runs after the file permission requested in initData is granted.
     */
    override fun filePermissionSuccess() {
        FaceFileCopyUtil.with().copyFaceData(this);
    }

    override fun filePermissionFaild() {
        showMessage(getString(R.string.refuse_premissions_hint))
    }

    override fun filePermissionNeverAsk() {
        showMessage(getString(R.string.refuse_premissions_hint))
    }

    /**
     * Same routing as cameraPermissionSuccess: the useType only decides which "Intent_into" value
     * VoiceAuthActivity receives.
     */
    override fun voicePermissionSuccess(useType: String) {
        Timber.tag("AuthListHelperLog").d("voicePermissionSuccess");
        val intent = Intent(this, VoiceAuthActivity::class.java);
        when (useType) {
            INTENT_INTO_FIRST -> {
                intent.putExtra("Intent_into", INTENT_INTO_FIRST)
            }
            INTENT_INTO_LINK -> {
                intent.putExtra("Intent_into", INTENT_INTO_LINK)
            }
        }
        startActivity(intent);
    }

    override fun voicePermissionFaild() {
        showMessage(getString(R.string.refuse_premissions_hint))
    }

    override fun voicePermissionNeverAsk() {
        showMessage(getString(R.string.refuse_premissions_hint))
    }
}
