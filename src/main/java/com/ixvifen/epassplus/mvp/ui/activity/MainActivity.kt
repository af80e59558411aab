/*
 * Hosts the main screen's bottom tabs (key, user and work), choosing online or offline fragments
 * from the "intoType" extra. On creation it decodes the stored JWT into the preference and Hawk
 * keys that other screens read, builds the fragments and wires the tabs. Deep-link data reaches
 * the work tab as a clientID when a "HEADER_AUTHORIZAITION" value is stored; otherwise the user is
 * sent to H5 login or ActiveMainActivity. Scan and gesture results come back through
 * onActivityResult, and an "fr" check runs through EpassAuthSDK. All authentication calls go to
 * MainPresenter, and the companion flag IS_INTO_FRAGMENT links initData to onResume.
 */
package com.ixvifen.epassplus.mvp.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.garvotor.eaccount3.call.EpassAuthSDK
import com.garvotor.eaccount3.callback.SingalAuthCallBack
import com.garvotor.epassbase.sp.SPUtils
import com.garvotor.epasswork.EpassWorkSDK
import com.ixvifen.epassplus.R
import com.ixvifen.epassplus.app.EventBusTags
import com.ixvifen.epassplus.app.utils.SignUtil
import com.ixvifen.epassplus.app.utils.WebViewHelper
import com.ixvifen.epassplus.db.manager.AuthTypeDataManager
import com.ixvifen.epassplus.di.component.DaggerMainComponent
import com.ixvifen.epassplus.di.module.MainModule
import com.ixvifen.epassplus.mvp.contract.MainContract
import com.ixvifen.epassplus.mvp.model.entity.EloginQrData
import com.ixvifen.epassplus.mvp.model.entity.Jwt
import com.ixvifen.epassplus.mvp.presenter.MainPresenter
import com.ixvifen.epassplus.mvp.ui.fragment.OfflineKeyFragment
import com.ixvifen.epassplus.mvp.ui.fragment.OfflineUserFragment
import com.ixvifen.epassplus.mvp.ui.fragment.OnlineKeyFragment
import com.ixvifen.epassplus.mvp.ui.fragment.UserFragment
import com.ixvifen.epassplus.mvp.ui.fragment.WorkFragment
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.ArmsUtils
import com.orhanobut.hawk.Hawk
import com.tbruyelle.rxpermissions2.RxPermissions

import javax.inject.Inject

import me.jessyan.autosize.AutoSizeCompat

import org.simple.eventbus.EventBus

import timber.log.Timber

class MainActivity : BaseActivity<MainPresenter>(), MainContract.View {

    /**
     * Tab fragments are created in initFragment; reading any of them before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mOnlineKeyFragment: OnlineKeyFragment
    private lateinit var mUserFragment: UserFragment
    private lateinit var mWorkFragment: WorkFragment
    /**
     * The fragment currently visible in R.id.main_content, which switchContent hides before
     * showing another; initFragment first sets it to the starting key fragment.
     */
    private lateinit var mContent: Fragment
    private lateinit var mOfflineKeyFragment: OfflineKeyFragment
    private lateinit var mOfflineUserFragment: OfflineUserFragment
    /**
     * Stays "online" unless the launching intent carries an "intoType" extra; "offline" selects
     * the offline fragments and disables the work tab.
     */
    private var mIntoType = "online"

    /**
     * Filled by inject in setupActivityComponent and handed to the presenter through
     * getRxPermissions.
     */
    @Inject
    internal lateinit var mRxPermissions: RxPermissions


    /**
     * Builds the Dagger graph from the app component and a MainModule bound to this view, then
     * injects fields, so mRxPermissions is usable only after this runs.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .mainModule(MainModule(this))
                .build()
                .inject(this)
    }


    /**
     * Styles the status bar as transparent with dark icons, then returns the layout resource used
     * as this screen's content.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.colorPrimary)
            transparentStatusBar()
            statusBarDarkFont(true)
            init()
        }
        return R.layout.activity_main
    }

    override fun initData(savedInstanceState: Bundle?) {

        mIntoType = if (intent.hasExtra("intoType")) {
            intent.getStringExtra("intoType")
        } else {
            "online"
        }
        // 原生登录后 SDK 只存下 JWT：按其余页面读取的名字记下登录信息（网页登录已由 WebPresenter 记下同样的值）
        val jwt = EpassWorkSDK.Builder().getJwtString(this)
        // Runs only for online entry with a non-empty JWT; the payload's userToken goes under two
        // keys, and ENTITY_ID copies "bambooclound_app_id", defaulting to "".
        if (mIntoType == "online" && jwt.isNotEmpty()) {
            val payload = Jwt.decode(jwt)
            SPUtils.put(this, EventBusTags.HEADER_AUTHORIZAITION, jwt)
            SPUtils.put(this, EventBusTags.USER_TOKEN, payload.userToken)
            SPUtils.put(this, "H5_LOGIN_USK", payload.userToken)
            SPUtils.put(this, "H5_LOGIN_NAME", payload.userName)
            SPUtils.put(this, EventBusTags.ENTITY_ID, SPUtils.get(this, "bambooclound_app_id", ""))
            Hawk.put(EventBusTags.USER_ID, payload.uid)
        }
        // Paired with the unregister in onDestroy so the bus does not keep a finished activity.
        EventBus.getDefault().register(this)

        // Must precede initBottomNar, because the tab listeners switch to these fragments and rely
        // on mContent being set.
        initFragment()

        initBottomNar()


        // Only ever set to true here; nothing in this activity clears it.
        if (mIntoType == "offline") {
            Hawk.put("IS_INTO_OFFLINE", true)
        }


        // A companion (process-wide) flag, so it stays true for later instances and lets onResume
        // hand a clientID to the work tab.
        IS_INTO_FRAGMENT = true

        // An intent whose "Name" extra equals FR_AUTH starts the fr check, here on creation and in
        // onNewIntent when this single-task activity is already running.
        if (FR_AUTH == intent.getStringExtra("Name")) {
            fingerSignalAuth(this);
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    /**
     * The new intent is not passed to setIntent, so onResume keeps reading the data of the intent
     * that created the activity.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        intent?.let {
            Timber.tag("wangpei").d("mWorkFragment.onNewIntent: " + intent.data)
            checkUri(intent)
            if (FR_AUTH == it.getStringExtra("Name")) fingerSignalAuth(this)
        }

    }

    /**
     * With no data, the key tab is selected. With data and a stored authorization, only path
     * "/authlogin" acts: for "…/authlogin?clientID=abc", the work tab is clicked and
     * setData("abc") is called, while other paths do nothing. Without authorization, a non-empty
     * "h5Login" opens the web login; otherwise ActiveMainActivity starts. Both branches then
     * finish this screen.
     */
    private fun checkUri(intent: Intent?) {
        intent?.data?.let {

            val auth = SPUtils.get(this, "HEADER_AUTHORIZAITION", "") as String

            val h5Login = Hawk.get<String>("h5Login", "")

            //先跳转逻辑，判断本地是否登录
            if (auth.isNotEmpty()) {
                when (it.path) {
                    "/authlogin" -> {
                        val clientID = it.getQueryParameter("clientID")

                        clientID?.let {
                            findViewById<RelativeLayout>(R.id.main_bottom_work).performClick()

                            Timber.tag("wangpei").d("mWorkFragment.setData(it)")
                            mWorkFragment.setData(it)
                        }
                    }
                    else -> {}


                }

            } else {
                if (h5Login != "") {
                    WebViewHelper.toComWebActivityLogin(this, h5Login)
                    killMyself()
                } else {
                    startActivity(Intent(this, ActiveMainActivity::class.java))
                    finish()
                }

            }
        } ?: findViewById<RelativeLayout>(R.id.main_bottom_key).performClick()
    }


    /**
     * Every resource lookup first reapplies AutoSize's global density conversion, so sizes stay
     * scaled even after the system resets the density.
     */
    override fun getResources(): Resources {
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        return super.getResources()
    }

    private fun initFragment() {
        mOfflineKeyFragment = OfflineKeyFragment()
        mOnlineKeyFragment = OnlineKeyFragment()
        mUserFragment = UserFragment()
        mWorkFragment = WorkFragment()
        mOfflineUserFragment = OfflineUserFragment()




        // Tab fragments restored after a recreation are removed, so only the ones created here are shown.
        val restored = supportFragmentManager.fragments.filter {
            it is OnlineKeyFragment || it is OfflineKeyFragment || it is UserFragment || it is WorkFragment || it is OfflineUserFragment
        }
        if (restored.isNotEmpty()) {
            val rt = supportFragmentManager.beginTransaction()
            restored.forEach { rt.remove(it) }
            // commitNow completes the removals synchronously, before the add below is queued, so
            // restored and new fragments never overlap.
            rt.commitNow()
        }

        // Only the starting key fragment is added here; the other tabs are added when
        // switchContent first selects them.
        if (mIntoType == "online") {
            supportFragmentManager.beginTransaction().add(R.id.main_content, mOnlineKeyFragment).commit()
            mContent = mOnlineKeyFragment
        } else {
            supportFragmentManager.beginTransaction().add(R.id.main_content, mOfflineKeyFragment).commit()
            mContent = mOfflineKeyFragment

        }

    }


    /**
     * Runs on every resume against the original intent: without authorization it redirects as
     * checkUri does, and with it the clientID handoff repeats. Online entry refreshes user info
     * and the OTP key each time.
     */
    override fun onResume() {
        super.onResume()

        intent.data?.let {


            val auth = SPUtils.get(this, "HEADER_AUTHORIZAITION", "") as String
            val h5Login = Hawk.get<String>("h5Login", "")

            if (auth.isEmpty()) {

                if (h5Login != "") {
                    WebViewHelper.toComWebActivityLogin(this, h5Login)
                    killMyself()
                } else {
                    startActivity(Intent(this, ActiveMainActivity::class.java))
                    finish()
                }
            } else {


                // Set in initData and never reset here, so every resume with a clientID in the
                // data reselects the work tab.
                if (IS_INTO_FRAGMENT) {
                    val clientID = it.getQueryParameter("clientID")

                    clientID?.let {
                        findViewById<RelativeLayout>(R.id.main_bottom_work).performClick()
                        Timber.tag("wangpei").d("mWorkFragment.setData(it)")
                        mWorkFragment.setData(it)
                    }
                }

                if (mIntoType == "online") {

                    mPresenter?.apply {
                        getUserInfo(false)
                        otpKeyGet()
                    }
                }
            }
        } ?: let {


            if (mIntoType == "online") {
                mPresenter?.apply {
                    getUserInfo(false)
                    otpKeyGet()
                }
            }
        }


        // Runs on every resume, whatever the entry type or redirect outcome above.
        mPresenter?.queryJPushApiSecret()
        // Closes the activation and login screens still in AppManager's stack once this screen is
        // in front.
        AppManager.getAppManager().killActivity(ActiveMainActivity::class.java)
        AppManager.getAppManager().killActivity(ActiveByCodeActivity::class.java)
        AppManager.getAppManager().killActivity(LoginBySmsActivity::class.java)

        AppManager.getAppManager().killActivity(LoginByPasswordActivity::class.java)


    }

    /**
     * Each tab marks itself selected, clears the other two through setBottomView, then swaps
     * content; offline entry routes the user and key tabs to their offline fragments.
     */
    private fun initBottomNar() {
        findViewById<RelativeLayout>(R.id.main_bottom_user).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                v.isSelected = true
                setBottomView(v)

                if (mIntoType == "offline") {
                    switchContent(mOfflineUserFragment)
                } else {
                    switchContent(mUserFragment)

                }


            }
        })
        findViewById<RelativeLayout>(R.id.main_bottom_key).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                v.isSelected = true
                setBottomView(v)

                if (mIntoType == "offline") {
                    switchContent(mOfflineKeyFragment)
                } else {
                    switchContent(mOnlineKeyFragment)

                }

            }
        })
        findViewById<RelativeLayout>(R.id.main_bottom_work).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                v.isSelected = true

                setBottomView(v)
                switchContent(mWorkFragment)
            }
        })
        // Offline entry turns off the work tab's enabled state and greys its icon and label.
        if (mIntoType == "offline") {
            findViewById<RelativeLayout>(R.id.main_bottom_work).isEnabled = false
            findViewById<ImageView>(R.id.main_bottom_work_image).setImageResource(R.mipmap.home_bottom_work_disable)
            findViewById<TextView>(R.id.main_bottom_work_text).setTextColor(Color.parseColor("#D4D4D4"))
        }
    }

    /**
     * Compares the clicked view by reference with each tab looked up by id and deselects the other
     * two; a view that matches no tab changes nothing.
     */
    private fun setBottomView(v: View) {
        if (v == findViewById<RelativeLayout>(R.id.main_bottom_key)) {
            findViewById<RelativeLayout>(R.id.main_bottom_work).isSelected = false
            findViewById<RelativeLayout>(R.id.main_bottom_user).isSelected = false
        } else if (v == findViewById<RelativeLayout>(R.id.main_bottom_user)) {
            findViewById<RelativeLayout>(R.id.main_bottom_work).isSelected = false
            findViewById<RelativeLayout>(R.id.main_bottom_key).isSelected = false
        } else if (v == findViewById<RelativeLayout>(R.id.main_bottom_work)) {
            findViewById<RelativeLayout>(R.id.main_bottom_user).isSelected = false
            findViewById<RelativeLayout>(R.id.main_bottom_key).isSelected = false
        }
    }

    /**
     * Does nothing when the target is already shown. Otherwise it hides the current fragment and
     * either adds the target on first use or shows it again, so hidden tabs keep their state.
     * mContent then points at the target.
     */
    private fun switchContent(to: Fragment) {
        if (mContent !== to) {

            val ft = supportFragmentManager.beginTransaction()
            if (!to.isAdded) { // 先判断是否被add过
                ft.hide(mContent).add(R.id.main_content, to).commit() // 隐藏当前的fragment，add下一个到Activity中

            } else {
                ft.hide(mContent).show(to).commit() // 隐藏当前的fragment，显示下一个
            }
            mContent = to
        }
    }


    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    /**
     * Shown as a snackbar through ArmsUtils rather than a toast.
     */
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
     * Only QR_AUTH_REQ_CODE and GESTURE_AUTH_REQUEST_CODE are handled, and each acts only on its
     * matching result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {

            QR_AUTH_REQ_CODE -> {

                if (resultCode == QR_AUTH_RUL_CODE) {
                    // Scanner text is first read as EloginQrData JSON for eloginAuth with its
                    // session tag and appId. Any exception, such as Gson rejecting text that is
                    // not a JSON object, falls back to qrAuthByUrl with the raw string.
                    val qrcode = data?.getStringExtra("qrContent")

                    Timber.tag("wangpei").d("二维码数据：$qrcode")

                    qrcode?.let {
                        try {
                            val qrBean = Gson().fromJson(qrcode, EloginQrData::class.java)

                            //ELOGIN认证

                            mPresenter?.eloginAuth(qrBean.data.epsessionTag, qrBean.data.appId)
                        } catch (e: Exception) {


                            //Url认证
                            mPresenter?.qrAuthByUrl(qrcode)
                        }


                    }

                }
            }

            //手势认证
            GESTURE_AUTH_REQUEST_CODE -> {
                if (resultCode == GESTURE_AUTH_RESULT_CODE) {
                    // The gesture string from "GesturesContent" is passed through SignUtil.digest
                    // before authExecute, so the presenter receives the digest, not the raw
                    // pattern.
                    val gestureContent = data?.getStringExtra("GesturesContent")
                    gestureContent?.let {
                        val digestContent = SignUtil.digest(it)
                        mPresenter?.authExecute("gesture", digestContent)
                    }

                }
            }


        }
    }

    /**
     * Records one more use of the "qr" auth type after the presenter reports success.
     */
    override fun qrAuthSuccess() {
        AuthTypeDataManager.with().authTypeTimesAddOne("qr")
    }

    /**
     * Lets the presenter use this activity as its Activity context.
     */
    override fun getActivity(): Activity {
        return this
    }

    override fun getRxPermissions(): RxPermissions {
        return mRxPermissions
    }

    override fun cameraPermissionSuccess() {

    }

    override fun getAppAwakeTypeSuccess(type: String, time: String) {
    }

    /**
     * Never-ask and refused permission outcomes show the same hint.
     */
    override fun phoneStatePermissionsNerverAsk() {
        showMessage(getString(R.string.refuse_premissions_hint))
    }

    override fun phoneStatePermissionsFaild() {
        showMessage(getString(R.string.refuse_premissions_hint))
    }

    override fun phoneStatePermissionsSuccess() {
    }

    /**
     * After an "fr" check completed through H5, this screen closes.
     */
    override fun frSuccessByH5() {
        finish()
    }


    /**
     * Starts the SDK's "fr" check. A true result asks the presenter to run authExecute("fr", "")
     * with an empty payload, while a false result or an SDK error shows a failure message, the
     * error one including the SDK text. It is called from initData and onNewIntent when the "Name"
     * extra equals FR_AUTH.
     */
    fun fingerSignalAuth(context: Context) {
        EpassAuthSDK.Builder().frSignalAuth(context, object : SingalAuthCallBack {
            override fun signalAuthSuccess(isSuccess: Boolean) {
                if (isSuccess) {
                    mPresenter?.authExecute("fr","")
                } else {
                    showMessage("认证失败")
                }
            }

            override fun error(code: String?, msg: String?) {
                showMessage("认证失败：${msg}")
            }

        })
    }



    /**
     * Request and result codes come in pairs; each result code is compared with resultCode only
     * inside its request code's branch.
     */
    companion object {
        const val NAME = "MainActivity"

        //二维码扫描
        const val QR_AUTH_REQ_CODE = 1
        const val QR_AUTH_RUL_CODE = 2
        //手势认证
        const val GESTURE_AUTH_REQUEST_CODE = 4
        const val GESTURE_AUTH_RESULT_CODE = 3
        //声纹认证
        const val VOICE_AUTH_REQUEST_CODE = 6
        const val VOICE_AUTH_RESULT_CODE = 5

        //url人脸认证
        const val INTENT_ENHANCE_FACE_RESULT_CODE = 7

        //url声纹认证
        const val INTENT_ENHANCE_VOICE_RESULT_CODE = 8
        //url手势认证
        const val INTENT_ENHANCE_GESTURE_RESULT_CODE = 9
        //签名认证
        const val FR_AUTH = "fr_auth"

        /**
         * Companion scope makes this one value shared across all MainActivity instances in the
         * process.
         */
        var IS_INTO_FRAGMENT = false

    }

}
