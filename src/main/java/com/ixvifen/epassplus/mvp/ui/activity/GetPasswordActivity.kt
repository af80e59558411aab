/*
 * Runs the screen for resetting a forgotten password with an SMS code: the user enters a phone
 * number, requests a code, types a new password twice and submits. Both requests go through the
 * injected presenter, which reports back through the View callbacks (getSmsCodeSuccess,
 * getSmsCodeError, updatePasswordSuccess). A successful code request starts a 60-second
 * MyCountDownTimer that disables the request button and rewrites its label on each tick until it
 * finishes. On every resume, an all-digit clipboard text is offered for the SMS field after a
 * short delay. Focus and text listeners on the four input fields keep their icons, divider colours
 * and clear buttons in step with the input.
 */
package com.ixvifen.epassplus.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.ClipData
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
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.ixvifen.epassplus.R
import com.ixvifen.epassplus.app.utils.MyCountDownTimer
import com.ixvifen.epassplus.di.component.DaggerGetPasswordComponent
import com.ixvifen.epassplus.di.module.GetPasswordModule
import com.ixvifen.epassplus.mvp.contract.GetPasswordContract
import com.ixvifen.epassplus.mvp.presenter.GetPasswordPresenter
import com.ixvifen.epassplus.mvp.ui.view.LoadingAlertDialog
import com.ixvifen.epassplus.mvp.ui.view.TwoButtonAlertDialog
import com.gyf.immersionbar.ImmersionBar
import com.hyb.library.PreventKeyboardBlockUtil
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils

import java.util.regex.Pattern

import me.jessyan.autosize.AutoSizeCompat

/**
 * 找回密码
 */
class GetPasswordActivity : BaseActivity<GetPasswordPresenter>(), GetPasswordContract.View,
    MyCountDownTimer.CountDownListener {
    /**
     * Length of the SMS-code countdown in seconds; getSmsCodeSuccess multiplies it by 1000 because
     * the timer takes milliseconds.
     */
    companion object {
        const val START_COUNT_DOWN = 60L
    }

    /**
     * Null until the first successful code request; each later success replaces it with a new
     * timer, and onDestroy stops whichever one is current.
     */
    private var mCountDownTimer: MyCountDownTimer? = null
    /**
     * Created at the end of initData, so showLoading or hideLoading called before initData has run
     * would throw an uninitialised-property error.
     */
    private lateinit var mLoadingDialog: LoadingAlertDialog
    /**
     * Builds the Dagger graph from the app-wide component and a module holding this view, which
     * fills in mPresenter for the click handlers below.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerGetPasswordComponent
            .builder()
            .appComponent(appComponent)
            .getPasswordModule(GetPasswordModule(this))
            .build()
            .inject(this)
    }

    /**
     * Recomputes the density on every resource lookup so values read through this activity keep
     * the screen-adapted scale.
     */
    override fun getResources(): Resources {
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        return super.getResources()
    }

    /**
     * Sets up the status bar, then returns the layout id that the base activity uses as its
     * content view.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        setStatusBar()
        return R.layout.activity_get_back_password
    }

    /**
     * All four setup steps look views up with findViewById, so they depend on the layout already
     * being in place when this runs.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initFocusListener()
        initEditTextChangeListener()
        initClickListener()
        mLoadingDialog = LoadingAlertDialog(this, R.style.AlertActivity_AlertStyle)
    }

    /**
     * The status bar colour is set and then made transparent; nothing takes effect until init()
     * applies the builder.
     */
    private fun setStatusBar() {
        val mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.statusBarColor(R.color.colorPrimary)
        mImmersionBar.transparentStatusBar()
        mImmersionBar.init()
    }

    //  检查剪切板中是否为纯数字验证码 自动填充
    private fun autoFill() {
        // Only the first clipboard item is read; a clip with zero items, or no clip at all, shows
        // nothing.
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData: ClipData? = clipboard.primaryClip
        if (clipData != null && clipData.itemCount > 0) {
            val itemAt: ClipData.Item = clipData.getItemAt(0)
            val text = itemAt.text
            // The pattern also matches an empty string, which is why the check below needs
            // isNotEmpty as well. For example "482913" opens the dialog, while "4829 13" or "abc"
            // do not.
            val pattern = Pattern.compile("^[0-9]*$")
            val matcher = pattern.matcher(text.toString())
            if (text.toString().isNotEmpty() && matcher.find()) {
                showAutoFillConfirmDialog(text.toString())
            }
        }
    }

    //  清除剪切板内容
    private fun cleanClipBoard() {
        // Before API 28 (Android P) nothing is cleared, so the same digits stay on the clipboard
        // and the dialog comes back on every resume.
        val manager: ClipboardManager =
            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            manager.clearPrimaryClip()
        }
    }

    //  验证码自动填充弹出提示
    private fun showAutoFillConfirmDialog(text: String) {
        // Both buttons clear the clipboard, which on API 28+ stops onResume from offering the same
        // code again; only the right button copies the text into the SMS field.
        TwoButtonAlertDialog(this, R.style.AlertActivity_AlertStyle)
            .setRightBtnText(
                getString(R.string.ok),
                View.OnClickListener {
                    // 自动填充
                    cleanClipBoard()
                    // This overwrites whatever the user has already typed in the SMS field.
                    var getBackSmsCode: EditText = findViewById(R.id.get_back_password_sms_edit)
                    getBackSmsCode?.setText(text)
                })
            .setLeftBtn(
                getString(R.string.cancel),
                View.OnClickListener {
                    cleanClipBoard()
                })
            .setMessage(getString(R.string.clip_board_hint, text))
            .setTitle(getString(R.string.dialog_hint_title))
            .setOutClickClose(true)
            .show()
    }

    /**
     * Messages from the presenter and local validation errors (through toast) are both shown as
     * snackbars.
     */
    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    //监听按钮点击事件
    @SuppressLint("SetTextI18n")
    private fun initClickListener() {
        //  返回
        val getBackPasswordBack: ImageView = findViewById(R.id.get_back_password_back)
        // Closes the screen without any request or confirmation.
        getBackPasswordBack.setOnClickListener {
            killMyself()
        }
        //  获取短信验证码
        var getBackPasswordSmsCode: TextView = findViewById(R.id.get_back_password_get_sms_btn)
        // Requests a code for the phone field as typed. Empty input or any space character is
        // rejected locally with the same error text; for example "138 0000" is refused before any
        // request is made. Only the plain space is checked, so other whitespace passes through.
        getBackPasswordSmsCode?.setOnClickListener() {
            val username: EditText = findViewById(R.id.get_back_password_username_edit)
            val usernameText = username.text.toString()
            if (usernameText.isNotEmpty()) {
                if (usernameText.contains(" ")) {
                    toast(getString(R.string.error_phone_hint))
                } else {
                    // The loading dialog is shown before the request; the code that hides it is
                    // not in this class, so a maintainer must make sure the presenter ends it on
                    // both success and error.
                    showLoading()
                    mPresenter?.getSmsCodeByResetPassword(usernameText)
                }
            } else {
                toast(getString(R.string.error_phone_hint))
            }
        }
        //  清除密码输入框
        val resetPasswordUsernameEditDelete: ImageView =
            findViewById(R.id.reset_password_username_edit_delete)
        // Setting empty text fires the field's TextWatcher, which then hides this clear button
        // again.
        resetPasswordUsernameEditDelete.setOnClickListener {
            val resetPasswordUsernameEdit: EditText =
                findViewById(R.id.reset_password_username_edit)
            resetPasswordUsernameEdit.setText("")
        }
        //  清除确认密码输入框
        val resetPasswordSmsEditDelete: ImageView = findViewById(R.id.reset_password_sms_edit_delete)
        resetPasswordSmsEditDelete.setOnClickListener {
            val resetPasswordSmsEdit: EditText = findViewById(R.id.reset_password_sms_edit)
            resetPasswordSmsEdit.setText("")
        }
        //  清除手机输入框
        val getBackPasswordUsernameEditDelete: ImageView =
            findViewById(R.id.get_back_password_username_edit_delete)
        getBackPasswordUsernameEditDelete.setOnClickListener {
            val getBackPasswordUsernameEdit: EditText =
                findViewById(R.id.get_back_password_username_edit)
            getBackPasswordUsernameEdit.setText("")
        }
        //  清除短信验证码输入框
        val getBackPasswordSmsEditDelete: ImageView =
            findViewById(R.id.get_back_password_sms_edit_delete)
        getBackPasswordSmsEditDelete.setOnClickListener {
            val getBackPasswordSmsEdit: EditText = findViewById(R.id.get_back_password_sms_edit)
            getBackPasswordSmsEdit.setText("")
        }
        //  提交重置密码
        var getBackPasswordLoginBtn: TextView = findViewById(R.id.get_back_password_login_btn)
        // Validates all four fields in order: all non-empty, then none containing a space, then
        // password equal to confirmation. Only the first failing rule is reported. For example
        // password "abc123" with confirmation "abc124" passes the first two checks and shows the
        // mismatch message.
        getBackPasswordLoginBtn?.setOnClickListener() {
            val username: EditText = findViewById(R.id.get_back_password_username_edit)
            val usernameText = username.text.toString()
            val getBackSmsCode: EditText = findViewById(R.id.get_back_password_sms_edit)
            val getBackSmsCodeText = getBackSmsCode.text.toString()
            // The field with id reset_password_username_edit holds the new password, and
            // reset_password_sms_edit holds its confirmation, despite what the ids suggest.
            val resetPassword: EditText = findViewById(R.id.reset_password_username_edit)
            val resetPasswordText = resetPassword.text.toString()
            val resetPasswordConfirm: EditText = findViewById(R.id.reset_password_sms_edit)
            val resetPasswordConfirmText = resetPasswordConfirm.text.toString()
            var isLegalInput = true
            if (usernameText.isEmpty() || getBackSmsCodeText.isEmpty() || resetPasswordText.isEmpty() || resetPasswordConfirmText.isEmpty()) {
                isLegalInput = false
            }
            if (usernameText.contains(" ") || getBackSmsCodeText.contains(" ")
                || resetPasswordText.contains(" ") || resetPasswordConfirmText.contains(" ")
            ) {
                isLegalInput = false
            }
            if (!isLegalInput) {
                toast(getString(R.string.input_illegal))
                return@setOnClickListener
            }
            if (resetPasswordText != resetPasswordConfirmText) {
                toast(getString(R.string.password_inconsistent))
                return@setOnClickListener
            }
            showLoading()
            // Argument order is new password, phone number, then SMS code; swapping them would
            // send the code where the password belongs.
            mPresenter?.updatePwdByVerCode(resetPasswordText, usernameText, getBackSmsCodeText)
        }
    }

    //  错误弹窗
    private fun toast(msg: String) {
        // Despite its name this shows a snackbar, exactly like showMessage.
        ArmsUtils.snackbarText(msg)
    }

    //  输入框事件
    private fun initEditTextChangeListener() {
        //  账号
        var getBackPasswordUsernameEdit: EditText = findViewById(R.id.get_back_password_username_edit)
        // Each of the four watchers follows the same rule: the field's clear button is visible
        // while it has text and GONE when it is empty. Only onTextChanged does any work.
        getBackPasswordUsernameEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                if (charSequence != null) {
                    //  输入内容就显示删除
                    if (charSequence!!.isNotEmpty()) {
                        val getBackPasswordUsernameEditDelete: ImageView =
                            findViewById(R.id.get_back_password_username_edit_delete)
                        getBackPasswordUsernameEditDelete.visibility = View.VISIBLE
                    } else {
                        //  没有内容就隐藏删除
                        val getBackPasswordUsernameEditDelete: ImageView =
                            findViewById(R.id.get_back_password_username_edit_delete)
                        getBackPasswordUsernameEditDelete.visibility = View.GONE
                    }
                }
            }

            override fun afterTextChanged(editable: Editable?) {

            }
        })
        //  短信验证码
        var getBackPasswordSmsEdit: EditText = findViewById(R.id.get_back_password_sms_edit)
        // Same show or hide rule for the SMS code field's clear button.
        getBackPasswordSmsEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                if (charSequence != null) {
                    //  输入内容就显示删除
                    if (charSequence!!.isNotEmpty()) {
                        val getBackPasswordSmsEditDelete: ImageView =
                            findViewById(R.id.get_back_password_sms_edit_delete)
                        getBackPasswordSmsEditDelete.visibility = View.VISIBLE
                    } else {
                        //  没有内容就隐藏删除
                        val getBackPasswordSmsEditDelete: ImageView =
                            findViewById(R.id.get_back_password_sms_edit_delete)
                        getBackPasswordSmsEditDelete.visibility = View.GONE
                    }
                }
            }

            override fun afterTextChanged(editable: Editable?) {

            }
        })
        //  密码
        var resetPasswordUsernameEdit: EditText = findViewById(R.id.reset_password_username_edit)
        // Same rule for the new password field.
        resetPasswordUsernameEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                if (charSequence != null) {
                    //  输入内容就显示删除
                    if (charSequence!!.isNotEmpty()) {
                        val resetPasswordUsernameEditDelete: ImageView =
                            findViewById(R.id.reset_password_username_edit_delete)
                        resetPasswordUsernameEditDelete.visibility = View.VISIBLE
                    } else {
                        //  没有内容就隐藏删除
                        val resetPasswordUsernameEditDelete: ImageView =
                            findViewById(R.id.reset_password_username_edit_delete)
                        resetPasswordUsernameEditDelete.visibility = View.GONE
                    }
                }
            }

            override fun afterTextChanged(editable: Editable?) {

            }
        })
        //  密码确认
        var resetPasswordSmsEdit: EditText = findViewById(R.id.reset_password_sms_edit)
        // Same rule for the password confirmation field.
        resetPasswordSmsEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                if (charSequence != null) {
                    //  输入内容就显示删除
                    if (charSequence!!.isNotEmpty()) {
                        val resetPasswordSmsEditDelete: ImageView =
                            findViewById(R.id.reset_password_sms_edit_delete)
                        resetPasswordSmsEditDelete.visibility = View.VISIBLE
                    } else {
                        //  没有内容就隐藏删除
                        val resetPasswordSmsEditDelete: ImageView =
                            findViewById(R.id.reset_password_sms_edit_delete)
                        resetPasswordSmsEditDelete.visibility = View.GONE
                    }
                }
            }

            override fun afterTextChanged(editable: Editable?) {

            }
        })
    }

    //  根据input的focus状态，改变icon
    private fun initFocusListener() {
        //  账号
        var getBackPasswordUsernameEdit: EditText = findViewById(R.id.get_back_password_username_edit)
        // On focus the icon becomes selected and the divider takes the focused colour; losing
        // focus reverses both. The four listeners differ only in which views they update.
        getBackPasswordUsernameEdit.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                val getBackPasswordUsernameIcon: ImageView =
                    findViewById(R.id.get_back_password_username_icon)
                getBackPasswordUsernameIcon.isSelected = true
                var getBackPasswordUsernameSplit: View =
                    findViewById(R.id.get_back_password_username_edit_split)
                // A colour resource is loaded as a drawable and used as the divider's background.
                getBackPasswordUsernameSplit.background =
                    ContextCompat.getDrawable(this, R.color.global_split_color_foucs)
            } else {
                val getBackPasswordUsernameIcon: ImageView =
                    findViewById(R.id.get_back_password_username_icon)
                getBackPasswordUsernameIcon.isSelected = false
                var getBackPasswordUsernameSplit: View =
                    findViewById(R.id.get_back_password_username_edit_split)
                getBackPasswordUsernameSplit.background =
                    ContextCompat.getDrawable(this, R.color.global_split_color_un_foucs)
            }
        }
        //  短信验证码
        var getBackPasswordSmsEdit: EditText = findViewById(R.id.get_back_password_sms_edit)
        // Same focus styling for the SMS code field's icon and divider.
        getBackPasswordSmsEdit.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                val getBackPasswordSmsIcon: ImageView = findViewById(R.id.get_back_password_sms_icon)
                getBackPasswordSmsIcon.isSelected = true
                var getBackPasswordSmsEditSplit: View =
                    findViewById(R.id.get_back_password_sms_edit_split)
                getBackPasswordSmsEditSplit.background =
                    ContextCompat.getDrawable(this, R.color.global_split_color_foucs)
            } else {
                val getBackPasswordSmsIcon: ImageView = findViewById(R.id.get_back_password_sms_icon)
                getBackPasswordSmsIcon.isSelected = false
                var getBackPasswordSmsEditSplit: View =
                    findViewById(R.id.get_back_password_sms_edit_split)
                getBackPasswordSmsEditSplit.background =
                    ContextCompat.getDrawable(this, R.color.global_split_color_un_foucs)
            }
        }
        //  密码
        var resetPasswordUsernameEdit: EditText = findViewById(R.id.reset_password_username_edit)
        // Same focus styling for the new password field.
        resetPasswordUsernameEdit.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                val resetPasswordUsernameIcon: ImageView = findViewById(R.id.reset_password_username_icon)
                resetPasswordUsernameIcon.isSelected = true
                var resetPasswordUsernameEditSplit: View =
                    findViewById(R.id.reset_password_username_edit_split)
                resetPasswordUsernameEditSplit.background =
                    ContextCompat.getDrawable(this, R.color.global_split_color_foucs)
            } else {
                val resetPasswordUsernameIcon: ImageView = findViewById(R.id.reset_password_username_icon)
                resetPasswordUsernameIcon.isSelected = false
                var resetPasswordUsernameEditSplit: View =
                    findViewById(R.id.reset_password_username_edit_split)
                resetPasswordUsernameEditSplit.background =
                    ContextCompat.getDrawable(this, R.color.global_split_color_un_foucs)
            }
        }
        //  密码确认
        var resetPasswordSmsEdit: EditText = findViewById(R.id.reset_password_sms_edit)
        // Same focus styling for the confirmation field.
        resetPasswordSmsEdit.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                val resetPasswordSmsIcon: ImageView = findViewById(R.id.reset_password_sms_icon)
                resetPasswordSmsIcon.isSelected = true
                var registerPasswordSmsEditSplit: View =
                    findViewById(R.id.reset_password_sms_edit_split)
                registerPasswordSmsEditSplit.background =
                    ContextCompat.getDrawable(this, R.color.global_split_color_foucs)
            } else {
                val resetPasswordSmsIcon: ImageView = findViewById(R.id.reset_password_sms_icon)
                resetPasswordSmsIcon.isSelected = false
                var registerPasswordSmsEditSplit: View =
                    findViewById(R.id.reset_password_sms_edit_split)
                registerPasswordSmsEditSplit.background =
                    ContextCompat.getDrawable(this, R.color.global_split_color_un_foucs)
            }
        }
    }

    override fun showLoading() {
        // The guard keeps repeated taps from showing the same dialog twice while a request is in
        // flight.
        if (!mLoadingDialog.isShowing) {
            mLoadingDialog.show()
        }
    }

    override fun hideLoading() {
        mLoadingDialog.dismiss()
    }

    /**
     * Every way out of this screen, the back icon and a successful reset, ends here.
     */
    override fun killMyself() {
        finish()
    }

    //  修改密码成功
    override fun updatePasswordSuccess() {
        // Shows the success message and then finishes, so the user goes back to the previous
        // screen.
        showMessage(getString(R.string.reset_success))
        killMyself()
    }

    override fun updatePasswordFaild(msg: String?) {
    }

    /**
     * Registers keyboard handling for the submit button here and unregisters it in onPause, so the
     * two calls stay paired across each resume and pause.
     */
    override fun onResume() {
        super.onResume()
        PreventKeyboardBlockUtil.getInstance(this).setBtnView(
            findViewById(R.id.get_back_password_login_btn)
        ).register()

        //  自动填充短信验证码
        Handler().postDelayed(Runnable {
            // Runs 300 ms after each resume on the main thread's Handler, so returning from the
            // SMS app with a copied code triggers the fill offer.
            autoFill()
        }, 300)
    }

    /**
     * Must mirror the register call in onResume.
     */
    override fun onPause() {
        super.onPause()
        PreventKeyboardBlockUtil.getInstance(this).unRegister()
    }

    //  获取验证码计时开始回调
    override fun countDownStart() {
        // Disabling the button while the countdown runs blocks a second code request until
        // countDowFinish enables it again.
        var getSmsCode: TextView = findViewById(R.id.get_back_password_get_sms_btn)
        getSmsCode.isEnabled = false
    }

    //  获取验证码计时结束回调
    override fun countDowFinish() {
        // Enables the button again and puts back its original label, replacing the countdown text
        // that trigger wrote.
        var getSmsCode: TextView = findViewById(R.id.get_back_password_get_sms_btn)
        getSmsCode.isEnabled = true
        var getSmsCodeBtn: TextView = findViewById(R.id.get_back_password_get_sms_btn)
        getSmsCodeBtn.text = getString(R.string.get_sms_hint)
    }

    //  获取验证码计时变化回调
    @SuppressLint("SetTextI18n")
    override fun trigger(time: Long) {
        // Called on each tick; the value is passed straight into the formatted string with no
        // conversion.
        var getSmsCodeBtn: TextView = findViewById(R.id.get_back_password_get_sms_btn)
        getSmsCodeBtn.text = getString(R.string.get_sms_reduce_hint, time)
    }

    //  获取验证码成功，开始倒计时
    override fun getSmsCodeSuccess() {
        // 60 × 1000 gives a 60000 ms total with 1000 ms ticks, so trigger runs about once per
        // second until finish.
        mCountDownTimer = MyCountDownTimer(START_COUNT_DOWN * 1000, 1000)
        mCountDownTimer?.setCountDownListener(this)
        mCountDownTimer?.start()
    }

    //  销毁时需要停止倒计时
    override fun onDestroy() {
        super.onDestroy()
        // Asks the timer to stop so its callbacks no longer reach for this activity's views after
        // it is destroyed; if no code was ever requested there is nothing to stop.
        if (mCountDownTimer != null) {
            mCountDownTimer?.stop()
        }
    }

    //  获取验证码返回失败信息
    override fun getSmsCodeError(msg: String?) {
        // A null message is dropped, so the user sees nothing.
        if (msg != null) {
            toast(msg)
        }
    }
}
