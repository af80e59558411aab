/*
 * Drives the SMS-code step of binding a device, taking a mobile number from the launching intent
 * and showing it masked. Requesting a code goes through the presenter; when the code is sent, a 60
 * second countdown keeps the request button disabled. On each resume it offers to paste clipboard
 * text that is made only of digits. Confirming the code opens a two-option sheet whose choice,
 * with the code, is passed to the presenter. The presenter's callbacks then open the main screen
 * or the password login screen.
 */
package com.ixvifen.epassplus.mvp.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.ixvifen.epassplus.R
import com.ixvifen.epassplus.app.utils.MyCountDownTimer
import com.ixvifen.epassplus.di.component.DaggerBindDeviceInputSmsComponent
import com.ixvifen.epassplus.di.module.BindDeviceInputSmsModule
import com.ixvifen.epassplus.mvp.contract.BindDeviceInputSmsContract
import com.ixvifen.epassplus.mvp.presenter.BindDeviceInputSmsPresenter
import com.ixvifen.epassplus.mvp.ui.view.LoadingAlertDialog
import com.ixvifen.epassplus.mvp.ui.view.TwoButtonAlertDialog
import com.bigkoo.alertview.AlertView
import com.bigkoo.alertview.OnItemClickListener
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.ArmsUtils

import java.util.regex.Pattern

import me.jessyan.autosize.AutoSizeCompat

class BindDeviceInputSmsActivity : BaseActivity<BindDeviceInputSmsPresenter>(), BindDeviceInputSmsContract.View, MyCountDownTimer.CountDownListener {

    /**
     * Stays null until sendSmsCodeSuccess creates it, which is why onDestroy uses a safe call.
     */
    private var mCountDownTimer: MyCountDownTimer? = null
    /**
     * Assigned in initData, so calling showLoading or hideLoading before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mLoadingDialog: LoadingAlertDialog
    private lateinit var mMobile: String
    /**
     * Holds "2" or "1" after a choice in the bind type sheet.
     */
    private var mDeviceBindType: String = ""
    /**
     * Builds the Dagger component with this activity as the view, then injects its fields.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerBindDeviceInputSmsComponent
            .builder()
            .appComponent(appComponent)
            .bindDeviceInputSmsModule(BindDeviceInputSmsModule(this))
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        ImmersionBar.with(this)
            .statusBarColor(R.color.colorPrimary)
            .transparentStatusBar()
            .init()
        return R.layout.activity_bind_input_sms
    }

    /**
     * Looks only at the first clip item and offers it only when the whole text is digits.
     */
    private fun autoFill() {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        //获得剪切板的ClipData类
        val clipData: ClipData? = clipboard.primaryClip
        //判断剪切板是否有内容，如果没有内容，不进行后面
        if (clipData?.itemCount ?: 0 <= 0) {
            return
        }
        //获得ClipData内的数据
        val item = clipData?.getItemAt(0)
        val text = item?.text ?: return

        // The pattern also matches an empty string, hence the isNotEmpty check below. For example,
        // "123456" opens the dialog, while "12 34" and "" do not.
        val pattern = Pattern.compile("^[0-9]*$")
        val matcher = pattern.matcher(text.toString())
        val matcherResult: Boolean = matcher.find()
        if (text.toString().isNotEmpty() && matcherResult) {
            showAutoFillConfirmDialog(text.toString())
        }
    }

    /**
     * Both buttons clear the clipboard so the same digits are not offered again on the next
     * resume. Only OK copies the text into the code field.
     */
    private fun showAutoFillConfirmDialog(text: String) {
        TwoButtonAlertDialog(this, R.style.AlertActivity_AlertStyle)
            .setRightBtnText(getString(R.string.ok), View.OnClickListener {
                cleanClipBoard()
                findViewById<EditText>(R.id.bind_device_sms_edit).setText(text)
            })
            .setLeftBtn(getString(R.string.cancel), View.OnClickListener {
                cleanClipBoard()
            })
            .setMessage(getString(R.string.clip_board_hint, text))
            .setTitle(getString(R.string.dialog_hint_title))
            .setOutClickClose(true)
            .show()

    }

    override fun onResume() {
        super.onResume()

        // Runs autoFill 300 ms after every resume, so the prompt can reappear each time the screen
        // returns while digits remain on the clipboard.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                autoFill()
            }
        }, 300)
    }

    private fun cleanClipBoard() {
        val manager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // clearPrimaryClip exists only from API 28, so on older devices the clipboard is left as
        // it is and the prompt can recur.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            manager.clearPrimaryClip()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

        // The non-null assertion throws if the "MOBILE" extra is absent.
        mMobile = intent.getStringExtra("MOBILE")!!
        findViewById<TextView>(R.id.bind_device_desc).text =
            getString(R.string.bind_device_sms_desc, hidePhone(mMobile))
        initClickListener()
        mLoadingDialog = LoadingAlertDialog(this, R.style.AlertActivity_AlertStyle)
    }

    private fun hidePhone(mobile: String): String {
        // Keeps the first three and last characters from index 7 onward, so "13812345678" becomes
        // "138****5678". Input shorter than 7 characters throws StringIndexOutOfBoundsException.
        return mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length)
    }

    private fun initClickListener() {
        findViewById<ImageView>(R.id.bind_device_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                killMyself()
            }
        })
        findViewById<TextView>(R.id.bind_device_login_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View) {
                // Rejects an empty code or one containing any space; anything else goes on to the
                // bind type sheet.
                val smsCode = findViewById<EditText>(R.id.bind_device_sms_edit).text.toString()
                if (smsCode.isEmpty()) {
                    showMessage(getString(R.string.input_illegal))
                    return
                }
                if (smsCode.contains(" ")) {
                    showMessage(getString(R.string.input_illegal))
                    return
                }

                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                //隐藏软键盘
                imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
                showBindTypeDialog()
            }
        })

        findViewById<TextView>(R.id.bind_device_get_sms_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View) {
                showLoading()
                mPresenter?.getSmsCode(mMobile)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown if one was started, so its callbacks stop updating this screen's
        // views.
        mCountDownTimer?.stop()

    }

    /**
     * Position 0 is the destructive item (trust_type_short) and sends "2", while position 1 is
     * trust_type_long and sends "1". Any other position, such as cancel, does nothing. The code is
     * read from the field again when the choice is made.
     */
    private fun showBindTypeDialog() {
        AlertView.Builder()
            .setContext(this).setStyle(AlertView.Style.ActionSheet).setMessage(null)
            .setCancelText(getString(R.string.cancel)).setDestructive(getString(R.string.trust_type_short))
            .setOthers(arrayOf(getString(R.string.trust_type_long))).setOnItemClickListener(object: OnItemClickListener {
                override fun onItemClick(o: Any?, position: Int) {
                    when(position) {
                        0 -> {
                            mDeviceBindType = "2"
                            val smsCode = findViewById<EditText>(R.id.bind_device_sms_edit).text.toString()
                            showLoading()
                            mPresenter?.bindDevice(smsCode, mDeviceBindType)
                        }
                        1 -> {
                            mDeviceBindType = "1"
                            val smsCode = findViewById<EditText>(R.id.bind_device_sms_edit).text.toString()
                            showLoading()
                            mPresenter?.bindDevice(smsCode, mDeviceBindType)
                        }
                    }
                }


            }).build().show()
    }

    override fun showLoading() {
        // Prevents the same dialog from being shown twice when requests overlap.
        if (!mLoadingDialog.isShowing) {
            mLoadingDialog.show()
        }
    }

    override fun hideLoading() {
        mLoadingDialog.dismiss()
    }

    override fun getResources(): Resources {
        // Apply AutoSize density adaptation before handing out resources
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        return super.getResources()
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

    override fun loginSuccess() {

        // Closes the earlier login and bind screens if they are still open, so back navigation
        // from the main screen does not return to them.
        AppManager.getAppManager().findActivity(LoginByPasswordActivity::class.java)?.finish()
        AppManager.getAppManager().findActivity(BindDeviceActivityActivity::class.java)?.finish()
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun loginTimeOutGotoLoginPage() {
        // Sends the user back to password login and closes this screen.
        startActivity(Intent(this, LoginByPasswordActivity::class.java))
        killMyself()
    }

    override fun sendSmsCodeSuccess() {
        showMessage(getString(R.string.send_sms_success))
        // Counts down 60000 ms in 1000 ms ticks, and a new timer is created on each successful
        // send.
        mCountDownTimer = MyCountDownTimer(60000, 1000)
        mCountDownTimer?.setCountDownListener(this)
        mCountDownTimer?.start()
    }

    /**
     * 倒计时开始
     */
    override fun countDownStart() {
        // Disabled so no further code can be requested while the countdown runs.
        findViewById<TextView>(R.id.bind_device_get_sms_btn).setEnabled(false)
    }

    /**
     * 倒计时完成
     */
    override fun countDowFinish() {
        var tv = findViewById<TextView>(R.id.bind_device_get_sms_btn)
        tv.setEnabled(true)
        // Re-enables the button and replaces the countdown text with the original prompt.
        tv.text = getString(R.string.get_sms_hint)
    }

    /**
     * 倒计时执行
     *
     * @param time
     */
    override fun trigger(time: Long) {
        var tv = findViewById<TextView>(R.id.bind_device_get_sms_btn)
        // The remaining time from the timer is formatted into the button text on each tick.
        tv.text = getString(R.string.get_sms_reduce_hint, time)
    }

    companion object {
        const val START_COUNT_DOWN: Long = 60
    }


}
