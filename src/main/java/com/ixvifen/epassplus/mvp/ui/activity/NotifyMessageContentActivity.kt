/*
 * Shows one notification message passed in through Intent extras and can offer a way into the
 * unlock settings screen. initData first fills the title and content from the extras and decides
 * whether the action button is visible, then wires the back and action buttons. No component is
 * injected, so everything comes from the Intent the activity was started with.
 */
package com.ixvifen.epassplus.mvp.ui.activity

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View

import com.ixvifen.epassplus.R
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter

import kotlinx.android.synthetic.main.activity_notify_message_details.*

import me.jessyan.autosize.AutoSizeCompat

class NotifyMessageContentActivity : BaseActivity<IPresenter>() {
    override fun initView(savedInstanceState: Bundle?): Int {
        ImmersionBar.with(this)
            .statusBarColor(R.color.colorPrimary)
            .transparentStatusBar()
            .init()
        return R.layout.activity_notify_message_details
    }

    /**
     * Applies AutoSize density adaptation to the global resources every time they are requested,
     * so layouts inflated here use the adapted density.
     */
    override fun getResources(): Resources {
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        return super.getResources()
    }

    override fun initData(savedInstanceState: Bundle?) {
        loadMessageInfo()
        initClickListener()
    }

    private fun initClickListener() {
        notify_message_details_back.setOnClickListener { finish() }
        notify_message_details_btn.setOnClickListener {
            startActivity(
                Intent(
                    this@NotifyMessageContentActivity,
                    UnlockConfigActivity::class.java
                )
            )
        }
    }

    private fun loadMessageInfo() {
        val title = intent.getStringExtra(EXTRA_MESSAGE_TITLE)
        val content = intent.getStringExtra(EXTRA_MESSAGE_CONTENT)
        val type = intent.getStringExtra(EXTRA_MESSAGE_TYPE)
        notify_message_details_title.text = title
        notify_message_details_content.text = content
        // Only the exact type string unlockHint shows the button. A missing type extra gives null
        // and falls to the else branch, which hides the button with GONE so it takes no layout
        // space.
        when (type) {
            "unlockHint" -> {
                notify_message_details_btn.visibility = View.VISIBLE
            }
            else -> {
                notify_message_details_btn.visibility = View.GONE
            }
        }
    }


    /**
     * Keys that callers must use when they put the title, content and type extras on the starting
     * Intent.
     */
    companion object {
        const val EXTRA_MESSAGE_TITLE = "title"
        const val EXTRA_MESSAGE_CONTENT = "content"
        const val EXTRA_MESSAGE_TYPE = "type"
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
    }
}
