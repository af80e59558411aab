/*
 * Runs the workbench screen. It lists the user's authorized apps grouped by type, shows how many
 * sessions are online, and turns a tap on an app into a login flow. The presenter first checks the
 * app's type. Its callbacks then either open an H5 URL built from the stored login base and user
 * token, or go through sub-account choice and an encrypted-string request that ends in a native
 * jump or a web page. When stronger authentication is required, the fragment offers gesture, fr,
 * face or voice checks and retries the app held in mCurrentAuthApp after success. Logout wipes
 * local tables and stored credentials before leaving for a login screen.
 */
package com.ixvifen.epassplus.mvp.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.garvotor.epassbase.api.EpassUtils
import com.garvotor.epassbase.sp.SPUtils
import com.garvotor.epasswork.EpassWorkSDK
import com.ixvifen.epassplus.R
import com.ixvifen.epassplus.app.utils.AuthAppJumpUtils
import com.ixvifen.epassplus.app.utils.AuthListHelper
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
import com.ixvifen.epassplus.di.component.DaggerWorkComponent
import com.ixvifen.epassplus.di.module.WorkModule
import com.ixvifen.epassplus.mvp.contract.WorkContract
import com.ixvifen.epassplus.mvp.model.entity.Jwt
import com.ixvifen.epassplus.mvp.model.entity.SsoParam
import com.ixvifen.epassplus.mvp.presenter.WorkPresenter
import com.ixvifen.epassplus.mvp.ui.activity.ActiveMainActivity
import com.ixvifen.epassplus.mvp.ui.activity.FaceAuthActivity
import com.ixvifen.epassplus.mvp.ui.activity.GestureAuthActivity
import com.ixvifen.epassplus.mvp.ui.activity.MainActivity
import com.ixvifen.epassplus.mvp.ui.activity.OnlineDeviceActivity
import com.ixvifen.epassplus.mvp.ui.activity.VoiceAuthActivity
import com.ixvifen.epassplus.mvp.ui.activity.WebActivity
import com.ixvifen.epassplus.mvp.ui.adapter.AuthAppGroupAdapter
import com.ixvifen.epassplus.mvp.ui.view.LoadingAlertDialog
import com.ixvifen.epassplus.mvp.ui.view.OneButtonAlertDialog
import com.ixvifen.epassplus.mvp.ui.view.SpacesItemDecoration
import com.bigkoo.alertview.AlertView
import com.bigkoo.alertview.OnDismissListener
import com.bigkoo.alertview.OnItemClickListener
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.ArmsUtils
import com.orhanobut.hawk.Hawk
import kotlinx.android.synthetic.main.fragment_work.*
import me.jessyan.autosize.utils.AutoSizeUtils
import timber.log.Timber

/**
 * 工作台
 */
class WorkFragment : BaseFragment<WorkPresenter>(), WorkContract.View {

    /**
     * Replaced by a new instance each time updateAuthAppSuccess finds apps, so each new instance
     * needs its own click listener.
     */
    private lateinit var mAuthAppGroupAdapter: AuthAppGroupAdapter

    /**
     * An empty value means no sub-account is chosen yet. A non-empty value is used once by
     * getSubAccountSuccess and then cleared.
     */
    private var mCurrentSubAccount : String ="" //记录用户当前使用的子帐号

    /**
     * Created in initData, so showLoading and hideLoading must not run before initData.
     */
    private lateinit var mLoadingDialog: LoadingAlertDialog

    /**
     * The app last tapped. It is lateinit, so onActivityResult, enhanceFrSuccess and a "WORK"
     * checkWorkAppType callback all need a tap to have set it first.
     */
    private lateinit var mCurrentAuthApp: AuthApp

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Builds the Dagger component from the app component and a WorkModule that holds this
        // view, then injects this fragment.
        DaggerWorkComponent
            .builder()
            .appComponent(appComponent)
            .workModule(WorkModule(this))
            .build()
            .inject(this)

    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_work, container, false)
    }

    /**
     * The layout views already exist here. activity!! throws if the fragment is not attached.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initListView()
        initClickListener()
        mLoadingDialog = LoadingAlertDialog(activity!!, R.style.AlertActivity_AlertStyle)
    }

    private fun initClickListener() {
        work_online_layout.setOnClickListener {
            startActivity(Intent(activity, OnlineDeviceActivity::class.java))
        }
    }

    /**
     * Reads the app type groups from local storage and shows either the list or the empty-state
     * background and hint. The adapter and its listener are set even when the list is empty, so
     * mAuthAppGroupAdapter is initialized either way.
     */
    private fun initListView() {
        val authTypeList = AuthAppDataManager.with().getAllTypeNameList(activity!!)
        mAuthAppGroupAdapter = AuthAppGroupAdapter(authTypeList)
        if (authTypeList.isEmpty()) {
            work_auth_type_list.visibility = View.GONE
            no_app_bg.visibility = View.VISIBLE
            no_app_hint.visibility = View.VISIBLE
        } else {
            work_auth_type_list.visibility = View.VISIBLE
            no_app_bg.visibility = View.GONE
            no_app_hint.visibility = View.GONE
            work_auth_type_list.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL,false)
            work_auth_type_list.adapter = mAuthAppGroupAdapter
            // The spacing decoration is added only here. updateAuthAppSuccess replaces the adapter
            // and layout manager but not the decoration, so repeated refreshes do not stack
            // spacing.
            work_auth_type_list.addItemDecoration(SpacesItemDecoration(0, AutoSizeUtils.mm2px(activity, 31f)))
        }
        mAuthAppGroupAdapter.setItemClickListener(object : AuthAppGroupAdapter.ItemAppClickListener {
            override fun appClick(authApp: AuthApp) {
                // Each tap clears the remembered sub-account and reloads the list from storage
                // before the check starts. As a result, an app with several sub-accounts prompts
                // again.
                mCurrentSubAccount = ""
                updateAuthAppSuccess()
                Timber.tag("WorkFragmentLog").d("authApp ssoType:" + authApp.ssoType)
                // Remembered so that enhanced-auth results and the "WORK" click count can refer
                // back to this app.
                mCurrentAuthApp = authApp
                clickAuthApp(authApp)
            }
        })
    }

    /**
     * 点击应用
     */
    private fun clickAuthApp(authApp:AuthApp){
        // The "WORK" tag is what checkWorkAppType matches to choose the workbench H5 URL or
        // workOpenApp.
        mPresenter?.checkWorkAppType(authApp.appId, "WORK")
    }

    private fun parseJwtToInfo(jwt: String): String {
        return Jwt.decode(jwt).userToken
    }

    /**
     * Refreshes the session count and app list on every resume. It also registers the
     * enhanced-auth listener again, so AuthListHelper sends next-step requests to this fragment.
     */
    override fun onResume() {
        super.onResume()
        mPresenter?.getSessions()
        mPresenter?.getAuthedAppList(activity!!)
        initAuthListListener()
    }


    /**
     * A fragment shown again through hide/show does not get onResume, so the two refreshes repeat
     * here. The auth listener is not re-registered in this path.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            mPresenter?.getSessions()
            mPresenter?.getAuthedAppList(activity!!)
        }
    }

    /**
     * Any non-null value is taken as a client id string for a third-party login. After 1000 ms the
     * fragment clears MainActivity.IS_INTO_FRAGMENT and checks the app with "AUTHLOGIN". Handler()
     * posts to the current thread's looper.
     */
    override fun setData(data: Any?) {
        if (data != null) {
            Timber.tag("liming").d("checkWorkAppTypecheckWorkAppTypecheckWorkAppTypecheckWorkAppType")
            Handler().postDelayed({
                MainActivity.IS_INTO_FRAGMENT = false
                mPresenter?.checkWorkAppType(data.toString(), "AUTHLOGIN")
            }, 1000L)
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

    override fun killMyself() {
    }

    /**
     * Zero hides the badge. Any other count, for example 3, shows the text "3".
     */
    override fun updateSessionsSuccess(count: Int) {
        if (count == 0) {
            work_online_device_hint.visibility = View.GONE
        } else {
            work_online_device_hint.text = "$count"
            work_online_device_hint.visibility = View.VISIBLE
        }
    }

    /**
     * Rebuilds the list instead of updating it in place. When apps exist it installs a new adapter
     * and layout manager. When the list is empty, the old adapter stays attached but hidden.
     * Because a click calls this method again, each tap replaces the adapter that received the
     * tap.
     */
    private fun updateAuthAppSuccess() {
        val newAuthTypeList = AuthAppDataManager.with().getAllTypeNameList(activity!!)
        if (newAuthTypeList.isEmpty()) {
            work_auth_type_list.visibility = View.GONE
            no_app_bg.visibility = View.VISIBLE
            no_app_hint.visibility = View.VISIBLE
        } else {
            work_auth_type_list.visibility = View.VISIBLE
            no_app_bg.visibility = View.GONE
            no_app_hint.visibility = View.GONE
            mAuthAppGroupAdapter = AuthAppGroupAdapter(newAuthTypeList)
            work_auth_type_list.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL,false)
            work_auth_type_list.adapter = mAuthAppGroupAdapter
            mAuthAppGroupAdapter.notifyDataSetChanged()
            // Same handling as in initListView, without the log line.
            mAuthAppGroupAdapter.setItemClickListener(object : AuthAppGroupAdapter.ItemAppClickListener {
                override fun appClick(authApp: AuthApp) {
                    mCurrentSubAccount = ""
                    updateAuthAppSuccess()
                    mCurrentAuthApp = authApp
                    clickAuthApp(authApp)
                }
            })
        }
    }

    /**
     * 获取子帐号回调
     */
    override fun getSubAccountSuccess(app: AuthApp, subAccounts: List<String>, loginName : String) {
        // After 100 ms, chooses which sub-account to log in with. With none, a single space is
        // sent. With one, that account is sent. With more, the user picks from an action sheet,
        // unless a remembered account exists. Example: ["a","b"] with nothing remembered shows the
        // sheet; picking index 1 requests "b" and remembers it.
        Handler().postDelayed({
            if (subAccounts.size == 0) { //无子帐号直接加密登录
                showLoading()
                mPresenter?.getEncryStringByAppId(app, " ")
            } else {
                if (subAccounts.size == 1) { //一个子帐号加密登录
                    showLoading()
                    mPresenter?.getEncryStringByAppId(app, subAccounts[0])
                } else {
                    if (mCurrentSubAccount == "") {
                        // The item listener only records the index. The request is made in the
                        // dismiss listener, so the login starts only after the sheet closes.
                        var position = -1
                        AlertView.Builder()
                            .setContext(activity)
                            .setStyle(AlertView.Style.ActionSheet)
                            .setMessage(null)
                            .setTitle(getString(R.string.select_sub_account))
                            .setCancelText(getString(R.string.cancel))
                            .setOthers(subAccounts.toTypedArray())
                            .setOnItemClickListener(OnItemClickListener { o, position1 -> position = position1 })
                            .build()
                            .setOnDismissListener(OnDismissListener {
                                // A negative position, as for cancel, skips the login. If the
                                // sheet closes without any item callback, position stays -1 and
                                // the login is skipped.
                                if (position >= 0) {
                                    showLoading()
                                    mPresenter?.getEncryStringByAppId(app, subAccounts[position])
                                    // Stored after the request, so the next sub-account callback
                                    // reuses it once instead of prompting.
                                    mCurrentSubAccount = subAccounts[position]
                                }
                            }).show()
                    }else{
                        // Uses the remembered account without the loading dialog, then clears it
                        // so a later callback prompts again.
                        mPresenter?.getEncryStringByAppId(app, mCurrentSubAccount)
                        mCurrentSubAccount = ""
                    }

                }

            }
        },100L)
    }

    /**
     * 获取加密串回调
     */
    override fun getEncryptStringSuccess(app: AuthApp, subAccount: String, encrypt: String) {
        // Only the length of the encrypted string is logged, not its content.
        Timber.tag("WorkFragmentLog").d("加密串长度：${encrypt.length}")
        Timber.tag("WorkFragmentLog").d(" authApp.type：" + app.type)
        // Type "0" jumps into the native app with the encrypted string. Type "2" opens the app's
        // H5 address with the sub-account, appId and encrypted string. Any other type does
        // nothing, and the click count is not raised for it.
        when (app.type) {
            "0" -> {
                AuthAppDataManager.with().addClickSum(app)
                AuthAppJumpUtils.Holder().jumpAppByEncrypt(activity, app, subAccount, encrypt)
            }
            "2" -> {
                AuthAppDataManager.with().addClickSum(app)
                WebViewHelper.toComWebActivity(activity, app.h5Address, subAccount, app.appId, encrypt)
            }
        }
    }

    override fun getAuthedAppListSuccess() {
        updateAuthAppSuccess()
    }

    override fun getAmTokenSuccess(app: AuthApp, token: String) {
        AuthAppDataManager.with().addClickSum(app)
        // bamIp holds JSON that is parsed into SsoParam; only its ip goes into the intent, along
        // with the token and the H5 address.
        val ssoParam = JSON.parseObject(app.bamIp, SsoParam::class.java)
        val intent = Intent(activity, WebActivity::class.java)
        intent.putExtra("token", token)
        intent.putExtra("url", app.h5Address)
        intent.putExtra("ip", ssoParam.ip)
        startActivity(intent)
    }

    /**
     * 获取需增强认证回调
     */
    override fun getEncryptStringNeedAuth(authList: String) {
        // Only the text before the first "|" is used, as a comma-separated list of types. Unknown
        // types are dropped. Example: "gesture,sms,face|x" gives ["gesture","face"]. An empty
        // string gives [""], nothing matches, and the error message is shown.
        val list = authList.split("|")
        val needAuthTypes = list[0]
        val authTypeArray = needAuthTypes.split(",")
        val realAuthTypes = ArrayList<String>()
        for (authType in authTypeArray) {
            if ("gesture" == authType || "fr" == authType || "face" == authType || "voice" == authType) {
                realAuthTypes.add(authType)
            }
        }
        if (realAuthTypes.size > 0) {
            showNeedAuthTypeList(realAuthTypes.toTypedArray())
        } else {
            val errorText = getString(R.string.add_auth_type_error)
            showMessage(errorText)
        }
    }

    /**
     * Names are added in the same order as authTypes, and every entry is one of the four known
     * codes filtered earlier. So sheet index i maps back to authTypes[i].
     */
    private fun showNeedAuthTypeList(authTypes: Array<String>) {
        val authTypeNames = ArrayList<String>()
        for (authType in authTypes) {
            when (authType) {
                "gesture" -> {
                    authTypeNames.add(getString(R.string.auth_type_gesture_name))
                }
                "fr" -> authTypeNames.add(getString(R.string.auth_type_fr_name))
                "face" -> authTypeNames.add(getString(R.string.auth_type_face_name))
                "voice" -> authTypeNames.add(getString(R.string.auth_type_voice_name))
            }
        }
        AlertView.Builder()
            .setContext(activity)
            .setStyle(AlertView.Style.ActionSheet)
            .setMessage(null)
            .setTitle(getString(R.string.select_add_auth_type))
            .setCancelText(getString(R.string.cancel))
            .setOthers(authTypeNames.toTypedArray())
            .setOnItemClickListener(OnItemClickListener { o, i ->
                if (i >= 0) {
                    // Only non-negative indexes are mapped into authTypes.
                    gotoAuthPage(authTypes[i])
                }
            }).build().show()
    }

    /**
     * 跳转到认证界面
     */
    private fun gotoAuthPage(authType: String) {
        // Starts the chosen check. Gesture uses request code 9, face uses 7 and voice uses 8. The
        // gesture screen gets its marker under the key "Name", while the others use "Intent_into".
        // "fr" runs through the presenter and gives no activity result here; enhanceFrSuccess
        // retries the app instead.
        when (authType) {
            "gesture" -> {
                val intent = Intent(activity, GestureAuthActivity::class.java)
                intent.putExtra("Name", "Intent_into_link_enhance")
                startActivityForResult(intent, 9)
            }
            "fr" -> {

                mPresenter?.fringerLinkAuth()

            }
            "face" -> {
                val intent = Intent(activity, FaceAuthActivity::class.java)
                intent.putExtra("Intent_into","Intent_into_link_enhance")
                startActivityForResult(intent, 7)
            }
            "voice" -> {
                val intent = Intent(activity, VoiceAuthActivity::class.java)
                intent.putExtra("Intent_into","Intent_into_link_enhance")
                startActivityForResult(intent,8)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Matches on resultCode, not requestCode. Any of the three enhance result codes therefore
        // retries the current app. Other codes do nothing.
        when (resultCode) {

            MainActivity.INTENT_ENHANCE_FACE_RESULT_CODE,
            MainActivity.INTENT_ENHANCE_VOICE_RESULT_CODE,
            MainActivity.INTENT_ENHANCE_GESTURE_RESULT_CODE -> {
                Timber.tag("limingceshi").d("onActivityResult INTENT_ENHANCE_GESTURE_RESULT_CODE")
                clickAuthApp(mCurrentAuthApp)
            }


        }

    }

    /**
     * The presenter's fr check passed, so the same app is checked again from the start.
     */
    override fun enhanceFrSuccess() {
        clickAuthApp(mCurrentAuthApp)
    }

    /**
     * 检查应用是否为H5类型的回调
     */
    override fun checkWorkAppType(isH5 : Boolean, clientId: String , type : String) {
        // An app the user opens from the list counts towards the frequent-apps group.
        if (type == "WORK") AuthAppDataManager.with().addClickSum(mCurrentAuthApp)

        // H5 apps open a URL built as login base + path + user token + "/" + clientId. For
        // example, base L, token T and id C with "WORK" give L +
        // "authCenterApp/workbench/openAppH5/android/T/C". "AUTHLOGIN" uses the thirdAppLogin path
        // instead. Other types open nothing.
        if (isH5) {
            val loginUrl = Hawk.get<String>("login") //基础路径
            val userToken = SPUtils.get(activity, "USER_TOKEN", "") as String
            when(type){
                "AUTHLOGIN" -> {
                    val WORKURL = loginUrl + "authCenterApp/workbench/openAppH5/thirdAppLogin/" + userToken + "/" + clientId
                    WebViewHelper.toAppH5WebActivity(activity, WORKURL)
                }
                "WORK" -> {
                    val WORKURL = loginUrl + "authCenterApp/workbench/openAppH5/android/" + userToken + "/" + clientId
                    WebViewHelper.toAppH5WebActivity(activity, WORKURL)
                }

            }
        } else {
            // Non-H5 apps go back to the presenter: workOpenApp for "WORK" and thirdAppLogin for
            // "AUTHLOGIN".
            when(type){
                "WORK" -> {
                    mPresenter?.workOpenApp(activity!!,clientId)
                }
                "AUTHLOGIN" -> {
                    mPresenter?.thirdAppLogin(activity!!,clientId)
                }
            }
        }

    }

    override fun checkAppTypeLogOut() {
        // The presenter asks for a logout while checking an app type.
        logout()
    }

    private fun initAuthListListener(){
        // Replaces the single listener held by AuthListHelper on each resume. It maps each next
        // auth type to the same screens and request codes as gotoAuthPage.
        AuthListHelper.with().setAuthListNextTypeListener(object : AuthListHelper.AuthListNextType {

            override fun authListSuccess(nextAuthType: String) {
                when (nextAuthType) {
                    "gesture" -> {
                        val intent = Intent(activity, GestureAuthActivity::class.java)
                        intent.putExtra("Name", "Intent_into_link_enhance")
                        startActivityForResult(intent, 9)
                    }
                    "fr" -> {
                        mPresenter?.fringerLinkAuth()
                    }
                    "face" -> {
                        val intent = Intent(activity, FaceAuthActivity::class.java)
                        intent.putExtra("Intent_into","Intent_into_link_enhance")
                        startActivityForResult(intent, 7)
                    }
                    "voice" -> {
                        val intent = Intent(activity, VoiceAuthActivity::class.java)
                        intent.putExtra("Intent_into","Intent_into_link_enhance")
                        startActivityForResult(intent,8)
                    }
                }
            }
        })
    }

    //退出登录
    private fun logout(){

        // Clears every local table the app uses, the auth type counters, the stored JWT, the user
        // info and the saved authorization header. Only then does it navigate away.
        AuthAppDataManager.with().deleteAll(AuthApp::class.java)
        SessionDataManager.with().deleteAll(SessionInfo::class.java)
        TrustDeviceDataManager.with().deleteAll(TrustDeviceInfo::class.java)
        UserDataManager.with().deleteAll(UserInfo::class.java)
        GlobalConfigDataManager.with().deleteAll(GlobalConfig::class.java)
        NotifyMessageDataManager.with().deleteAll(NotifyMessage::class.java)
        VoiceConfigDataManager.with().deleteAll(VoiceInfo::class.java)
        FaceConfigDataManager.with().deleteAll(FaceInfo::class.java)
        AuthTypeDataManager.with().clearAllAuthTypeTimes()
        //清空存入的jwt
        EpassWorkSDK.Builder().setJwtString(activity, "")

        EpassUtils.get().clearUserInfo(activity)


        SPUtils.remove(activity, "HEADER_AUTHORIZAITION")

        // A blank h5Login returns to ActiveMainActivity. Any other value opens that web login
        // page.
        val h5Login = Hawk.get<String>("h5Login", "")
        if (h5Login == "") {
            startActivity(Intent(activity, ActiveMainActivity::class.java))
        } else {
            WebViewHelper.toComWebActivityLogin(activity, h5Login)
        }
        // Runs after startActivity, so the next screen is already requested when all open
        // activities, this host included, are closed.
        AppManager.getAppManager().killAll()
    }


    private fun showDeleteDialog(context: Context) {
        // The confirmation cannot be closed by tapping outside it. Its single button runs logout.
        OneButtonAlertDialog(context, R.style.AlertActivity_AlertStyle).setLeftBtn(
            context.getString(R.string.user_logout_btn_text),
            View.OnClickListener {
                logout()
            })
            .setTitle(context.getString(R.string.logout_exit_title))
            .setMessage(context.getString(R.string.logout_exit_hint))
            .setOutClickClose(false)
            .show()
    }

    companion object {
        /**
         * Creates the fragment with no arguments. Its state is filled later by initData and
         * onResume.
         */
        fun newInstance(): WorkFragment {
            return WorkFragment()
        }
    }
}
