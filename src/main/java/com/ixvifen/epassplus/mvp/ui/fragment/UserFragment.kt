/*
 * Renders the signed-in user's profile and settings entries, and drives logout and real-name ID
 * verification from that screen. On resume, and whenever the fragment is shown again, it asks the
 * presenter to refresh its data and at once redraws from the local database tables. The presenter
 * then calls back through the View methods, which redraw the screen, toggle the real-name entry or
 * end the session. Either logout outcome wipes every local table and stored credential, then sends
 * the user to a native or web login page. Tapping the real-name entry starts the card-reading
 * activity, and a successful read passes its request id on to face authentication.
 */
package com.ixvifen.epassplus.mvp.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.garvotor.epassbase.api.EpassUtils
import com.garvotor.epassbase.sp.SPUtils
import com.garvotor.epasswork.EpassWorkSDK
import com.ixvifen.epassplus.R
import com.ixvifen.epassplus.app.utils.WebViewHelper
import com.ixvifen.epassplus.db.manager.AuthAppDataManager
import com.ixvifen.epassplus.db.manager.AuthTypeDataManager
import com.ixvifen.epassplus.db.manager.FaceConfigDataManager
import com.ixvifen.epassplus.db.manager.GlobalConfigDataManager
import com.ixvifen.epassplus.db.manager.NotifyMessageDataManager
import com.ixvifen.epassplus.db.manager.SessionDataManager
import com.ixvifen.epassplus.db.manager.TrustDeviceDataManager
import com.ixvifen.epassplus.db.manager.UserDataManager
import com.ixvifen.epassplus.db.manager.VoiceConfigDataManager
import com.ixvifen.epassplus.db.table.AuthApp
import com.ixvifen.epassplus.db.table.FaceInfo
import com.ixvifen.epassplus.db.table.GlobalConfig
import com.ixvifen.epassplus.db.table.NotifyMessage
import com.ixvifen.epassplus.db.table.SessionInfo
import com.ixvifen.epassplus.db.table.TrustDeviceInfo
import com.ixvifen.epassplus.db.table.UserInfo
import com.ixvifen.epassplus.db.table.VoiceInfo
import com.ixvifen.epassplus.di.component.DaggerUserComponent
import com.ixvifen.epassplus.di.module.UserModule
import com.ixvifen.epassplus.mvp.contract.UserContract
import com.ixvifen.epassplus.mvp.presenter.UserPresenter
import com.ixvifen.epassplus.mvp.ui.activity.ActiveMainActivity
import com.ixvifen.epassplus.mvp.ui.activity.FaceAuthActivity
import com.ixvifen.epassplus.mvp.ui.activity.NotifyMessageActivity
import com.ixvifen.epassplus.mvp.ui.activity.SafeInfoConfigActivity
import com.ixvifen.epassplus.mvp.ui.activity.TrustDeviceActivity
import com.ixvifen.epassplus.mvp.ui.activity.UnlockConfigActivity
import com.ixvifen.epassplus.mvp.ui.activity.UserInfoActivity
import com.ixvifen.epassplus.mvp.ui.view.LoadingAlertDialog
import com.ixvifen.epassplus.mvp.ui.view.OneButtonAlertDialog
import com.ixvifen.epassplus.mvp.ui.view.TwoButtonAlertDialog
import com.eidlink.aar.activity.AarReadCardActivity
import com.eidlink.idocr.sdk.bean.EidlinkResult
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.ArmsUtils
import com.orhanobut.hawk.Hawk

import kotlinx.android.synthetic.main.fragment_user.*

import timber.log.Timber

class UserFragment : BaseFragment<UserPresenter>(), UserContract.View {

    /**
     * Created in initData, so showLoading or hideLoading must not run before it, or the lateinit
     * access throws.
     */
    private lateinit var mLoadingDialog: LoadingAlertDialog
    /**
     * Request code that lets onActivityResult pick out the card-reading activity's result from
     * others.
     */
    private val ID_CARD_REQ_CODE = 28888
    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Injects mPresenter through Dagger, passing this fragment as the contract's View so the
        // presenter can call back into it.
        DaggerUserComponent.builder().appComponent(appComponent).userModule(UserModule(this))
            .build().inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_user, container, false)

    }



    override fun initData(savedInstanceState: Bundle?) {
        initClickListener()
        mLoadingDialog = LoadingAlertDialog(activity!!,R.style.AlertActivity_AlertStyle)
    }

    private fun initClickListener() {
        //可信设备
        user_config_trust_layout.setOnClickListener {

            // A zero count only shows a message, so the device list screen is opened only when at
            // least one trusted device is stored.
            if (TrustDeviceDataManager.with().getTrustDeviceSum()==0) {
                showMessage(getString(R.string.current_no_trust_device))
            } else {
                startActivity(Intent(activity, TrustDeviceActivity::class.java))
            }

        }

        //安全设置
        user_config_safe_layout.setOnClickListener {
            startActivity(Intent(activity, SafeInfoConfigActivity::class.java))
        }

        user_logout_btn.setOnClickListener {
            showDeleteDialog()
        }

        //个人信息
        user_info_edit.setOnClickListener {
            startActivity(Intent(activity, UserInfoActivity::class.java))
        }

        //解锁设置
        user_config_unlock_layout.setOnClickListener {
            startActivity(Intent(activity, UnlockConfigActivity::class.java))
        }

        //消息中心
        user_message_layout.setOnClickListener {
            startActivity(Intent(activity, NotifyMessageActivity::class.java))
        }

        user_config_real_layout.setOnClickListener {
            val intent = Intent(activity,AarReadCardActivity::class.java)
            // Started for a result so onActivityResult can receive the read outcome under
            // ID_CARD_REQ_CODE.
            startActivityForResult(intent,ID_CARD_REQ_CODE)

        }

    }

    private fun showDeleteDialog() {
        activity?.let {
            // Confirming shows the loading dialog and asks the presenter to log out. Its
            // logoutSuccess and logoutFaild callbacks both end in the local logout, so the session
            // is cleared even if the request fails.
            TwoButtonAlertDialog(it,R.style.AlertActivity_AlertStyle).setRightBtnText(getString(R.string.ok)){
                showLoading()
                mPresenter?.logout()
            }.setLeftBtn(getString(R.string.cancel)){
            }.setMessage(getString(R.string.logout_hint)).setTitle(getString(R.string.user_logout_btn_text))
                .setOutClickClose(true).show()
        }


    }

    override fun onResume() {
        super.onResume()
        Timber.tag("UserFragmentLog").d("onResume")
        // Asks the presenter for fresh data, then loadUserInfo draws what is already stored
        // locally. The presenter's success callbacks redraw again once new data has arrived.
        mPresenter?.getUserInfo(false)
        mPresenter?.getTrustDevice()
        mPresenter?.getAuthStatus()
        mPresenter?.initApp()
        loadUserInfo()

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing or hiding a fragment within the same host does not trigger onResume, so the same
        // refresh is repeated here when it becomes visible.
        if (!hidden) {
            Timber.tag("UserFragmentLog").d("onHiddenChanged")
            mPresenter?.getUserInfo(false)
            mPresenter?.getTrustDevice()
            mPresenter?.getAuthStatus()
            mPresenter?.initApp()
            loadUserInfo()
        }
    }

    override fun setData(data: Any?) {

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

    }
    private fun loadUserInfo() {
        val userInfo = UserDataManager.with().getUserInfo()
        if (userInfo != null) {
            user_info_name.text = userInfo.name

            // Empty or null department, position and email fall back to the "not set" string. The
            // phone is shown as stored.
            if (userInfo.department.isNullOrEmpty()) {
                user_level_department.text = getString(R.string.not_set)
            } else {
                user_level_department.text = userInfo.department
            }

            if (userInfo.position.isNullOrEmpty()) {
                user_level_post.text = getString(R.string.not_set)
            } else {
                user_level_post.text = userInfo.position
            }

            user_info_call_text.text = userInfo.phone

            if (userInfo.email.isNullOrEmpty()) {
                user_info_email_text.text = getString(R.string.not_set)
            } else {
                user_info_email_text.text = userInfo.email
            }

        }
        updateTrustDevice()

        //消息数量提示
        val globalConfig = GlobalConfigDataManager.with().getGlobalConfig()
        // A null config gives a false comparison, so the badge stays hidden. Only an unlock auth
        // type of exactly "none" shows the badge with the fixed text 1.
        if (globalConfig?.unlockAuthType == "none") {
            user_message_hint.text = "1"
            user_message_hint.visibility = View.VISIBLE
        } else {
            user_message_hint.visibility = View.GONE
        }
    }

    private fun refreshRealAuthView(){
        val globalConfig = GlobalConfigDataManager.with().getGlobalConfig()
        // When real-name auth is recorded, the arrow is hidden and the row is disabled, so the
        // card reader cannot be started again. Otherwise the row stays tappable.
        if (globalConfig?.isRealAuthName == true) {
            user_config_real_arrow.visibility = View.GONE
            user_config_real_status.text = "已实名认证"
            user_config_real_status.setTextColor(Color.parseColor("#06AA4B"))
            user_config_real_layout.isEnabled = false
        } else {
            user_config_real_arrow.visibility = View.VISIBLE
            user_config_real_status.text = "未实名认证"
            user_config_real_status.setTextColor(Color.parseColor("#FF5353"))
            user_config_real_layout.isEnabled = true
        }
    }
    /**
     * 更新可信任设备提示
     */
    private fun updateTrustDevice(){
        val sum = TrustDeviceDataManager.with().getTrustDeviceSum()
        if (sum == 0) {
            // Both strings go through Html.fromHtml, so markup in the resources is rendered. The
            // second string formats the trusted-device count into its text.
            user_config_trust_desc.text = Html.fromHtml(getString(R.string.current_no_trust_device))
        } else {
            user_config_trust_desc.text = Html.fromHtml(getString(R.string.user_config_trust_icon,sum))
        }
    }
    override fun logoutSuccess() {
        logout()
    }

    override fun logoutFaild() {
        logout()
    }

    override fun getUserInfoSuccess() {
        loadUserInfo()
    }

    override fun getTrustDevicesSuccess() {
        updateTrustDevice()
    }

    override fun logoutBySession() {
        // Session-driven logout uses the one-button overload below, not the confirm dialog, and
        // does not call the presenter.
        showDeleteDialog(context!!)
    }

    override fun realAuthIsConfig(result: Boolean) {
        // True shows the real-name row and paints its status from the global config. False removes
        // the row from the layout altogether.
        if (result) {
            user_config_real_layout.visibility = View.VISIBLE
            refreshRealAuthView()
        } else {
            user_config_real_layout.visibility = View.GONE

        }
    }

    private fun logout(){
        // Empties every local table tied to the account, then clears the auth-type times. Nothing
        // from the previous user is left for the next login to read.
        AuthAppDataManager.with().deleteAll(AuthApp::class.java)

        SessionDataManager.with().deleteAll(SessionInfo::class.java)

        TrustDeviceDataManager.with().deleteAll(TrustDeviceInfo::class.java)

        UserDataManager.with().deleteAll(UserInfo::class.java)

        GlobalConfigDataManager.with().deleteAll(GlobalConfig::class.java)

        NotifyMessageDataManager.with().deleteAll(NotifyMessage::class.java)

        VoiceConfigDataManager.with().deleteAll(VoiceInfo::class.java)

        FaceConfigDataManager.with().deleteAll(FaceInfo::class.java)

        AuthTypeDataManager.with().clearAllAuthTypeTimes()

        //删除配置
        EpassWorkSDK.Builder().setJwtString(activity, "")

        // The SDK JWT is overwritten before this, then the SDK's user info and the stored
        // authorization header are removed, so no credential survives for later requests.
        EpassUtils.get().clearUserInfo(activity)

        SPUtils.remove(activity, "HEADER_AUTHORIZAITION")

        // With no stored h5Login value, which defaults to an empty string, the native activation
        // screen opens. Otherwise that stored value is handed to the web login helper.
        val h5Login = Hawk.get("h5Login", "")
        if(h5Login == ""){
            startActivity(Intent(activity, ActiveMainActivity::class.java))
        }else{
            WebViewHelper.toComWebActivityLogin(activity!!,h5Login)
        }

        // Runs after the login screen has been started, closing the activities tracked by
        // AppManager.
        AppManager.getAppManager().killAll()
    }

    private fun showDeleteDialog(context: Context) {
        // The single button is the only way out of this dialog, since outside taps are disabled.
        // The user must go through the local logout.
        OneButtonAlertDialog(context,R.style.AlertActivity_AlertStyle).setLeftBtn(context.getString(R.string.user_logout_btn_text)){
            logout()
        }.setTitle(context.getString(R.string.logout_exit_title)).setMessage(context.getString(R.string.logout_exit_hint)).setOutClickClose(false).show()

    }

    companion object {
        fun newInstance(): UserFragment {
            return UserFragment()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, and cancelled reads, are ignored.
        if (requestCode == ID_CARD_REQ_CODE && resultCode == Activity.RESULT_OK) {
            val result = data?.getSerializableExtra("eidLinkResult") as EidlinkResult
            Timber.tag("EIDTEST").d("读取信息成功：$result")

            // Only the read's reqId and a marker of the entry point are passed on. Face
            // authentication continues the ID-card registration from there.
            val intent = Intent(activity, FaceAuthActivity::class.java)
            intent.putExtra("reqID",result.reqId)
            intent.putExtra("Intent_into","Intent_into_add_id_card_reg")
            startActivity(intent)
        }
    }

}
