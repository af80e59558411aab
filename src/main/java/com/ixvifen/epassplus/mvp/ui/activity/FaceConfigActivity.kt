/*
 * Lets the user see when face data was last set, delete it, or replace it, with each action
 * confirmed through a dialog. Deleting needs a fresh check in FaceAuthActivity first: that screen
 * is started for a result, and a returned result code of 1 makes onActivityResult ask the
 * presenter to delete with modify=false. Replacing skips that check and calls the presenter with
 * modify=true. The presenter then reports back through deleteFaceSuccess, which opens
 * FaceAuthActivity in add mode only for a replace, and then closes this screen. The shared loading
 * dialog is shown before each presenter call and closed by hideLoading.
 */
package com.ixvifen.epassplus.mvp.ui.activity

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixvifen.epassplus.R
import com.ixvifen.epassplus.db.manager.GlobalConfigDataManager
import com.ixvifen.epassplus.di.component.DaggerFaceConfigComponent
import com.ixvifen.epassplus.di.module.FaceConfigModule
import com.ixvifen.epassplus.mvp.contract.FaceConfigContract
import com.ixvifen.epassplus.mvp.presenter.FaceConfigPresenter
import com.ixvifen.epassplus.mvp.ui.view.LoadingAlertDialog
import com.ixvifen.epassplus.mvp.ui.view.TwoButtonAlertDialog
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import me.jessyan.autosize.AutoSizeCompat

class FaceConfigActivity : BaseActivity<FaceConfigPresenter>(), FaceConfigContract.View {
    companion object {
        /**
         * Passed as the request code when FaceAuthActivity is started, and onActivityResult
         * compares the returned result code with this same value.
         */
        const val INTENT_FACE_DELETE_RESULT_CODE = 1
    }

    /**
     * Created in initData, so calling showLoading or hideLoading before initData runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mLoadingDialog:LoadingAlertDialog;

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerFaceConfigComponent
            .builder()
            .appComponent(appComponent)
            .faceConfigModule(FaceConfigModule(this))
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        // Sets the status bar to the primary colour and then makes it transparent before the
        // layout id is returned.
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.colorPrimary)
            transparentStatusBar()
            init()
        }
        return R.layout.activity_face_config
    }

    override fun initData(savedInstanceState: Bundle?) {
        initClickListener()
        initLoadView()

        mLoadingDialog = LoadingAlertDialog(this, R.style.AlertActivity_AlertStyle);

    }

    /**
     * A missing config and an empty or null faceLastModifyTime both show the no_set text.
     * Otherwise the stored time is put into the modify_gesture_title_desc format string.
     */
    private fun initLoadView() {
        val config = GlobalConfigDataManager.with().getGlobalConfig()
        if(config != null) {
            if(config?.faceLastModifyTime.isNullOrEmpty()) {
                findViewById<TextView>(R.id.face_config_unlock_desc).text = getString(R.string.no_set)
            } else {
                findViewById<TextView>(R.id.face_config_unlock_desc).text = getString(R.string.modify_gesture_title_desc, config.faceLastModifyTime)
            }
        } else {
            findViewById<TextView>(R.id.face_config_unlock_desc).text = getString(R.string.no_set)
        }

    }

    private fun initClickListener() {
        findViewById<ImageView>(R.id.face_config_back).setOnClickListener {
           killMyself()
        }

        findViewById<TextView>(R.id.face_config_btn).setOnClickListener {
            // Reads the config again on every click, so a change made in UnlockConfigActivity is
            // seen the next time the button is pressed.
            val config = GlobalConfigDataManager.with().getGlobalConfig()
            if(config != null) {
                // If face unlock is the active unlock type, the user is sent to change the unlock
                // settings instead of deleting. A null unlockAuthType makes equals return false,
                // so that case goes to the delete dialog.
                if(config.unlockAuthType.equals("face")) {
                    showUnlockConfigDialog()
                } else {
                    showDeleteDialog()
                }
            } else {
                showDeleteDialog()
            }
        }

        findViewById<RelativeLayout>(R.id.modify_layout).setOnClickListener {
            showModifyDialog();
        }
    }

    private fun showDeleteDialog() {
        val dialog = TwoButtonAlertDialog(this, R.style.AlertActivity_AlertStyle);
        dialog.setRightBtnText(getString(R.string.delete), View.OnClickListener {
            val intent = Intent(this, FaceAuthActivity::class.java)
            // The single-mode extra asks FaceAuthActivity to verify the face before anything is
            // deleted. The deletion itself waits for onActivityResult.
            intent.putExtra("Intent_into", "Intent_into_single");
            startActivityForResult(intent, INTENT_FACE_DELETE_RESULT_CODE)
        }).setLeftBtn(getString(R.string.cancel), View.OnClickListener {
        }).setMessage(
            getString(R.string.delete_face_data_hint)
        ).setTitle(getString(R.string.delete_face_title)).setOutClickClose(true).show();
    }

    private fun showUnlockConfigDialog() {
        val dialog = TwoButtonAlertDialog(this, R.style.AlertActivity_AlertStyle);
        dialog.setRightBtnText(getString(R.string.goto_close), View.OnClickListener {
            val intent = Intent(this, UnlockConfigActivity::class.java)
            startActivity(intent)
        }).setLeftBtn(getString(R.string.cancel), View.OnClickListener {
        }).setMessage(
            getString(R.string.delete_unlock_config_hint)
        ).setTitle(getString(R.string.dialog_hint_title)).setOutClickClose(true).show();
    }

    private fun showModifyDialog() {
        val dialog = TwoButtonAlertDialog(this, R.style.AlertActivity_AlertStyle);
        dialog.setRightBtnText(getString(R.string.ok), View.OnClickListener {
            showLoading()
            // modify=true tells deleteFaceSuccess to open the add flow after the data is removed.
            mPresenter?.deleteFaceData(true);
        }).setLeftBtn(getString(R.string.cancel), View.OnClickListener {
        }).setMessage(
            getString(R.string.modify_face_data_hint)
        ).setTitle(getString(R.string.dialog_hint_title)).setOutClickClose(true).show();
    }

    override fun showLoading() {
        mLoadingDialog.show();
    }

    override fun hideLoading() {
        mLoadingDialog.dismiss();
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
     * For a replace, FaceAuthActivity opens in add mode so new face data can be recorded. In both
     * cases this screen then finishes.
     */
    override fun deleteFaceSuccess(modify:Boolean) {
        if(modify) {
            val intent = Intent(this, FaceAuthActivity::class.java)
            intent.putExtra("Intent_into", "Intent_into_add");
            startActivity(intent)
        }

        killMyself()

    }

    override fun getResources(): Resources {
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())//如果没有自定义需求用这个方法
        return super.getResources()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is checked and the request code is ignored, so any child activity
        // that returns result code 1 starts a plain deletion with modify=false.
        when (resultCode) {
            INTENT_FACE_DELETE_RESULT_CODE -> {
                showLoading()
                mPresenter?.deleteFaceData(false);
            }
        }
    }

}
