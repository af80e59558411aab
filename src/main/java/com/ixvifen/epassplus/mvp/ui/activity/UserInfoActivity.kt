/*
 * Shows the locally stored user profile on a read-only screen. Dagger injection wires the
 * presenter, initView styles the status bar and returns the layout, and initData then fills the
 * text views once from UserDataManager and attaches the back and long-press handlers. The
 * presenter is never called, so profile changes made elsewhere appear only when the activity is
 * created again.
 */
package com.ixvifen.epassplus.mvp.ui.activity

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixvifen.epassplus.R
import com.ixvifen.epassplus.db.manager.UserDataManager
import com.ixvifen.epassplus.di.component.DaggerUserInfoComponent
import com.ixvifen.epassplus.di.module.UserInfoModule
import com.ixvifen.epassplus.mvp.contract.UserInfoContract
import com.ixvifen.epassplus.mvp.presenter.UserInfoPresenter
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DeviceUtils
import me.jessyan.autosize.AutoSizeCompat

class UserInfoActivity : BaseActivity<UserInfoPresenter>(), UserInfoContract.View {
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerUserInfoComponent
            .builder()
            .appComponent(appComponent)
            .userInfoModule(UserInfoModule(this))
            .build()
            .inject(this)
    }

    /**
     * The returned layout id is inflated by the base activity. The status bar is given dark icons
     * so they stay readable against a light, transparent bar.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        ImmersionBar.with(this)
            .statusBarColor(R.color.colorPrimary)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
        return R.layout.activity_user_info
    }

    /**
     * AutoSize's global density conversion is applied every time resources are requested. This
     * keeps dimension lookups scaled even after something else resets the display metrics.
     */
    override fun getResources(): Resources {
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        return super.getResources()
    }

    override fun initData(savedInstanceState: Bundle?) {
        loadUserInfoToView()
        initClickListener()
    }

    private fun initClickListener() {
        findViewById<ImageView>(R.id.user_info_back).setOnClickListener {
            killMyself()
        }
        // Long press on the email row shows the app version
        findViewById<RelativeLayout>(R.id.email_layout).setOnLongClickListener {
            showMessage(DeviceUtils.getVersionName(this@UserInfoActivity))
            // Returning true consumes the long press, so no ordinary click is sent to the email
            // row afterwards.
            true
        }
    }


    /**
     * 加载用户信息
     */
    private fun loadUserInfoToView() {
        // If no profile is stored, every text view keeps the text from the layout.
        val userInfo = UserDataManager.with().getUserInfo()
        if (userInfo != null) {
            // Name, company and phone are assigned as they are, so a null or empty value leaves
            // the view blank instead of showing the not_set text.
            findViewById<TextView>(R.id.user_name_text).text = userInfo.name
            findViewById<TextView>(R.id.company_name_text).text = userInfo.companyName
            findViewById<TextView>(R.id.phone_name_text).text = userInfo.phone
            // A blank email also keeps the layout's own text. The remaining optional fields below
            // fall back to not_set instead. For example, an empty department shows not_set, while
            // an empty email shows whatever the layout defines.
            if (!userInfo.email.isNullOrEmpty()) {
                findViewById<TextView>(R.id.email_name_text).text = userInfo.email
            }
            if (!userInfo.department.isNullOrEmpty()) {
                findViewById<TextView>(R.id.class_name_text).text = userInfo.department
            } else {
                findViewById<TextView>(R.id.class_name_text).text = getString(R.string.not_set)
            }
            if (!userInfo.position.isNullOrEmpty()) {
                findViewById<TextView>(R.id.job_name_text).text = userInfo.position
            } else {
                findViewById<TextView>(R.id.job_name_text).text = getString(R.string.not_set)
            }
            if (!userInfo.loginName.isNullOrEmpty()) {
                findViewById<TextView>(R.id.userName_name_text).text = userInfo.loginName
            } else {
                findViewById<TextView>(R.id.userName_name_text).text = getString(R.string.not_set)
            }
            if (!userInfo.age.isNullOrEmpty()) {
                findViewById<TextView>(R.id.age_name_text).text = userInfo.age
            } else {
                findViewById<TextView>(R.id.age_name_text).text = getString(R.string.not_set)
            }
            if (!userInfo.idCardNumber.isNullOrEmpty()) {
                findViewById<TextView>(R.id.id_num_name_text).text = userInfo.idCardNumber
            } else {
                findViewById<TextView>(R.id.id_num_name_text).text = getString(R.string.not_set)
            }
        }
    }

    /**
     * Nothing here loads asynchronously, so the loading hooks do nothing.
     */
    override fun showLoading() {}
    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    override fun hideLoading() {}
}
