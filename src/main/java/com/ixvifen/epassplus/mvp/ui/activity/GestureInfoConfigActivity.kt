/*
 * Shows and edits the gesture-lock settings held by GlobalConfigDataManager: the last modify time,
 * a no-trace switch, and entry points to change or remove the gesture. The screen runs in one of
 * two modes, chosen by whether the launching intent carries INTO_INTENT_NAME. With it, only the
 * back button and the no-trace switch stay active; without it, the modify row and the delete
 * button are shown as well. Every onResume rebuilds the views from the stored config, so changes
 * made in other screens appear on return. Modify and delete go through GestureAuthActivity for a
 * result, and onActivityResult then writes the new time or clears it.
 */
package com.ixvifen.epassplus.mvp.ui.activity

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import ch.ielse.view.SwitchView
import com.ixvifen.epassplus.R
import com.ixvifen.epassplus.db.manager.GlobalConfigDataManager
import com.ixvifen.epassplus.db.table.GlobalConfig
import com.ixvifen.epassplus.di.component.DaggerGestureInfoConfigComponent
import com.ixvifen.epassplus.di.module.GestureInfoConfigModule
import com.ixvifen.epassplus.mvp.contract.GestureInfoConfigContract
import com.ixvifen.epassplus.mvp.presenter.GestureInfoConfigPresenter
import com.ixvifen.epassplus.mvp.ui.view.LoadingAlertDialog
import com.ixvifen.epassplus.mvp.ui.view.TwoButtonAlertDialog
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import me.jessyan.autosize.AutoSizeCompat

/*** 手势设置界面
 */
class GestureInfoConfigActivity : BaseActivity<GestureInfoConfigPresenter>(), GestureInfoConfigContract.View {


    /**
     * Assigned in initData; showLoading and hideLoading depend on that having run first.
     */
    private lateinit var mLoadingDialog: LoadingAlertDialog

    /**
     * Any non-null extra, even an empty string, selects the trace-only mode in loadTraceViewPage.
     */
    private var mIntoName: String? = null

    /**
     * Each request code is paired in onActivityResult with the result code it accepts: MODIFY goes
     * with 1 and 11, DELETE with 3 and 31. MODIFY and DELETE travel to GestureAuthActivity under
     * the "Name" extra.
     */
    companion object {
        const val GESTURE_MODIFY_REQUEST_CODE = 1

        const val GESTURE_MODIFY_RESULT_CODE = 11

        const val GESTURE_ADD_REQUEST_CODE = 2

        const val GESTURE_DELETE_REQUEST_CODE = 3

        const val GESTURE_DELETE_RESULT_CODE = 31

        const val MODIFY = "GesturesModify"

        const val ADD = "GesturesAdd"

        const val DELETE = "GesturesDelete"

        const val INTO_INTENT_NAME = "into_name"

        const val INTO_INTENT_IS_TRACE_CONFIG = "config_is_trace"
    }

    /**
     * Builds the Dagger graph for this screen and injects the presenter, passing this activity as
     * the contract View.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerGestureInfoConfigComponent.builder()
            .appComponent(appComponent)
            .gestureInfoConfigModule(GestureInfoConfigModule(this))
            .build()
            .inject(this)
    }

    /**
     * The returned layout id is what BaseActivity inflates, so the bar styling is applied before
     * any view lookup.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        // 设置沉浸式布局
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.colorPrimary)
            transparentStatusBar()
            statusBarDarkFont(true)
            init()
        }
        return R.layout.activity_gesture_config
    }

    override fun initData(savedInstanceState: Bundle?) {
        mIntoName = this.intent.getStringExtra(INTO_INTENT_NAME)
        mLoadingDialog = LoadingAlertDialog(this, R.style.AlertActivity_AlertStyle)
    }

    override fun onResume() {
        super.onResume()
        loadTraceViewPage()
    }

    /**
     * Called from onResume, so both the switch state and the listeners are set again on every
     * return to the screen. If no config row exists, the switch falls back to off.
     */
    private fun loadTraceViewPage() {
        if (mIntoName != null) {
            GlobalConfigDataManager.with().getGlobalConfig()?.let {
                findViewById<SwitchView>(R.id.key_vpn_switch).toggleSwitch(it.isNoTrace)
            } ?: run {
                findViewById<SwitchView>(R.id.key_vpn_switch).toggleSwitch(false)
            }
            findViewById<ImageView>(R.id.gesture_config_back).setOnClickListener {
                // 关闭当前页面
                killMyself()
            }
            // 不留痕迹的Switch的改变
            findViewById<SwitchView>(R.id.key_vpn_switch).setOnStateChangedListener(object: SwitchView.OnStateChangedListener{
                override fun toggleToOn(view: SwitchView?) {
                    view?.toggleSwitch(true)
                    // 更新内容
                    GlobalConfigDataManager.with().updateGestureIsNoTrace(true)
                }
                override fun toggleToOff(view: SwitchView?) {
                    view?.toggleSwitch(false)
                    // 更新内容
                    GlobalConfigDataManager.with().updateGestureIsNoTrace(false)
                }
            })
            // 两个控件隐藏
            findViewById<RelativeLayout>(R.id.modify_layout).visibility = View.GONE
            findViewById<TextView>(R.id.gesture_config_btn).visibility = View.GONE
            findViewById<TextView>(R.id.gesture_config_title).text = getString(R.string.modify_gesture_trace_title)
        } else {
            findViewById<RelativeLayout>(R.id.modify_layout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.gesture_config_btn).visibility= View.VISIBLE
            findViewById<TextView>(R.id.gesture_config_title).text = getString(R.string.modify_gesture_title)
            // 初始化加载所有展示
            initLoadView()
            initClickListener()
        }


    }

    /**
     * The config is read twice, once for the description text and once for the switch, and each
     * read has its own no-config fallback.
     */
    private fun initLoadView() {
        GlobalConfigDataManager.with().getGlobalConfig()?.let {
            // An empty or null time shows the "not set" text; after a deletion the stored time is
            // null, so this branch applies.
            if (it.gestureLastModifyTime.isNullOrEmpty()) {
                findViewById<TextView>(R.id.user_config_unlock_desc).text = getString(R.string.no_set)
            } else {
                findViewById<TextView>(R.id.user_config_unlock_desc).text =
                    getString(R.string.modify_gesture_title_desc, it.gestureLastModifyTime)
            }
        } ?: kotlin.run {
            findViewById<TextView>(R.id.user_config_unlock_desc).text =
                getString(R.string.no_set)
        }

        GlobalConfigDataManager.with().getGlobalConfig()?.let {
            findViewById<SwitchView>(R.id.key_vpn_switch).toggleSwitch(it.isNoTrace)
        } ?: kotlin.run {
            findViewById<SwitchView>(R.id.key_vpn_switch).toggleSwitch(false)
        }
    }

    private fun initClickListener() {
        // 按钮点击事件
        findViewById<ImageView>(R.id.gesture_config_back).setOnClickListener {
            // 关闭当前页面
            killMyself()
        }

        // When the stored unlock method is "gesture", the user is pointed to unlock settings
        // instead of being offered deletion. Any other method, or no config at all, opens the
        // delete confirmation.
        findViewById<TextView>(R.id.gesture_config_btn).setOnClickListener {
            GlobalConfigDataManager.with().getGlobalConfig()?.let {
                if (it.unlockAuthType == "gesture") {
                    showUnlockConfigDialog()
                }else{
                    showDeleteDialog()
                }
            } ?: kotlin.run {
                showDeleteDialog()
            }
        }

        // The result comes back through onActivityResult under GESTURE_MODIFY_REQUEST_CODE.
        findViewById<RelativeLayout>(R.id.modify_layout).setOnClickListener {
            // 页面跳转
            val intent = Intent(this, GestureAuthActivity::class.java)
            intent.putExtra("Name", MODIFY)
            startActivityForResult(intent, GESTURE_MODIFY_REQUEST_CODE)
        }

        // The listener sets the visible switch state itself and then persists the no-trace flag.
        findViewById<SwitchView>(R.id.key_vpn_switch).setOnStateChangedListener(object: SwitchView.OnStateChangedListener{
            override fun toggleToOn(view: SwitchView?) {
                view?.toggleSwitch(true)
                // 更新内容
                GlobalConfigDataManager.with().updateGestureIsNoTrace(true)
            }
            override fun toggleToOff(view: SwitchView?) {
                view?.toggleSwitch(false)
                // 更新内容
                GlobalConfigDataManager.with().updateGestureIsNoTrace(false)
            }
        })

    }

    /**
     * The delete button starts GestureAuthActivity in DELETE mode; this screen closes only if it
     * returns GESTURE_DELETE_RESULT_CODE. Cancel and tapping outside do nothing.
     */
    private fun showDeleteDialog(){
        TwoButtonAlertDialog(this, R.style.AlertActivity_AlertStyle)
            .setRightBtnText(getString(R.string.delete)
            ) {
                val intent = Intent(this, GestureAuthActivity::class.java)
                intent.putExtra("Name", DELETE)
                startActivityForResult(intent, GESTURE_DELETE_REQUEST_CODE)
            }.setLeftBtn(getString(R.string.cancel)) {
                // 点击取消的无事件操作
            }.setMessage(getString(R.string.gesture_delete_hint))
            .setTitle(getString(R.string.delete_gesture))
            .setOutClickClose(true)
            .show()
    }

    /**
     * The confirm button opens UnlockConfigActivity without waiting for a result; onResume
     * refreshes this screen when the user returns.
     */
    private fun showUnlockConfigDialog(){
        TwoButtonAlertDialog(this, R.style.AlertActivity_AlertStyle)
            .setRightBtnText(getString(R.string.goto_close)
            ) {
                val intent = Intent(this, UnlockConfigActivity::class.java)
                startActivity(intent)
            }.setLeftBtn(getString(R.string.cancel)) {
                // 点击取消的无事件操作
            }.setMessage(getString(R.string.delete_unlock_config_hint))
            .setTitle(getString(R.string.dialog_hint_title))
            .setOutClickClose(true)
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
     * Result codes other than 11 for modify and 31 for delete leave the screen and the stored
     * config unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            GESTURE_MODIFY_REQUEST_CODE -> {
                when (resultCode) {
                    GESTURE_MODIFY_RESULT_CODE -> {
                        // 重绘文本框
                        val nowTime = dateToStrLong(Date())

                        findViewById<TextView>(R.id.user_config_unlock_desc).text =
                            getString(R.string.modify_gesture_title_desc, nowTime)
                        // 更新config
                        GlobalConfigDataManager.with().updateGestureLastModifyTime(GlobalConfig(1L,nowTime,""))
                    }
                }
            }
            GESTURE_DELETE_REQUEST_CODE -> {
                when (resultCode) {
                    GESTURE_DELETE_RESULT_CODE -> {
                        // 删除成功之后，关闭当前页面
                        GlobalConfigDataManager.with().getGlobalConfig()?.let {
                            // Clears the stored time before the page closes.
                            it.gestureLastModifyTime = null
                            GlobalConfigDataManager.with().updateGestureLastModifyTime(it)
                        }
                        killMyself()
                    }
                }
            }
        }

    }

    /**
     * Every resource lookup re-applies AutoSize's global density conversion before returning the
     * resources.
     */
    override fun getResources(): Resources {
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        return super.getResources()
    }

    /**
     * 将日期转换为 yyyy-MM-dd HH:mm:ss 格式的字符串
     */
    private fun dateToStrLong(dateDate: Date): String {
        // The pattern is zero-padded and 24-hour, so 9:05 pm is written as 21:05:00. A new
        // formatter is built on each call.
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return formatter.format(dateDate)
    }
}
