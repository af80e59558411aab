/*
 * Screen for changing the login password with three fields: the old password, the new one and the
 * new one typed again. Each field has a clear button that is shown only while the field holds
 * text, and a divider whose colour follows the field's focus. Pressing the submit button checks
 * the input locally; only input that passes every check shows the loading dialog and hands the old
 * and new password to the injected presenter. The outcome comes back through the contract
 * callbacks modifyPasswordSuccess and modifyPasswordFaild. A keyboard helper tied to the submit
 * button is registered in onResume and removed in onPause.
 */
package com.ixvifen.epassplus.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat

import com.ixvifen.epassplus.R
import com.ixvifen.epassplus.di.component.DaggerModifyLoginPasswordComponent
import com.ixvifen.epassplus.di.module.ModifyLoginPasswordModule
import com.ixvifen.epassplus.mvp.contract.ModifyLoginPasswordContract
import com.ixvifen.epassplus.mvp.presenter.ModifyLoginPasswordPresenter
import com.ixvifen.epassplus.mvp.ui.view.LoadingAlertDialog
import com.gyf.immersionbar.ImmersionBar
import com.hyb.library.PreventKeyboardBlockUtil
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils

import kotlinx.android.synthetic.main.activity_modify_login_password.*

import me.jessyan.autosize.AutoSizeCompat

/**
 * Implements the contract's View so the presenter can drive the loading dialog, messages and the
 * result callbacks.
 */
class ModifyLoginPasswordActivity: BaseActivity<ModifyLoginPasswordPresenter>(), ModifyLoginPasswordContract.View {

    /**
     * Created in initData; calling showLoading or hideLoading before that throws
     * UninitializedPropertyAccessException because the property is lateinit.
     */
    private lateinit var mLoadingDialog: LoadingAlertDialog

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the Dagger component from the app-wide component and a module that receives this
        // activity as the View, then injects this activity's fields.
        DaggerModifyLoginPasswordComponent
                .builder()
                .appComponent(appComponent)
                .modifyLoginPasswordModule(ModifyLoginPasswordModule(this))
                .build()
                .inject(this)
    }

    /**
     * Sets the status bar colour, transparency and dark icons through ImmersionBar, then returns
     * the layout id for this screen.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.colorPrimary)
            transparentStatusBar()
            statusBarDarkFont(true)
        }.init()
        return R.layout.activity_modify_login_password
    }

    override fun getResources(): Resources {
        // AutoSize re-applies its density conversion to the global resources on every call, so
        // sizes stay adapted even if the density was reset elsewhere.
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        return super.getResources()
    }

    /**
     * The listeners are attached to views from the layout, so this must run after the layout
     * exists; the dialog uses the AlertActivity_AlertStyle theme.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initClickListener()
        initFocusListener()
        initEditTextChangeListener()
        mLoadingDialog = LoadingAlertDialog(this, R.style.AlertActivity_AlertStyle)
    }

    /**
     * All three watchers follow the same rule: a field's clear button is VISIBLE while its text is
     * non-empty and GONE otherwise. Typing one character shows the button, and clearing the field
     * hides it again.
     */
    private fun initEditTextChangeListener() {
        modify_password_old_edit.addTextChangedListener(object: TextWatcher {

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null CharSequence leaves the button's visibility unchanged.
                s?.let {
                    when {
                        s.isNotEmpty() -> modify_password_old_edit_delete.visibility = View.VISIBLE
                        else -> modify_password_old_edit_delete.visibility = View.GONE
                    }
                }
            }

        })
        modify_password_new_edit.addTextChangedListener(object: TextWatcher {

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    when {
                        s.isNotEmpty() -> modify_password_new_edit_delete.visibility = View.VISIBLE
                        else -> modify_password_new_edit_delete.visibility = View.GONE
                    }
                }
            }
        })
        modify_password_newonce_edit.addTextChangedListener(object: TextWatcher {

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    when {
                        s.isNotEmpty() -> modify_password_newonce_edit_delete.visibility = View.VISIBLE
                        else -> modify_password_newonce_edit_delete.visibility = View.GONE
                    }
                }
            }

        })
    }

    /**
     * A focused field's divider gets the focused colour, and it returns to the unfocused colour on
     * blur; the colour resources are loaded as drawables.
     */
    private fun initFocusListener() {
        modify_password_old_edit.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                modify_password_old_edit_split.background = ContextCompat.getDrawable(this, R.color.global_split_color_foucs_mix)
            } else {
                modify_password_old_edit_split.background = ContextCompat.getDrawable(this, R.color.global_split_color_un_foucs)
            }
        }
        modify_password_new_edit.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                modify_password_new_edit_split.background = ContextCompat.getDrawable(this, R.color.global_split_color_foucs_mix)
            } else {
                modify_password_new_edit_split.background = ContextCompat.getDrawable(this, R.color.global_split_color_un_foucs)
            }
        }
        modify_password_newonce_edit.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                modify_password_newonce_edit_split.background = ContextCompat.getDrawable(this, R.color.global_split_color_foucs_mix)
            } else {
                modify_password_newonce_edit_split.background = ContextCompat.getDrawable(this, R.color.global_split_color_un_foucs)
            }
        }
    }

    private fun initClickListener() {
        // The back arrow simply finishes the screen without any check.
        modify_password_back.setOnClickListener {
            killMyself()
        }
        // Checks run in a fixed order: each field must be non-empty, then no field may contain a
        // space, then the two new entries must match. Each empty field gets the same input_illegal
        // message.
        modify_password_login_btn.setOnClickListener {
            val oldPassword = modify_password_old_edit.text.toString()
            val newPassword = modify_password_new_edit.text.toString()
            val newPasswordOnce = modify_password_newonce_edit.text.toString()
            if (oldPassword.isNotEmpty()) {
                if (newPassword.isNotEmpty()) {
                    if (newPasswordOnce.isNotEmpty()) {
                        // Only the plain space character is looked for. For example, old "abc"
                        // with both new entries "a b" stops here with the space message, and no
                        // field is cleared.
                        if (!oldPassword.contains(" ") && !newPassword.contains(" ") && !newPasswordOnce.contains(" ")) {
                            // For example, a new password "abc1" with a repeat of "abc2" fails
                            // this check: both new fields are cleared and the old password is
                            // kept.
                            if (newPassword == newPasswordOnce) {
                                showLoading()
                                // Only the old and new password are sent; the repeated entry has
                                // served its purpose in the comparison above.
                                mPresenter?.modifyPassword(oldPassword, newPassword)
                            } else {
                                ArmsUtils.snackbarText(getString(R.string.password_inconsistent))
                                modify_password_new_edit.setText("")
                                modify_password_newonce_edit.setText("")
                            }
                        } else {
                            ArmsUtils.snackbarText(getString(R.string.input_contains_space))
                        }
                    } else {
                        ArmsUtils.snackbarText(getString(R.string.input_illegal))
                    }
                } else {
                    ArmsUtils.snackbarText(getString(R.string.input_illegal))
                }
            } else {
                ArmsUtils.snackbarText(getString(R.string.input_illegal))
            }
            // The soft keyboard is hidden after every press, whichever branch ran.
            val manager: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(window.decorView.windowToken, 0)
        }
        // Setting empty text fires the field's watcher, which then hides this clear button.
        modify_password_old_edit_delete.setOnClickListener {
            modify_password_old_edit.setText("")
        }
        modify_password_new_edit_delete.setOnClickListener {
            modify_password_new_edit.setText("")
        }
        modify_password_newonce_edit_delete.setOnClickListener {
            modify_password_newonce_edit.setText("")
        }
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
     * Registered again on every resume with the submit button as the view to keep above the
     * keyboard; onPause unregisters it, so the two calls stay paired.
     */
    override fun onResume() {
        super.onResume()
        PreventKeyboardBlockUtil.getInstance(this)
                .setBtnView(modify_password_login_btn)
                .register()
    }

    override fun onPause() {
        super.onPause()
        PreventKeyboardBlockUtil.getInstance(this).unRegister()
    }

    override fun modifyPasswordSuccess() {
        // The success message is shown before the screen finishes.
        showMessage(getString(R.string.modify_success))
        killMyself()
    }

    /**
     * On failure, all three fields are emptied, and their watchers hide the clear buttons.
     */
    override fun modifyPasswordFaild() {
        modify_password_old_edit.setText("")
        modify_password_new_edit.setText("")
        modify_password_newonce_edit.setText("")
    }

}
