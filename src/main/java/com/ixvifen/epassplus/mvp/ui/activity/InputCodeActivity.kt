/*
 * Lets the user type a code by hand and returns it to the caller instead of scanning it. Pressing
 * OK trims the input; if anything is left, the activity sets result code 2 with the text under
 * CODE_CONTENT_INTENT_EXTRA_NAME and finishes. Blank input leaves the screen open, and the back
 * arrow finishes without setting a result.
 */
package com.ixvifen.epassplus.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.ixvifen.epassplus.R
import com.ixvifen.epassplus.mvp.model.entity.OtpInfoData
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter

class InputCodeActivity : BaseActivity<IPresenter>() {
    /**
     * Not read or written anywhere in this activity.
     */
    private var mOtpInfoData: OtpInfoData? = null

    companion object {
        const val CODE_CONTENT_INTENT_EXTRA_NAME = "qrContent"
    }
    override fun initView(savedInstanceState: Bundle?): Int {
        // 设置沉浸式布局
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.colorPrimary)
            transparentStatusBar()
            statusBarDarkFont(true)
            init()
        }
        return R.layout.activity_add_otp_input
    }

    override fun initData(savedInstanceState: Bundle?) {
        // 按钮事件
        findViewById<ImageView>(R.id.otp_input_back).setOnClickListener { finish() }

        findViewById<TextView>(R.id.otp_input_ok).setOnClickListener {
            val inputCode = findViewById<EditText>(R.id.otp_input_edit).text.toString().trim()
            // Input made only of spaces trims to empty, so nothing happens and the user stays on
            // the screen.
            if (inputCode.isNotEmpty()) {
                val intent = Intent()
                intent.putExtra(CODE_CONTENT_INTENT_EXTRA_NAME, inputCode)
                // Callers must check for result code 2 to read the entered code.
                setResult(2, intent)
                finish()
            }
        }
    }

    /**
     * Left empty: this activity uses no injected presenter.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
    }
}
