/*
 * Lets the user remove or re-record stored voice data and shows when it was last changed. The
 * last-modified time is read from GlobalConfigDataManager, and a missing or blank time shows the
 * no_set text. Modify asks for confirmation and then tells the presenter to delete with isModify
 * true. On deleteVoiceSuccess, the stored time is cleared, VoiceAuthActivity opens in modify mode
 * and this screen closes. Delete first opens VoiceAuthActivity for a result; a result code of 1
 * then starts deletion with isModify false, after which the screen just closes.
 */
package com.ixvifen.epassplus.mvp.ui.activity

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixvifen.epassplus.R
import com.ixvifen.epassplus.db.manager.GlobalConfigDataManager
import com.ixvifen.epassplus.di.component.DaggerVoiceConfigComponent
import com.ixvifen.epassplus.di.module.VoiceConfigModule
import com.ixvifen.epassplus.mvp.contract.VoiceConfigContract
import com.ixvifen.epassplus.mvp.presenter.VoiceConfigPresenter
import com.ixvifen.epassplus.mvp.ui.view.LoadingAlertDialog
import com.ixvifen.epassplus.mvp.ui.view.TwoButtonAlertDialog
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import me.jessyan.autosize.AutoSizeCompat

class VoiceConfigActivity : BaseActivity<VoiceConfigPresenter>(), VoiceConfigContract.View {

    //加载页面
    private lateinit var mLoadingDialog: LoadingAlertDialog

    companion object {
        /**
         * Sent as the request code when opening VoiceAuthActivity. onActivityResult compares it
         * with the result code.
         */
        const val INTENT_DELETE_VOICE_RESULT_CODE = 1
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerVoiceConfigComponent
            .builder()
            .appComponent(appComponent)
            .voiceConfigModule(VoiceConfigModule(this))
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        ImmersionBar.with(this)
            .statusBarColor(R.color.colorPrimary)
            .transparentStatusBar()
            .init()
        return R.layout.activity_voice_config
    }

    override fun initData(savedInstanceState: Bundle?) {
        initClickListener()
        initLoadView()
        // The dialog is created after the listeners are attached. This works because clicks are
        // only delivered once initData has returned. Calling showLoading before this line would
        // throw, because the lateinit field would still be unset.
        mLoadingDialog = LoadingAlertDialog(this, R.style.AlertActivity_AlertStyle)
    }

    private fun initLoadView() {
        val globalConfig = GlobalConfigDataManager.with().getGlobalConfig()
        if (globalConfig != null) {
            // The stored time is inserted into the modify_gesture_title_desc format string. A null
            // or empty value falls back to no_set.
            val lastModifyTime = globalConfig.voiceLastModifyTime;
            if (lastModifyTime.isNullOrEmpty()) {
                findViewById<TextView>(R.id.user_config_unlock_desc).text = getString(
                    R.string.no_set
                )
            } else {
                findViewById<TextView>(R.id.user_config_unlock_desc).text = getString(
                    R.string.modify_gesture_title_desc, globalConfig.voiceLastModifyTime
                )
            }
        } else {
            findViewById<TextView>(R.id.user_config_unlock_desc).text = getString(
                R.string.no_set
            )
        }
    }

    private fun initClickListener() {
        findViewById<ImageView>(R.id.voice_config_back).setOnClickListener {
            killMyself()
        }
        findViewById<RelativeLayout>(R.id.modify_layout).setOnClickListener {
            showModifyDialog()
        }
        findViewById<TextView>(R.id.voice_config_btn).setOnClickListener {
            showDeleteDialog()
        }
    }

    /**
     * 删除语音数据
     */
    private fun showDeleteDialog() {
        TwoButtonAlertDialog(this, R.style.AlertActivity_AlertStyle).setRightBtnText(
            getString(R.string.ok)
        ) {
            val intent = Intent(this, VoiceAuthActivity::class.java)
            // The extra "Intent_into_single" tells VoiceAuthActivity which flow it is in. Its
            // result is handled in onActivityResult.
            intent.putExtra("Intent_into", "Intent_into_single")
            startActivityForResult(intent, INTENT_DELETE_VOICE_RESULT_CODE)
        }.setLeftBtn(getString(R.string.cancel)) {
        }.setMessage(getString(R.string.delete_voice_hint))
            .setTitle(getString(R.string.delete_voice_title))
            .setOutClickClose(true).show()
    }

    /**
     * 修改语音数据
     */
    private fun showModifyDialog() {
        TwoButtonAlertDialog(this, R.style.AlertActivity_AlertStyle).setRightBtnText(
            getString(R.string.ok)
        ) {
            showLoading()
            // Passing true makes deleteVoiceSuccess open VoiceAuthActivity again in modify mode,
            // so the user can record new voice data.
            mPresenter?.deleteUserVoiceData(true)
        }.setLeftBtn(getString(R.string.cancel)) {
        }.setMessage(getString(R.string.modify_voice_hint))
            .setTitle(getString(R.string.modify_voice_titile))
            .setOutClickClose(true).show()
    }

    //=========================================VoiceConfigContract======================================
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

    override fun deleteVoiceSuccess(isModify: Boolean) {
        // Setting the time to an empty string means initLoadView shows no_set the next time this
        // screen opens.
        GlobalConfigDataManager.with().updateVoiceModifyTime("")
        if (isModify) {
            val intent = Intent(this, VoiceAuthActivity::class.java)
            intent.putExtra("Intent_into", "Intent_into_modify")
            startActivity(intent)
        }
        // The screen is finished in both cases. In modify mode the new VoiceAuthActivity has
        // already been started, so it stays on top.
        killMyself()
    }

    override fun getResources(): Resources {
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        return super.getResources()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result code of 1 triggers deletion. Any other code, such as RESULT_CANCELED (0)
        // from backing out, leaves the voice data untouched.
        when (resultCode) {
            INTENT_DELETE_VOICE_RESULT_CODE -> {
                showLoading()
                mPresenter?.deleteUserVoiceData(false)
            }
            else -> {
            }
        }
    }

}
