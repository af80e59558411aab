/*
 * Runs company activation. The user can scan a QR code, open a separate code entry screen, or go
 * straight to MainActivity in offline mode. A scanned string is parsed as LoginQrData and given to
 * the presenter, whose callbacks form a chain. getCompanyInfoSuccess stores the URLs and client id
 * and requests system info; getSysAllInfoSuccess requests the auth types for the stored id;
 * getAppAuthTypeSuccess opens password, SMS or web login and finishes this screen. Until the
 * privacy flag in Hawk is true, the agreement dialog appears whenever initData runs.
 */
package com.ixvifen.epassplus.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.garvotor.epassbase.api.EpassBaseSDK
import com.garvotor.epassbase.sp.SPUtils
import com.ixvifen.epassplus.R
import com.ixvifen.epassplus.app.EventBusTags
import com.ixvifen.epassplus.app.utils.WebViewHelper
import com.ixvifen.epassplus.di.component.DaggerActiveMainComponent
import com.ixvifen.epassplus.di.module.ActiveMainModule
import com.ixvifen.epassplus.mvp.contract.ActiveMainContract
import com.ixvifen.epassplus.mvp.model.entity.LoginQrData
import com.ixvifen.epassplus.mvp.presenter.ActiveMainPresenter
import com.ixvifen.epassplus.mvp.ui.view.AgreeMentDialog
import com.ixvifen.epassplus.mvp.ui.view.LoadingAlertDialog
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.orhanobut.hawk.Hawk
import com.tbruyelle.rxpermissions2.RxPermissions

import javax.inject.Inject

import timber.log.Timber

/**
 * 激活页（启动页）：扫描公司二维码或输入激活码激活，之后进入登录页；每次退出登录都回到这里
 */
class ActiveMainActivity : BaseActivity<ActiveMainPresenter>(), ActiveMainContract.View {

    /**
     * This is filled by inject() in setupActivityComponent and handed out through
     * getRxPermissions.
     */
    @Inject
    internal lateinit var mRxPermissions: RxPermissions
    /**
     * The dialog is created in initData, so calling showLoading or hideLoading before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mLoadingDialog: LoadingAlertDialog

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerActiveMainComponent
            .builder()
            .appComponent(appComponent)
            .activeMainModule(ActiveMainModule(this))
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_active_main
    }

    /**
     * The three button ids must exist in activity_active_main; otherwise findViewById returns null
     * and setting a listener throws.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mLoadingDialog = LoadingAlertDialog(this, R.style.AlertActivity_AlertStyle)
        findViewById<TextView>(R.id.active_main_scan_btn).setOnClickListener {
            // The QR screen opens only after the presenter reports cameraPermissionSuccess. If
            // mPresenter is null, the click does nothing.
            mPresenter?.requestCameraPermission()
        }
        findViewById<TextView>(R.id.active_main_code_btn).setOnClickListener {
            startActivity(Intent(this, ActiveByCodeActivity::class.java))
        }
        findViewById<TextView>(R.id.active_main_offline_btn).setOnClickListener {
            // The "offline" intoType extra opens MainActivity without going through activation.
            // This screen stays open behind it.
            startActivity(Intent(this, MainActivity::class.java).putExtra("intoType", "offline"))
        }
        // The default is false, so on a first launch with nothing stored the dialog is shown.
        if (!Hawk.get(EventBusTags.USER_PRIVACY_AGREE, false)) {
            showAgreement()
        }
    }

    /**
     * 隐私协议：同意后记录，不同意则退出
     */
    private fun showAgreement() {
        // One listener is shared by both agreement links, so the user agreement and the privacy
        // policy both open PrivacyActivity.
        val privacy = android.view.View.OnClickListener {
            startActivity(Intent(this, PrivacyActivity::class.java))
        }
        // Agreeing saves true, so later launches skip the dialog. Refusing calls killMyself, which
        // finishes this activity.
        AgreeMentDialog(this, R.style.AlertActivity_AlertStyle)
            .setAgreeListener { Hawk.put(EventBusTags.USER_PRIVACY_AGREE, true) }
            .setNoAgreeListener { killMyself() }
            .setAgreementUser(privacy)
            .setAgreementPrivacy(privacy)
            .show()
    }

    override fun cameraPermissionSuccess() {
        val intent = Intent(this, QrActivity::class.java)
        intent.putExtra("Name", "ActiveMainActivity")
        // The request code is 0x01. onActivityResult accepts the result only when the result code
        // equals ActiveByCodeActivity.ACTIVE_COMPANY_RUL_CODE.
        startActivityForResult(intent, ACTIVE_COMPANY_REQ_CODE)
    }

    override fun cameraPermissionFaild() {
        // A denial and a never-ask answer show the same hint; permission is not requested again
        // here.
        showMessage(getString(R.string.refuse_premissions_hint))
    }

    override fun cameraPermissionNeverAsk() {
        showMessage(getString(R.string.refuse_premissions_hint))
    }

    override fun filePermissionSuccess() {
    }

    override fun filePermissionFaild() {
        showMessage(getString(R.string.refuse_premissions_hint))
    }

    override fun filePermissionNeverAsk() {
        showMessage(getString(R.string.refuse_premissions_hint))
    }

    /**
     * 扫描成功后的回调：二维码内容为公司的激活信息
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both codes must match. A cancelled scan, or any other result code, is ignored without a
        // message.
        if (requestCode == ACTIVE_COMPANY_REQ_CODE && resultCode == ActiveByCodeActivity.ACTIVE_COMPANY_RUL_CODE) {
            // A null intent or a missing extra ends the method silently.
            val qrContent = data?.getStringExtra(QrActivity.QR_CONTENT_INTENT_EXTRA_NAME) ?: return
            Timber.tag("ActiveMainActivityLog").d("qrContent:$qrContent")
            // Text that is not valid JSON, or that cannot map to LoginQrData, is reported as
            // no_company. An exception thrown synchronously by saveCompanyInfo lands in the same
            // catch.
            try {
                mPresenter?.saveCompanyInfo(JSON.parseObject(qrContent, LoginQrData::class.java))
            } catch (e: Exception) {
                showMessage(getString(R.string.no_company))
            }
        }
    }

    /**
     * 公司信息已保存：记录其余页面读取的地址与应用标识，再获取系统配置
     */
    override fun getCompanyInfoSuccess(loginData: LoginQrData) {
        // The API URL and login URL go to Hawk under "apiUrl" and "login". The client id goes to
        // SPUtils, where getSysAllInfoSuccess reads it back.
        Hawk.put("apiUrl", loginData.apiUrl)
        Hawk.put("login", loginData.loginUrl)
        SPUtils.put(this, "bambooclound_app_id", loginData.clientId)
        EpassBaseSDK.Builder().updateLoginUrl(loginData.loginUrl)
        // The loading dialog is shown before the system-info request, which starts the rest of the
        // network chain.
        showLoading()
        mPresenter?.getSysAllInfo()
    }

    override fun getSysAllInfoSuccess() {
        // This reads the client id saved in getCompanyInfoSuccess, with "" as the default. The
        // value is cast to String.
        mPresenter?.getAuthType(SPUtils.get(this, "bambooclound_app_id", "") as String)
    }

    /**
     * 按公司开放的登录方式进入登录页；两者都没有时走网页登录
     */
    override fun getAppAuthTypeSuccess(isHavePwd: Boolean, isHaveSms: Boolean) {
        // h5Login is cleared when a native login exists; otherwise it copies the saved login URL.
        // For example, with isHavePwd false and isHaveSms false it holds loginUrl and the web
        // login opens with it. When both flags are true, password login wins.
        Hawk.put("h5Login", if (isHavePwd || isHaveSms) "" else Hawk.get<String>("login", ""))
        when {
            isHavePwd -> startActivity(Intent(this, LoginByPasswordActivity::class.java))
            isHaveSms -> startActivity(Intent(this, LoginBySmsActivity::class.java))
            else -> WebViewHelper.toComWebActivityLogin(this, Hawk.get("h5Login"))
        }
        // This is reached in every branch, so this screen is finished after any login screen is
        // started.
        killMyself()
    }

    override fun getCompanyInfoFaild() {
        showMessage(getString(R.string.no_company))
    }

    override fun getCompanyInfoFaildNoNet() {
        showMessage(getString(R.string.active_main_no_net))
    }

    /**
     * The presenter gets this activity through the View contract.
     */
    override fun getActivity(): Activity {
        return this
    }

    override fun getRxPermissions(): RxPermissions {
        return mRxPermissions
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

    companion object {
        /**
         * The value is private and is matched only in onActivityResult.
         */
        private const val ACTIVE_COMPANY_REQ_CODE = 0x01
    }
}
