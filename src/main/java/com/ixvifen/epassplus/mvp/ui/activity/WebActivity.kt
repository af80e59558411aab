/*
 * Shows a web page in a WebView and connects it to native identity features. initData reads the
 * page URL and session values from the intent, then initWebConfig sets up the WebView. It
 * registers the JsInteration bridge, writes cookies, installs the custom client and loads the
 * page. When the page reports a login through the bridge, the tokens are stored and the presenter
 * is asked for a token; getAccessTokenSuccess then requests system info, and getSysAllInfoSuccess
 * opens MainActivity. Links with the epassbam7 scheme start native ID card reading or fingerprint
 * checks, and onActivityResult passes their outcomes on to the presenter or to FaceAuthActivity.
 */
package com.ixvifen.epassplus.mvp.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.alibaba.fastjson.JSON
import com.garvotor.eaccount3.call.EpassAuthSDK
import com.garvotor.eaccount3.callback.SingalAuthCallBack
import com.garvotor.epassbase.api.EpassUtils
import com.garvotor.epassbase.sp.SPUtils
import com.ixvifen.epassplus.R
import com.ixvifen.epassplus.app.utils.AuthAppJumpUtils
import com.ixvifen.epassplus.db.manager.UserDataManager
import com.ixvifen.epassplus.db.table.UserInfo
import com.ixvifen.epassplus.di.component.DaggerWebComponent
import com.ixvifen.epassplus.di.module.WebModule
import com.ixvifen.epassplus.mvp.contract.WebContract
import com.ixvifen.epassplus.mvp.model.entity.JsCallAndroidResult
import com.ixvifen.epassplus.mvp.model.entity.Jwt
import com.ixvifen.epassplus.mvp.model.entity.ThridLoginRefusedData
import com.ixvifen.epassplus.mvp.model.entity.WorkAppJsCallData
import com.ixvifen.epassplus.mvp.presenter.WebPresenter
import com.ixvifen.epassplus.mvp.ui.view.OneButtonAlertDialog
import com.eidlink.aar.activity.AarReadCardActivity
import com.eidlink.idocr.sdk.bean.EidlinkResult
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.orhanobut.hawk.Hawk

import kotlinx.android.synthetic.main.activity_web.*

import me.jessyan.autosize.AutoSizeCompat

import timber.log.Timber

class WebActivity : BaseActivity<WebPresenter>(), WebContract.View {

    /**
     * Start URL of the page; besides being loaded, it is compared against later URLs in
     * onPageFinished and doUpdateVisitedHistory.
     */
    private lateinit var mUrl: String
    private var mUserName: String? = null
    private var mAppid: String? = null
    /**
     * Sent to the page only as the value of the Encrypt cookie in syncCookie.
     */
    private var mUserNameEncrypt: String? = null
    /**
     * mToken and mIp go straight into the getParam JavaScript call once the start page has
     * finished loading.
     */
    private var mToken: String? = null
    private var mIp: String? = null
    private var mCookieManager: CookieManager? = null
    /**
     * The value "login" changes the back label and what happens when back is pressed on the first
     * page.
     */
    private var mType: String? = null

    private var intoBamCount: Int = 0

    /**
     * Builds the Dagger component with this activity as the view through WebModule, which injects
     * mPresenter.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerWebComponent
            .builder()
            .appComponent(appComponent)
            .webModule(WebModule(this))
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_web

    override fun initData(savedInstanceState: Bundle?) {
        // The "url" extra is required, because assigning a missing extra to this lateinit non-null
        // String throws.
        mUrl = intent.getStringExtra("url")
        mUserName = intent.getStringExtra("username")
        mAppid = intent.getStringExtra("appid")
        mUserNameEncrypt = intent.getStringExtra("encrypt")
        mIp = intent.getStringExtra("ip")
        mToken = intent.getStringExtra("token")
        mType = intent.getStringExtra("type")

        // In login mode the back label leads to reactivation and the finish button is hidden, so
        // tv_back is the only way out.
        if (mType == "login") {
            tv_back.text = "< 重新激活"
            tv_back.setTextColor(Color.parseColor("#688edb"))
            tv_finish.visibility = View.GONE
        } else {
            tv_finish.visibility = View.VISIBLE
        }
        // Web setup has to come after every extra is read, because syncCookie and the page
        // callbacks use those fields.
        initWebConfig()
        initClickListener()
    }

    /**
     * Reapplies AutoSize's global density every time resources are requested, so scaled dimensions
     * stay in effect even if something resets the display metrics.
     */
    override fun getResources(): Resources {
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        return super.getResources()
    }

    /**
     * First step of the chain started by getUserTokenSuccess: once the presenter holds the access
     * token, it fetches system info.
     */
    override fun getAccessTokenSuccess() {
        mPresenter?.getSysAllInfo()
    }

    /**
     * Same dialog as getCompanyInfoFaild except for the no-network message. The close button only
     * dismisses it, and taps outside it are ignored.
     */
    override fun getCompanyInfoFaildNoNet() {
        OneButtonAlertDialog(this, R.style.AlertActivity_AlertStyle)
            .setLeftBtn(getString(R.string.web_close)) { }
            .setTitle(getString(R.string.dialog_hint_qr_error_title))
            .setMessage(getString(R.string.dialog_hint_qr_no_net_content))
            .setMessageGrivate(Gravity.START)
            .setOutClickClose(false)
            .show()
    }

    override fun getCompanyInfoFaild() {
        OneButtonAlertDialog(this, R.style.AlertActivity_AlertStyle)
            .setLeftBtn(getString(R.string.web_close)) { }
            .setTitle(getString(R.string.dialog_hint_qr_error_title))
            .setMessage(getString(R.string.dialog_hint_qr_error_content))
            .setMessageGrivate(Gravity.START)
            .setOutClickClose(false)
            .show()
    }

    /**
     * The activity finishes after starting MainActivity, so Back from there does not return to the
     * web page.
     */
    override fun getSysAllInfoSuccess() {
        startActivity(Intent(this@WebActivity, MainActivity::class.java))
        finish()
    }

    override fun showLoading() {}
    override fun hideLoading() {}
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
     * The on-screen back label first moves back through WebView history. On the first page in
     * login mode, it deletes the h5Login flag and returns to ActiveMainActivity before closing.
     */
    private fun initClickListener() {
        tv_back.setOnClickListener {
            if (wb.canGoBack()) {
                wb.goBack()
            } else {
                if (mType == "login") {
                    Hawk.delete("h5Login")
                    startActivity(Intent(this@WebActivity, ActiveMainActivity::class.java))
                }
                finish()
            }
        }

        tv_finish.setOnClickListener {
            finish()
        }
    }

    private fun initWebConfig() {
        // Several settings are applied twice below; for each one, the last call is the value that
        // takes effect.
        mCookieManager = CookieManager.getInstance()
        wb.settings.setBuiltInZoomControls(false)
        wb.settings.setAppCacheEnabled(false)
        wb.settings.setJavaScriptEnabled(true)
        wb.settings.setBlockNetworkImage(false)
        wb.settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        wb.settings.setAllowFileAccess(true)
        wb.settings.setAppCacheEnabled(true)
        wb.settings.setDomStorageEnabled(true)
        wb.settings.setDatabaseEnabled(true)
        wb.settings.setAllowFileAccess(true)
        wb.settings.setJavaScriptCanOpenWindowsAutomatically(true)
        wb.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        mCookieManager?.setAcceptThirdPartyCookies(wb, true)

        // Downloads are not handled in-app. The URL is passed to whichever external app handles
        // ACTION_VIEW, and startActivity throws ActivityNotFoundException if no app does.
        wb.setDownloadListener(object : DownloadListener {
            override fun onDownloadStart(
                url: String,
                userAgent: String,
                contentDisposition: String,
                mimetype: String,
                contentLength: Long
            ) {
                ArmsUtils.snackbarText(getString(R.string.web_loading, url))
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.data = Uri.parse(url)
                startActivity(intent)
            }
        })
        // Both listeners must be set before the bridge is exposed, because JsInteration keeps them
        // in lateinit fields that throw if a page calls in first.
        val interation = JsInteration()
        interation.setUserTokenListener(
            object : JsInteration.GetUserToken {
                // Stores the H5 login under three preference keys, with the token saved as both
                // H5_LOGIN_USK and USER_TOKEN, then starts the presenter's token request.
                override fun getUserTokenSuccess(usertoken: String, useName: String) {
                    UserDataManager.with().updateUserInfo(UserInfo(useName))
                    SPUtils.put(this@WebActivity, "H5_LOGIN_USK", usertoken)
                    SPUtils.put(this@WebActivity, "H5_LOGIN_NAME", useName)
                    SPUtils.put(this@WebActivity, "USER_TOKEN", usertoken)
                    mPresenter?.getToken(usertoken)
                }
            },
            object : JsInteration.WorkJsCallAndroid {
                // The param object is serialized back to a JSON string so that AuthAppJumpUtils
                // gets it together with the target app's protocol.
                override fun rebackData(data: WorkAppJsCallData) {
                    AuthAppJumpUtils.Holder()
                        .jumpAppByEncrypt(
                            this@WebActivity,
                            data.androidProtocol,
                            JSON.toJSONString(data.param)
                        )
                }

                // Opens the refusal protocol in the other app and closes this screen.
                override fun thridLoginRefused(data: ThridLoginRefusedData) {
                    AuthAppJumpUtils.Holder()
                        .jumpAppByEncrypt(this@WebActivity, data.androidProtocolRefused)
                    finish()
                }

                override fun exitWeb() {
                    finish()
                }
            })

        // The page reaches the bridge methods through the JavaScript global named "android".
        wb.addJavascriptInterface(interation, "android")
        // Cookies are written before loadUrl so that the first request for the page already
        // carries them.
        syncCookie(mUrl)

        wb.webViewClient = client

        wb.loadUrl(mUrl)
    }

    /**
     * This property is initialized when the activity is constructed, which is before initData
     * runs, so it is ready when initWebConfig assigns it.
     */
    private val client = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Timber.tag("WebActivityLog").d("shouldOverrideUrlLoading:$url")
            val uri = Uri.parse(url)
            if (uri.scheme == "epassbam7") {
                Timber.tag("WebActivityLog").d("epassbam7")
                when (uri.path) {
                    "/idCardFace" -> {
                        val intent = Intent(this@WebActivity, AarReadCardActivity::class.java)
                        // The face flow starts the same card reader under a different request
                        // code, so onActivityResult can tell it apart and continue to
                        // FaceAuthActivity.
                        startActivityForResult(intent, ID_CARD_REQ_CODE_FACE)
                        return true
                    }
                    "/idCard" -> {
                        val intent = Intent(this@WebActivity, AarReadCardActivity::class.java)
                        startActivityForResult(intent, ID_CARD_REQ_CODE)
                        return true
                    }
                    "/fr" -> {
                        fingerSignalAuth(this@WebActivity)
                        return true
                    }
                    else -> {
                        // An epassbam7 path not listed above is handed to an external app instead.
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    }
                }
            } else {
                view.loadUrl(url)
            }
            return true
        }

        // Any certificate error cancels the request, so the page does not load.
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            handler.cancel()
        }

        // Sends connection parameters only when the start URL finishes loading. A null mIp or
        // mToken is inserted as the literal text null.
        override fun onPageFinished(webView: WebView, url: String) {
            super.onPageFinished(webView, url)
            if (mUrl == url) {
                val ip = mIp
                val token = mToken
                findViewById<WebView>(R.id.wb).loadUrl("javascript:getParam({ip:'$ip',setCookieUrl:'http://auth.idp-service.example:8080//idp/restful/setIDPCookie',to:'http://portal.idp-service.example:90',token:'$token'})")
            }
        }

        // Clearing history once the start URL is recorded makes the start page the root, so Back
        // there closes the activity instead of returning to earlier redirects.
        override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
            super.doUpdateVisitedHistory(view, url, isReload)
            if (mUrl == url) {
                findViewById<WebView>(R.id.wb).clearHistory()
            }
        }
    }

    /**
     * The hardware Back key follows the back label, except that in login mode it just finishes
     * without going to ActiveMainActivity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (wb.canGoBack()) {
                wb.goBack()
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Bridge called by page JavaScript. WebView runs these methods on its own background thread,
     * not the main thread, so the listener callbacks run there as well.
     */
    class JsInteration {
        /**
         * Set only through setUserTokenListener. A bridge call made before that throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var mUserTokenListener: GetUserToken
        private lateinit var mWorkJsCallAndroid: WorkJsCallAndroid

        interface GetUserToken {
            fun getUserTokenSuccess(usertoken: String, userName: String)
        }

        interface WorkJsCallAndroid {
            fun rebackData(data: WorkAppJsCallData)
            fun thridLoginRefused(data: ThridLoginRefusedData)
            fun exitWeb()
        }

        fun setUserTokenListener(
            userTokenListener: GetUserToken,
            workJsCallAndroid: WorkJsCallAndroid
        ) {
            this.mUserTokenListener = userTokenListener
            this.mWorkJsCallAndroid = workJsCallAndroid
        }

        @JavascriptInterface
        fun jsCallBackApp(result: String) {
            Timber.tag("JsBridge").d("jsCallBackApp")
            // Expects JSON with id_token and access_token fields; the JWT in id_token holds the
            // user details.
            val entity = JSON.parseObject(result, JsCallAndroidResult::class.java)
            parseJwtToInfo(entity.id_token, entity.access_token)
        }

        @JavascriptInterface
        fun prepareOpenNativeAPPHandler(result: String) {
            Timber.tag("JsBridge").d("prepareOpenNativeAPPHandler:%s", result)
            val data = JSON.parseObject(result, WorkAppJsCallData::class.java)
            mWorkJsCallAndroid.rebackData(data)
        }

        @JavascriptInterface
        fun thridLoginRefusedLoginNativeAPPHandler(result: String) {
            Timber.tag("JsBridge").d("thridLoginRefusedLoginNativeAPPHandler:%s", result)
            val data = JSON.parseObject(result, ThridLoginRefusedData::class.java)
            mWorkJsCallAndroid.thridLoginRefused(data)
        }

        @JavascriptInterface
        fun eztRefusedLoginNativeAPPHandler() {
            Timber.tag("JsBridge").d("eztRefusedLoginNativeAPPHandler")
            mWorkJsCallAndroid.exitWeb()
        }

        /**
         * Decodes the JWT, keeps its uid as USER_ID and the access token as H5_ACCESS_TOKEN in
         * Hawk, then passes the user token and user name to the activity listener.
         */
        private fun parseJwtToInfo(
            jwt: String,
            accessToken: String
        ) {
            val entity = Jwt.decode(jwt)
            Hawk.put("USER_ID", entity.uid)
            Hawk.put("H5_ACCESS_TOKEN", accessToken)
            val userToken = entity.userToken
            val userName = entity.userName
            mUserTokenListener.getUserTokenSuccess(userToken, userName)
        }
    }

    /**
     * Clears session cookies and writes two "name=value" cookies for the URL, for example
     * "Encrypt=" followed by mUserNameEncrypt. The DeviceID cookie carries a device ID only if the
     * user has agreed to the privacy terms.
     */
    private fun syncCookie(url: String) {
        val cookieManager = CookieManager.getInstance()
        val user_privacy_agree = Hawk.get("user_privacy_agree", false)
        var deviceId = ""
        if (user_privacy_agree)
            deviceId = SSO_DEVICE_ID_KEY + "=" + EpassUtils.get().getDeviceID(this)
        val encrypt = SSO_ENCYPTY_KEY + "=" + mUserNameEncrypt
        CookieManager.getInstance().setAcceptThirdPartyCookies(wb, true)
        // Removing session cookies first keeps a previous session's cookies from being sent along
        // with the new values.
        cookieManager.removeSessionCookies(null)
        cookieManager.flush()
        cookieManager.setAcceptCookie(true)
        cookieManager.setCookie(url, deviceId)
        cookieManager.setCookie(url, encrypt)
    }

    /**
     * Results that are not RESULT_OK are ignored. An OK result must carry an eidLinkResult extra,
     * because casting a null extra to EidlinkResult throws.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ID_CARD_REQ_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                val eidLinkResult =
                    data?.getSerializableExtra("eidLinkResult") as EidlinkResult
                // The request ID from the card read is passed to the presenter under the "idCard"
                // method.
                mPresenter?.authExecute("idCard", eidLinkResult.reqId)
            }
        } else if (requestCode == ID_CARD_REQ_CODE_FACE) {
            if (resultCode == Activity.RESULT_OK) {
                val eidLinkResult =
                    data?.getSerializableExtra("eidLinkResult") as EidlinkResult
                Timber.tag("EIDTEST").d("读取信息成功：" + eidLinkResult)
                //活体
                val it = Intent(this, FaceAuthActivity::class.java)
                it.putExtra("reqID", eidLinkResult.reqId)
                it.putExtra("Intent_into", "Intent_into_add_id_card")
                startActivity(it)
            }
        }
    }


    /**
     * Cookie names used by syncCookie.
     */
    private val SSO_ENCYPTY_KEY = "Encrypt"
    private val SSO_DEVICE_ID_KEY = "DeviceID"

    /**
     * The two codes keep the card-only result apart from the card-plus-face result, since both
     * start AarReadCardActivity.
     */
    private val ID_CARD_REQ_CODE = 21022
    private val ID_CARD_REQ_CODE_FACE = 21023
    /**
     * Starts the SDK's fingerprint check. A true result calls authExecute("fr", "H5") and false
     * shows a failure message. Errors with an empty message are silently dropped, and the code
     * "NoFinger" shows a fixed no-fingerprint message in place of the SDK text.
     */
    private fun fingerSignalAuth(context: Context) {
        val builder = EpassAuthSDK.Builder()
        builder.frSignalAuth(context, object : SingalAuthCallBack {
            override fun signalAuthSuccess(result: Boolean) {
                //识别成功
                if (result) {
                    mPresenter?.authExecute("fr", "H5")
                } else {
                    ArmsUtils.snackbarText("识别失败")
                }
            }

            override fun error(code: String?, msg: String?) {
                if (TextUtils.isEmpty(msg)) {
                    return
                }
                if (code == "NoFinger") {
                    ArmsUtils.snackbarText("没有发现录入指纹信息")
                } else {
                    ArmsUtils.snackbarText(msg)
                }
            }
        })
    }
}
