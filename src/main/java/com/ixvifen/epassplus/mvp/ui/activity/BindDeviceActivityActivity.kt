/*
 * Shows a device-binding screen whose main button acts according to a mode string passed in the
 * launching intent. initData reads the mode and mobile extras, relabels the screen for the full
 * mode, wires the clicks and creates the loading dialog. The button then closes the screen, opens
 * an action sheet that asks the presenter to bind by SMS, or starts the SMS input screen. The
 * presenter reports back through the View contract, and loginSuccess opens the main screen.
 */
package com.ixvifen.epassplus.mvp.ui.activity

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.garvotor.epassbase.api.EpassBaseSDK
import com.ixvifen.epassplus.R
import com.ixvifen.epassplus.di.component.DaggerBindDeviceActivityComponent
import com.ixvifen.epassplus.di.module.BindDeviceActivityModule
import com.ixvifen.epassplus.mvp.contract.BindDeviceActivityContract
import com.ixvifen.epassplus.mvp.presenter.BindDeviceActivityPresenter
import com.ixvifen.epassplus.mvp.ui.view.LoadingAlertDialog
import com.bigkoo.alertview.AlertView
import com.bigkoo.alertview.OnItemClickListener
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.ArmsUtils
import me.jessyan.autosize.AutoSizeCompat

class BindDeviceActivityActivity : BaseActivity<BindDeviceActivityPresenter>() , BindDeviceActivityContract.View {

    /**
     * Holds the mode read from the INTENT_INTO extra; it is set in initData, which must run before
     * any click reads it.
     */
    private lateinit var mIntentInto : String

    private lateinit var mLoadingDialog : LoadingAlertDialog

    private lateinit var mMobile : String

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerBindDeviceActivityComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .bindDeviceActivityModule(BindDeviceActivityModule(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.colorPrimary) //状态栏颜色，不写默认透明色
            transparentStatusBar()
            init()
        }
        return R.layout.activity_bind_device
    }

    override fun initData(savedInstanceState: Bundle?) {
        mIntentInto = intent.getStringExtra(INTENT_INTO)
        mMobile = intent.getStringExtra("MOBILE")
        // Only the full mode changes the texts; the SMS and add modes keep the texts from the
        // layout.
        if (mIntentInto == INTENT_INTO_FULL) {
            findViewById<TextView>(R.id.bind_device_login_btn).text = getString(R.string.ok)
            findViewById<TextView>(R.id.bind_device_sub_title).text = getString(R.string.bind_devices_max)
            findViewById<TextView>(R.id.bind_device_desc).text = getString(R.string.bind_devices_max_hint)
        }
        initClickListener()
        // The dialog is created only here, so showLoading or hideLoading called before initData
        // would hit an uninitialized property.
        mLoadingDialog = LoadingAlertDialog(this, R.style.AlertActivity_AlertStyle)
    }

    private fun initClickListener() {
        findViewById<TextView>(R.id.bind_device_login_btn).setOnClickListener {
            // A mode matching none of the three constants leaves the button doing nothing.
            when (mIntentInto) {
                INTENT_INTO_FULL -> {
                    killMyself()
                }
                INTENT_INTO_SMS -> {
                    showBindTypeDialog()
                }
                INTENT_INTO_ADD -> {
                    // Passes on the same mobile number this screen received under the MOBILE key.
                    val it = Intent(this, BindDeviceInputSmsActivity::class.java)
                    it.putExtra("MOBILE", mMobile)
                    startActivity(it)
                }
            }
        }
        findViewById<ImageView>(R.id.bind_device_back).setOnClickListener {
            killMyself()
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

    override fun getResources(): Resources {
        // Applies AutoSize's global density conversion on every lookup, so the scaled density
        // stays in effect when resources are read.
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        return super.getResources()
    }

    override fun killMyself() {
        // The SDK session is cleared before finishing, so the back icon and the full-mode button
        // both drop the session.
        EpassBaseSDK.Builder().clearSession(this)
        finish()
    }

    private fun showBindTypeDialog() {
        AlertView.Builder().setContext(this)
            .setStyle(AlertView.Style.ActionSheet)
            .setMessage(null)
            .setCancelText(getString(R.string.cancel))
            .setDestructive(getString(R.string.trust_type_short))
            .setOthers(arrayOf(getString(R.string.trust_type_long)))
            .setOnItemClickListener(object : OnItemClickListener {
                // Position 0 is the trust_type_short entry and sends "2"; position 1 is the
                // trust_type_long entry and sends "1"; any other position does nothing.
                override fun onItemClick(o: Any?, position: Int) {
                    when (position) {
                        0 -> {
                            // The loading dialog is shown before the request, and nothing in this
                            // listener hides it again.
                            showLoading()
                            mPresenter?.bindBySms("2")
                        }
                        1 -> {
                            showLoading()
                            mPresenter?.bindBySms("1")
                        }
                    }
                }
            }).build().show()
    }

    override fun loginSuccess() {
        // Finishes the SMS login screen if it is still open, so it does not stay behind the main
        // screen.
        AppManager.getAppManager().findActivity(LoginBySmsActivity::class.java)?.finish()
        startActivity(Intent(this, MainActivity::class.java))
        // Unlike killMyself, this exit does not clear the SDK session.
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The session is cleared after the default back handling has finished the activity.
        EpassBaseSDK.Builder().clearSession(this)
    }

    companion object {
        /**
         * INTENT_INTO is the extra key; the other three constants are the values it may carry.
         */
        const val INTENT_INTO = "intent_into"
        const val INTENT_INTO_FULL = "intent_into_full"
        const val INTENT_INTO_SMS = "intent_into_sms"
        const val INTENT_INTO_ADD = "intent_into_add"
    }

}
