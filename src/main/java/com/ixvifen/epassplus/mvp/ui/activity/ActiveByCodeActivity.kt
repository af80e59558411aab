/*
 * Runs company activation: the user types a six-character activation code or scans a QR code, and
 * the company record is then used to point network calls at the company's service URL and to
 * choose a login screen. For a typed code, the flow goes from the bind button to
 * presenter.getCompanyInfo and then to getCompanyInfoSuccess. That method stores the URL and asks
 * for system info. getSysAllInfoSuccess then calls getAuthType, and getAppAuthTypeSuccess starts a
 * login activity and finishes this one. A scanned code comes back through onActivityResult, where
 * it is decrypted, parsed and passed to the presenter's saveCompanyInfo.
 */
package com.ixvifen.epassplus.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.fastjson.JSON
import com.garvotor.epassbase.api.EpassBaseSDK
import com.garvotor.epassbase.sp.SPUtils
import com.ixvifen.epassplus.R
import com.ixvifen.epassplus.app.utils.sm4.SM4Utils
import com.ixvifen.epassplus.db.manager.CompanyDataManager
import com.ixvifen.epassplus.db.manager.GlobalConfigDataManager
import com.ixvifen.epassplus.di.component.DaggerActiveByCodeComponent
import com.ixvifen.epassplus.di.module.ActiveByCodeModule
import com.ixvifen.epassplus.mvp.contract.ActiveByCodeContract
import com.ixvifen.epassplus.mvp.model.entity.active.GetCompanyInfoRsp
import com.ixvifen.epassplus.mvp.presenter.ActiveByCodePresenter
import com.ixvifen.epassplus.mvp.ui.view.LoadingAlertDialog
import com.gyf.immersionbar.ImmersionBar
import com.hyb.library.PreventKeyboardBlockUtil
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.orhanobut.hawk.Hawk
import com.tbruyelle.rxpermissions2.RxPermissions

import javax.inject.Inject

import me.jessyan.retrofiturlmanager.RetrofitUrlManager

import timber.log.Timber

class ActiveByCodeActivity : BaseActivity<ActiveByCodePresenter>(), ActiveByCodeContract.View {

    /**
     * Injected by the component built in setupActivityComponent and handed out through
     * getRxPermissions.
     */
    @Inject
    internal lateinit var mRxPermissions: RxPermissions
    /**
     * Created in initData; showLoading and hideLoading dereference it, so neither may run before
     * initData.
     */
    private lateinit var mLoadingDialog: LoadingAlertDialog

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerActiveByCodeComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .activeByCodeModule(ActiveByCodeModule(this))
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        ImmersionBar.with(this).run {
            statusBarColor(R.color.white)
            transparentStatusBar()
            statusBarDarkFont(true)
            init()
        }
        // With both transitions cleared, this screen opens and closes without a window transition
        // animation.
        window.enterTransition = null
        window.exitTransition = null
        return R.layout.active_code_layout
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Listeners are attached before autofill sets the text, so the watchers react to the
        // restored code as they would to typed input.
        initListener()
        autofillActiveCode()
        findViewById<TextView>(R.id.active_code_bottom_info).text =
            getString(R.string.active_main_bottom_info_text, "7.0.0.0")
        mLoadingDialog = LoadingAlertDialog(this, R.style.AlertActivity_AlertStyle)
    }

    /**
     * 回填激活码
     */
    private fun autofillActiveCode() {
        // Null when no company info is stored or it has no code; the field then stays empty.
        val activeCode = CompanyDataManager.with().getCompanyInfo()?.activeCode
        activeCode?.apply {
            findViewById<EditText>(R.id.active_code_edit).setText(this)
            // Moves the cursor past the last character, for example to index 6 for a six-character
            // code.
            findViewById<EditText>(R.id.active_code_edit).setSelection(this.length)
        }
    }

    private fun initListener() {
        findViewById<EditText>(R.id.active_code_edit).onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    findViewById<ImageView>(R.id.active_code_edit_underline).setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.global_split_color_foucs
                        )
                    )
                } else {
                    findViewById<ImageView>(R.id.active_code_edit_underline).setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.global_split_color_un_foucs
                        )
                    )
                }
            }

        findViewById<EditText>(R.id.active_code_edit).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Shows the clear icon only while the field holds text; a null sequence leaves the
            // icon unchanged.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    if (s.isNotEmpty()) {
                        findViewById<ImageView>(R.id.active_code_edit_delete).visibility =
                            View.VISIBLE
                    } else {
                        findViewById<ImageView>(R.id.active_code_edit_delete).visibility =
                            View.GONE
                    }
                }
            }
        })

        // Clearing the text also fires both watchers, which hide this icon and reset the button;
        // the button is reset here as well.
        findViewById<ImageView>(R.id.active_code_edit_delete).setOnClickListener {
            findViewById<EditText>(R.id.active_code_edit).setText("")
            findViewById<TextView>(R.id.active_code_bind_btn).isEnabled = false
            findViewById<TextView>(R.id.active_code_bind_btn).setBackgroundResource(R.drawable.active_btn_normal_bg)
        }

        findViewById<TextView>(R.id.active_code_bind_btn).setOnClickListener {
            val activeCode = findViewById<EditText>(R.id.active_code_edit).text.toString()
            // The button is enabled only at length 6, but this check still keeps an empty code
            // away from the presenter; the dialog stays up until hideLoading is called.
            if (activeCode.isNotEmpty()) {
                showLoading()
                mPresenter?.getCompanyInfo(activeCode)
            }
        }

        findViewById<TextView>(R.id.active_code_qr_btn).setOnClickListener{
           // The result is handled in onActivityResult, which reads it only for this request code
           // together with ACTIVE_COMPANY_RUL_CODE.
           startActivityForResult(Intent(this, QrActivity::class.java).putExtra(NAME, ""), ACTIVE_COMPANY_REQ_CODE)
        }

        findViewById<EditText>(R.id.active_code_edit).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //根据输入长度刷新绑定按钮的可用状态和颜色
                Timber.tag("onTextChanged").d("p1:$start,p2:$before")
                // Exact length match: a 5-character or 7-character entry leaves the button
                // disabled, and a null sequence compares as false.
                findViewById<TextView>(R.id.active_code_bind_btn).isEnabled = s?.length == 6
                if(findViewById<TextView>(R.id.active_code_bind_btn).isEnabled){
                    findViewById<TextView>(R.id.active_code_bind_btn).setBackgroundResource(R.drawable.active_btn_press_bg)
                }else{
                    findViewById<TextView>(R.id.active_code_bind_btn).setBackgroundResource(R.drawable.active_btn_normal_bg)
                }
            }

        })

    }

    private fun toast(msg: String) {
        ArmsUtils.snackbarText(msg)
    }

    /**
     * Shown again before getSysAllInfo, so several network steps can each open it.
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

    override fun getActivity(): Activity {
        return this
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume and unregistered in onPause, so the helper holds the bind
        // button only while this screen is in the foreground.
        PreventKeyboardBlockUtil.getInstance(this).setBtnView(findViewById<TextView>(R.id.active_code_bind_btn)).register()
        setActiveCodeEditView()
    }

    /**
     * Restores the enabled look for an already complete code, such as an autofilled one; it never
     * disables the button, so a shorter code keeps whatever state the watcher set.
     */
    fun setActiveCodeEditView(){
        val activeCode = findViewById<EditText>(R.id.active_code_edit).text.toString()
        if(activeCode.length == 6){
            findViewById<TextView>(R.id.active_code_bind_btn).isEnabled = true
            findViewById<ImageView>(R.id.active_code_edit_underline).setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.global_split_color_foucs
                )
            )
            findViewById<EditText>(R.id.active_code_edit).setSelection(activeCode.length)
            findViewById<TextView>(R.id.active_code_bind_btn).setBackgroundResource(R.drawable.active_btn_press_bg)
        }
    }

    override fun onPause() {
        super.onPause()
        PreventKeyboardBlockUtil.getInstance(this).unRegister()
    }

    /**
     * 扫描成功后的回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //判断扫描二维码是否成功
        if (requestCode == ACTIVE_COMPANY_REQ_CODE && resultCode == ACTIVE_COMPANY_RUL_CODE) {
            // A missing extra or missing data intent gives null, and nothing further happens.
            val qrContent = data?.getStringExtra("qrContent")
            if (qrContent != null) {
                val firstChar = qrContent.take(1)
                val lastChar = qrContent.takeLast(1)
                // Strips one dollar sign from each end only when both are present: "$abc$" becomes
                // "abc", while "$abc" and a lone "$" are kept unchanged.
                val msgStr = if (qrContent.length > 1 && firstChar == "$" && lastChar == "$") {
                    qrContent.substring(1, qrContent.length - 1)
                } else {
                    qrContent
                }
                parseJSONWithJSONObject(msgStr)
            }
        }
    }

    /**
     * Any exception from decryption or parsing ends in the no_company message, and the presenter
     * is not called after such an exception.
     */
    private fun parseJSONWithJSONObject(jsonData: String) {
        Timber.tag("ActiveByCodeActivityLog").d("JsonData:$jsonData")
        try {
            // The unwrapped scan text is treated as ciphertext and decrypted with decryptDataECB
            // before it is read as JSON.
            val decryptJsonData = SM4Utils(this).decryptDataECB(jsonData)
            Timber.tag("ActiveByCodeActivityLog").d("decryptJsonData:$decryptJsonData")
            // Maps the decrypted JSON onto GetCompanyInfoRsp, the same type the typed-code path
            // uses for company info.
            val rsp = JSON.parseObject<GetCompanyInfoRsp>(decryptJsonData, GetCompanyInfoRsp::class.java)
            mPresenter?.saveCompanyInfo(rsp)
        } catch (e: Exception) {
            showMessage(getString(R.string.no_company))
            e.printStackTrace()
        }

    }

    /**
     * 申请电话状态权限失败
     */
    override fun phoneStatePermissionsFaild() {
        showMessage(getString(R.string.refuse_premissions_hint))
    }

    /**
     * 用户禁止电话状态权限，并且选中不再询问
     */
    override fun phoneStatePermissionsNerverAsk() {
        showMessage(getString(R.string.refuse_premissions_hint))
    }

    override fun getRxPermissions(): RxPermissions {
        return this.mRxPermissions
    }

    override fun getCompanyInfoFaild(msg: String) {
        showMessage(msg)
    }

    /**
     * Password login takes priority: both flags true opens the password screen, only SMS opens the
     * SMS screen, and with neither flag this screen stays open.
     */
    override fun getAppAuthTypeSuccess(isHavePwd: Boolean, isHaveSms: Boolean) {
        if(isHavePwd && isHaveSms){
            startActivity(Intent(this,LoginByPasswordActivity::class.java))
            killMyself()
        }else if(isHavePwd){
            startActivity(Intent(this,LoginByPasswordActivity::class.java))
            killMyself()
        }else if(isHaveSms){
            startActivity(Intent(this,LoginBySmsActivity::class.java))
            killMyself()
        }
    }

    override fun getAppAuthTypeFaild(msg: String) {
        showMessage(msg)
    }

    override fun getSysAllInfoSuccess() {
        getAuthType()
    }

    /**
     * Reads the app id saved in getCompanyInfoSuccess; when the stored value equals the default
     * given to SPUtils.get, no request is sent.
     */
    private fun getAuthType(){
        val appId = SPUtils.get(this, "bambooclound_app_id", "")
        if(appId != ""){
            // The cast assumes the stored value is a String; any other stored type would throw
            // ClassCastException.
            mPresenter?.getAuthType(appId as String)
        }
    }

    /**
     * 公司信息已保存：与扫码激活一样记录其余页面读取的地址与应用标识，再获取系统配置
     */
    override fun getCompanyInfoSuccess() {
        // Without stored company info or a service URL, this returns early and the system-info
        // step is never started.
        val serviceUrl = CompanyDataManager.with().getCompanyInfo()?.serviceURL ?: return
        // The same URL is written under two Hawk keys, to the SDK login URL and to
        // RetrofitUrlManager's global domain, so later requests through any of these reach the
        // company's server.
        Hawk.put("apiUrl", serviceUrl)
        Hawk.put("login", serviceUrl)
        // getAuthType reads this id back after getSysAllInfo succeeds, so it has to be stored
        // before that call.
        SPUtils.put(this, "bambooclound_app_id", GlobalConfigDataManager.DEFAULT_APP_ID)
        EpassBaseSDK.Builder().updateLoginUrl(serviceUrl)
        RetrofitUrlManager.getInstance().setGlobalDomain(serviceUrl)
        showLoading()
        mPresenter?.getSysAllInfo()
    }

    override fun phoneStatePermissionsSuccess() {

    }

    companion object {
        const val NAME = "Name"
        //带活动调转的请求码
        private const val ACTIVE_COMPANY_REQ_CODE = 0x01
        /**
         * The result code the QR screen must return for qrContent to be read; any other code is
         * ignored.
         */
        const val ACTIVE_COMPANY_RUL_CODE = 0x02
    }

}
