/*
 * Screen that lists the stored notification messages and opens a detail screen for the one tapped.
 * The adapter and its click listener are created once in initData. The list is read from the
 * database again in every onResume, so returning from the detail screen reloads it. A tap passes
 * only the message's title and content as extras and sets its status to "read". The loading
 * callbacks are empty because nothing here runs in the background.
 */
package com.ixvifen.epassplus.mvp.ui.activity

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.ixvifen.epassplus.R
import com.ixvifen.epassplus.db.manager.NotifyMessageDataManager
import com.ixvifen.epassplus.db.table.NotifyMessage
import com.ixvifen.epassplus.di.component.DaggerNotifyMessageComponent
import com.ixvifen.epassplus.di.module.NotifyMessageModule
import com.ixvifen.epassplus.mvp.contract.NotifyMessageContract
import com.ixvifen.epassplus.mvp.presenter.NotifyMessagePresenter
import com.ixvifen.epassplus.mvp.ui.adapter.NotifyMessageAdapter
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils

import kotlinx.android.synthetic.main.activity_notify_message.*

import me.jessyan.autosize.AutoSizeCompat

// 通知消息界面
class NotifyMessageActivity: BaseActivity<NotifyMessagePresenter>(), NotifyMessageContract.View {

    /**
     * Created once in initData and reused by every refresh.
     */
    private lateinit var mNotifyMessageAdapter: NotifyMessageAdapter

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerNotifyMessageComponent
                .builder()
                .appComponent(appComponent)
                .notifyMessageModule(NotifyMessageModule(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.colorPrimary)
            transparentStatusBar()
        }.init()
        return R.layout.activity_notify_message
    }

    override fun getResources(): Resources {
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        return super.getResources()
    }

    override fun initData(savedInstanceState: Bundle?) {
        mNotifyMessageAdapter = NotifyMessageAdapter()
        initClickListener()
    }

    override fun onResume() {
        super.onResume()
        refreshList()
    }

    private fun initClickListener() {
        notify_message_back.setOnClickListener {
            killMyself()
        }
        // The listener is set on the adapter once here, not in refreshList, so each refresh keeps
        // the same listener.
        mNotifyMessageAdapter.setOnMessageClickListener(object: NotifyMessageAdapter.OnMessageClickListener {

            override fun appClick(notifyMessage: NotifyMessage) {
                // The detail screen receives only the extras "title" and "content", not an
                // identifier for the message.
                val intent = Intent(this@NotifyMessageActivity, NotifyMessageContentActivity::class.java)
                intent.putExtra("title", notifyMessage.title)
                intent.putExtra("content", notifyMessage.content)
                notifyMessage.status = "read" // the adapter saves the message after this call
                startActivity(intent)
            }
        })
    }

    /**
     * Queries every NotifyMessage row, gives the list to the adapter, then sets a new vertical
     * LinearLayoutManager and sets the adapter on the RecyclerView again. This runs on each
     * resume.
     */
    private fun refreshList() {
        val list = NotifyMessageDataManager.with().queryAll(NotifyMessage::class.java)
        mNotifyMessageAdapter.addNotifyMessage(list)
        notify_message_list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        notify_message_list.adapter = mNotifyMessageAdapter
    }

    /**
     * Left empty; this screen has no loading indicator.
     */
    override fun showLoading() {

    }

    override fun hideLoading() {
    }

    /**
     * Messages are shown as a snackbar.
     */
    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    /**
     * Finishes this screen and returns to the previous one.
     */
    override fun killMyself() {
        finish()
    }
}
