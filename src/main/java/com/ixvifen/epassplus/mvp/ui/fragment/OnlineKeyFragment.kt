/*
 * Drives an Android fragment that shows a rolling six-digit one-time code, a badge with the number
 * of logged-in sessions, and entry points for QR, face, voice, gesture, fingerprint and ID-card
 * authentication. A Dagger-injected presenter does the remote work, and its results come back
 * through the View contract callbacks implemented here. initData reads the OTP step from Hawk and
 * applies it to the progress bar and the SDK. onResume then starts a countdown that restarts
 * itself each time it finishes, and each trigger callback redraws the code and polls the presenter
 * for pending app authentications. Every auth entry first asks the presenter whether the account
 * is online; offline leads to a logout dialog that wipes local data.
 */
package com.ixvifen.epassplus.mvp.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.garvotor.epassbase.api.EpassBaseSDK
import com.garvotor.epassbase.api.EpassUtils
import com.garvotor.epassbase.sp.SPUtils
import com.garvotor.epasswork.EpassWorkSDK
import com.ixvifen.epassplus.R
import com.ixvifen.epassplus.app.utils.EpassPermissionUtils
import com.ixvifen.epassplus.app.utils.MyCountDownTimer
import com.ixvifen.epassplus.app.utils.TOTPUtils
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
import com.ixvifen.epassplus.di.component.DaggerOnlineKeyComponent
import com.ixvifen.epassplus.di.module.OnlineKeyModule
import com.ixvifen.epassplus.mvp.contract.OnlineKeyContract
import com.ixvifen.epassplus.mvp.presenter.OnlineKeyPresenter
import com.ixvifen.epassplus.mvp.ui.activity.ActiveMainActivity
import com.ixvifen.epassplus.mvp.ui.activity.FaceAuthActivity
import com.ixvifen.epassplus.mvp.ui.activity.GestureAuthActivity
import com.ixvifen.epassplus.mvp.ui.activity.MainActivity
import com.ixvifen.epassplus.mvp.ui.activity.OnlineDeviceActivity
import com.ixvifen.epassplus.mvp.ui.activity.OtpShowActivity
import com.ixvifen.epassplus.mvp.ui.activity.QrActivity
import com.ixvifen.epassplus.mvp.ui.activity.SafeInfoConfigActivity
import com.ixvifen.epassplus.mvp.ui.activity.VoiceAuthActivity
import com.ixvifen.epassplus.mvp.ui.view.LoadingAlertDialog
import com.ixvifen.epassplus.mvp.ui.view.OneButtonAlertDialog
import com.ixvifen.epassplus.mvp.ui.view.TwoButtonAlertDialog
import com.daimajia.numberprogressbar.NumberProgressBar
import com.eidlink.aar.activity.AarReadCardActivity
import com.eidlink.idocr.sdk.bean.EidlinkResult
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.ArmsUtils
import com.orhanobut.hawk.Hawk
import com.tbruyelle.rxpermissions2.RxPermissions

import javax.inject.Inject

import timber.log.Timber

/**
 * 在线token
 *
 */
class OnlineKeyFragment : BaseFragment<OnlineKeyPresenter>(), OnlineKeyContract.View, MyCountDownTimer.CountDownListener{

    /**
     * Filled by Dagger in setupFragmentComponent and handed to the presenter through
     * getRxPermissions for the camera and voice requests.
     */
    @Inject
    internal lateinit var mRxPermissions: RxPermissions

    companion object {
        /**
         * Plain factory with no arguments, so the fragment carries no Bundle state.
         */
        fun newInstance(): OnlineKeyFragment {
            return OnlineKeyFragment()
        }
    }

    /**
     * Request code for an ID-card read whose result goes straight to authExecute; onActivityResult
     * matches it.
     */
    val ID_CARD_REQ_CODE = 21020 // 证件验证
    /**
     * Request code for an ID-card read whose reqId is then passed on to face authentication.
     */
    val ID_CARD_REQ_CODE_FACE = 21021 // 证件验证
    /**
     * Replaced by a fresh instance in onResume and in countDowFinish; onPause stops whichever
     * instance is current.
     */
    private var mCountDownTimer: MyCountDownTimer? = null
    /**
     * Assigned in initData; showLoading or hideLoading before that would hit an uninitialized
     * lateinit.
     */
    private lateinit var mLoadingDialog: LoadingAlertDialog
    /**
     * OTP period in seconds; initData overwrites the TOTPUtils default with Hawk's "OTP_STEP",
     * falling back to 30.
     */
    private var mOtpStep: Long = TOTPUtils.STEP
    /**
     * Auth type last reported by waitAuthApp and used by the banner button; an empty string means
     * nothing is waiting.
     */
    private var mWaitGotoAuthType: String = ""

    /**
     * Injection must run before mRxPermissions or mPresenter are used.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerOnlineKeyComponent
                .builder()
                .appComponent(appComponent)
                .onlineKeyModule(OnlineKeyModule(this))
                .build().inject(this)
    }

    /**
     * Runs when the host shows or hides this fragment; on becoming visible it refreshes the auth
     * status and the session list.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if( !hidden ){
            mPresenter?.getAuthStatus()
            // activity!! throws if the fragment is no longer attached when it is shown.
            mPresenter?.getSessions(activity!!)
        }
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_online_key, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // With the default of 30, onResume builds a 30 * 1000 = 30000 ms countdown.
        mOtpStep = Hawk.get("OTP_STEP", 30).toLong()
        // The bar's max equals the step in seconds, so refreshOtpItem's remaining-seconds value
        // fills it in proportion.
        requireView().findViewById<NumberProgressBar>(R.id.online_key_otp_progress).max = Hawk.get("OTP_STEP", 30)
        // Keeps the SDK's OTP step in line with the value shown here.
        EpassBaseSDK.Builder().updateOtpStep(Hawk.get("OTP_STEP", 30))
        mLoadingDialog = LoadingAlertDialog(activity!!, R.style.AlertActivity_AlertStyle)
        // Sessions are fetched only when a HEADER_AUTHORIZAITION value is stored; onResume applies
        // the same check.
        var headerAuth = SPUtils.get(activity, "HEADER_AUTHORIZAITION", "") as String
        if( headerAuth.isNotEmpty() ) {
            mPresenter?.getSessions(activity!!)
        }
        initClickListener()
    }

    private fun initClickListener() {
        // 已登陆设备数量
        requireView().findViewById<RelativeLayout>(R.id.key_online_layout).setOnClickListener {
            startActivity(Intent(requireActivity(), OnlineDeviceActivity::class.java))
        }
        // 二维码
        requireView().findViewById<ConstraintLayout>(R.id.online_key_qr_layout).setOnClickListener { gotoAuth( "qr" ) }
        // Reads mWaitGotoAuthType at click time; if it is empty, the presenter's online check
        // still runs, but online() matches no branch and does nothing.
        requireView().findViewById<TextView>(R.id.wait_auth_app_goto).setOnClickListener { gotoAuth( mWaitGotoAuthType ) }
    }

    override fun onResume() {
        super.onResume()
        var headerAuth = SPUtils.get(activity, "HEADER_AUTHORIZAITION", "") as String
        if( headerAuth.isNotEmpty() ) {
            // The answer arrives in queryAuthMethodsSuccess, which toggles the OTP and QR panels.
            mPresenter?.queryAuthMethods()
            // Redraws the badge from the local session table right away, without waiting for the
            // network.
            updateSessionsSuccess( )

            // 开启相关计时器
            mCountDownTimer = MyCountDownTimer(mOtpStep * 1000, 1000L)
            mCountDownTimer?.setCountDownListener(this)
            mCountDownTimer?.start()
        }
    }

    override fun onPause() {
        super.onPause()
        // 关闭相关计时器
        mCountDownTimer?.stop()
    }

    override fun updateSessionsSuccess( ) {
        // Count comes from the local session table; 0 hides the badge, and 3, for example, shows
        // "3".
        var sum = SessionDataManager.with().getSessionSum()
        if( sum == 0 ) {
            requireView().findViewById<TextView>(R.id.key_online_device_hint).visibility = View.GONE
        }else {
            requireView().findViewById<TextView>(R.id.key_online_device_hint).text = sum.toString()
            requireView().findViewById<TextView>(R.id.key_online_device_hint).visibility = View.VISIBLE
        }
    }

    /**
     * Fingerprint auth starts only after the presenter's JWT check has passed, and is skipped if
     * the fragment is detached.
     */
    override fun frAuxAuthCheckJwtSuccess( ) {
        activity?.let { mPresenter?.fingerAuth(it) }
    }

    override fun queryAuthMethodsSuccess() {
        // The OTP panel is visible only when the server's auth types include OTP and a non-empty
        // OTPKEY is stored locally; either missing hides it.
        if(AuthTypeDataManager.with().authTypeIsHaveOTP()) {
            if( Hawk.get("OTPKEY", "").isEmpty() ){
                requireView().findViewById<ConstraintLayout>(R.id.online_key_otp_layout).visibility = View.GONE
            }else{
                requireView().findViewById<ConstraintLayout>(R.id.online_key_otp_layout).visibility = View.VISIBLE
            }
        }else{
            requireView().findViewById<ConstraintLayout>(R.id.online_key_otp_layout).visibility = View.GONE
        }

        // 显示认证的 认证方式，二维码单独来
        if( AuthTypeDataManager.with().authTypeIsHaveQR() ) {
            requireView().findViewById<ConstraintLayout>(R.id.online_key_qr_layout).visibility = View.VISIBLE
        }else {
            requireView().findViewById<ConstraintLayout>(R.id.online_key_qr_layout).visibility = View.GONE
        }
    }

    /**
     * The presenter reports the account offline, so the user can only log out.
     */
    override fun offline() {
        showDeleteDialog(requireContext())
    }

    override fun showLoading() {
        mLoadingDialog?.show()
    }

    override fun hideLoading() {
        mLoadingDialog?.dismiss()
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }


    /**
     * 退出登录
     */
    private fun logout() {
        // Clears every local table listed here, then the auth-type counters, the SDK JWT, the
        // stored user info and the header token. This leaves no signed-in state behind.
        AuthAppDataManager.with().deleteAll(AuthApp::class.java)
        SessionDataManager.with().deleteAll(SessionInfo::class.java)
        TrustDeviceDataManager.with().deleteAll(TrustDeviceInfo::class.java)
        UserDataManager.with().deleteAll(UserInfo::class.java)
        GlobalConfigDataManager.with().deleteAll(GlobalConfig::class.java)
        NotifyMessageDataManager.with().deleteAll(NotifyMessage::class.java)
        VoiceConfigDataManager.with().deleteAll(VoiceInfo::class.java)
        FaceConfigDataManager.with().deleteAll(FaceInfo::class.java)

        AuthTypeDataManager.with().clearAllAuthTypeTimes( )

        EpassWorkSDK.Builder().setJwtString(activity, "")
        EpassUtils.get().clearUserInfo(activity)
        SPUtils.remove(activity, "HEADER_AUTHORIZAITION")

        // Opens the activation screen, then AppManager.killAll closes the activities it tracks.
        startActivity(Intent(requireActivity(), ActiveMainActivity::class.java))
        AppManager.getAppManager().killAll()
    }

    private fun showDeleteDialog( context: Context ) {
        // Outside taps are disabled and the single button logs out, so the dialog cannot be
        // dismissed any other way.
        OneButtonAlertDialog(context, R.style.AlertActivity_AlertStyle)
                .setLeftBtn(context.getString(R.string.user_logout_btn_text), View.OnClickListener {
                    logout( )
                })
                .setTitle(context.getString(R.string.logout_exit_title))
                .setMessage(context.getString(R.string.logout_exit_hint))
                .setOutClickClose(false)
                .show()
    }

    /**
     * Only a successful fingerprint signal leads to authExecute, with type "fr" and an empty
     * second argument; a failure does nothing here.
     */
    override fun frSignalAuthResult(result: Boolean) {
        if( result ){
            mPresenter?.authExecute( "fr", "")
        }
    }

    override fun waitAuthApp(type: String) {
        // Stored so the banner button can later open this same auth type.
        mWaitGotoAuthType = type
        if( type.isEmpty() ){
            requireView().findViewById<RelativeLayout>(R.id.online_key_goto_auth_layout).visibility = View.GONE
        }else{
            requireView().findViewById<RelativeLayout>(R.id.online_key_goto_auth_layout).visibility = View.VISIBLE
        }
    }

    override fun fingerAuthSucceses() {
        // Raises the usage counter for "fr" after a successful fingerprint auth.
        AuthTypeDataManager.with().authTypeTimesAddOne("fr")
    }

    override fun countDowFinish() {
        // 重启计时器
        mCountDownTimer = null
        mCountDownTimer = MyCountDownTimer(mOtpStep * 1000, 1000L)
        mCountDownTimer?.setCountDownListener(this)
        mCountDownTimer?.start()
    }
    override fun trigger(time: Long) {
        // Per tick, redraws the code, then asks the presenter about pending app auths; the answer
        // comes back through waitAuthApp.
        refreshOtpItem()
        mPresenter?.waitAuthnApp()
    }


    /**
     * Does nothing without an OTPKEY. Otherwise it builds a six-digit TOTP from the key and the
     * Hawk step, and sets the progress to remaining whole seconds; for example, 12500 ms gives 12
     * after integer division.
     */
    private fun refreshOtpItem() {
        var otpKey = Hawk.get("OTPKEY", "")
        if( otpKey.isEmpty() ) {
            return
        }
        var otpNum = TOTPUtils.generateMyTOTP(otpKey, Hawk.get("OTP_STEP", 30), 6)
        var reduceTime = TOTPUtils.getReduceTime() // 剩余的时间
        requireView().findViewById<TextView>(R.id.online_key_otp_code).setText(otpNum)
        requireView().findViewById<NumberProgressBar>(R.id.online_key_otp_progress).progress = (reduceTime / 1000).toInt()
    }

    /**
     * Nothing happens when a countdown starts; all work is done in trigger.
     */
    override fun countDownStart() {

    }

    /**
     * Throws if called while detached; the presenter uses it for its permission work.
     */
    override fun getPermissitonActivity(): Activity {
        return activity!!
    }

    override fun getRxPermissions(): RxPermissions {
        return mRxPermissions
    }

    /**
     * No fingerprint data is enrolled, so the user is told and sent to the security settings
     * screen.
     */
    override fun fingerAuthEmpty( ) {
        showMessage(getString(R.string.no_fr_info_hint))
        startActivity(Intent(requireActivity(), SafeInfoConfigActivity::class.java))
    }
    /**
     * Resumes the flow the camera dialog was opened for. Only "face" and "qr" are handled; any
     * other type is ignored.
     */
    override fun cameraPermissionSuccess(type: String) {
        when( type ){
            "face" -> {
                var intentFace = Intent(requireActivity(), FaceAuthActivity::class.java)
                intentFace.putExtra("Intent_into", "Intent_into_aux")
                activity?.startActivity(intentFace)
            }
            "qr" -> {
                var intentQr = Intent(requireActivity(), QrActivity::class.java)
                intentQr.putExtra("Name", "MainActivity")
                // Started on the host activity with MainActivity's request code, so the result
                // goes to the activity, not to this fragment's onActivityResult.
                activity?.startActivityForResult(intentQr, MainActivity.QR_AUTH_REQ_CODE)
            }
        }
    }
    override fun cameraPermissionFaild() {
        // Denial and never-ask are handled the same way, both through the camera never-ask dialog.
        EpassPermissionUtils.with().showCameraNeverAskDialog(activity!!, getString(R.string.camera_text))
    }
    override fun cameraPermissionNeverAsk() {
        EpassPermissionUtils.with().showCameraNeverAskDialog(activity!!, getString(R.string.camera_text))
    }


    override fun voicePermissionSuccess() {
        // Same launch as the voice branch of gotoAuth, reached once the requested permission is
        // granted.
        var intent = Intent(requireActivity(), VoiceAuthActivity::class.java)
        intent.putExtra("Intent_into", "Intent_into_aux")
        activity?.startActivity( intent )
    }
    override fun voicePermissionFaild() {
        // Denial and never-ask both end with the same message and no retry.
        showMessage(getString(R.string.refuse_premissions_hint))
    }

    override fun voicePermissionNeverAsk() {
        showMessage(getString(R.string.refuse_premissions_hint))
    }



    /**
     * 授权操作
     */
    private fun gotoAuth(authType: String) {
        var globConf = GlobalConfigDataManager.with().getGlobalConfig()
        // The presenter decides online or offline; only online() opens an auth screen, and
        // offline() shows the logout dialog.
        mPresenter?.authenticate(object: OnlineKeyPresenter.CheckOnlineListener{
            override fun online() {
                when(authType){
                    "otp" -> {
                        var intent = Intent(requireActivity(), OtpShowActivity::class.java)
                        // The OTP counter is raised just before the code screen opens, whether or
                        // not the user reads the code.
                        AuthTypeDataManager.with().authTypeTimesAddOne("otp")
                        activity?.startActivity(intent)
                    }
                    "face" -> {
                        if( globConf == null ) return
                        if( globConf!!.isSetFace ){
                            // Without camera permission, the grant dialog is shown instead; a
                            // later grant continues in cameraPermissionSuccess("face").
                            if (EpassPermissionUtils.with().hasPermission(activity!!, Manifest.permission.CAMERA)) {
                                var intent = Intent(requireActivity(), FaceAuthActivity::class.java)
                                intent.putExtra("Intent_into", "Intent_into_aux")
                                activity?.startActivity(intent)
                            }else{
                                showCameraRequestDialog("face")
                            }
                        }else {
                            startActivity(Intent(requireActivity(), SafeInfoConfigActivity::class.java))
                            showMessage(getString(R.string.no_face_info_hint))
                        }
                    }
                    "qr" -> {
                        if (EpassPermissionUtils.with().hasPermission(activity!!, Manifest.permission.CAMERA)) {
                            var intent = Intent(requireActivity(), QrActivity::class.java)
                            intent.putExtra("Name", "MainActivity")
                            // Result goes to the host activity under
                            // MainActivity.QR_AUTH_REQ_CODE.
                            activity?.startActivityForResult(intent, MainActivity.QR_AUTH_REQ_CODE)
                        }else{
                            showCameraRequestDialog("qr")
                        }
                    }
                    "voice" -> {
                        if( globConf == null ) return
                        if( globConf!!.isSetVoice ){
                            if (EpassPermissionUtils.with().hasPermission(activity!!, Manifest.permission.RECORD_AUDIO)) {
                                var intent = Intent(requireActivity(), VoiceAuthActivity::class.java)
                                intent.putExtra("Intent_into", "Intent_into_aux")
                                activity?.startActivity(intent)
                            }else{
                                showVoiceRequestDialog()
                            }
                        }else {
                            startActivity(Intent(requireActivity(), SafeInfoConfigActivity::class.java))
                            showMessage(getString(R.string.no_voice_info_hint))
                        }
                    }
                    "gesture" -> {
                        if( globConf == null ) return
                        if( globConf!!.isSetGesture ){
                            var intent = Intent(requireActivity(), GestureAuthActivity::class.java)
                            intent.putExtra("Name", "MainActivity")
                            // Gesture result is also delivered to the host activity, under
                            // MainActivity.GESTURE_AUTH_REQUEST_CODE.
                            activity?.startActivityForResult(intent, MainActivity.GESTURE_AUTH_REQUEST_CODE)
                        // 无手势的情况
                        }else {
                            startActivity(Intent(requireActivity(), SafeInfoConfigActivity::class.java))
                            showMessage(getString(R.string.no_gesture_hint))
                        }
                    }
                    "finger", "fr" -> {
                        // "finger" and "fr" share one path; its outcome returns through
                        // frSignalAuthResult.
                        mPresenter?.fingerSignalAuth( activity!! )
                    }
                    "idCard" -> {
                        var intent = Intent(requireActivity(), AarReadCardActivity::class.java)
                        // Uses the fragment's own startActivityForResult, so the result lands in
                        // this fragment's onActivityResult.
                        startActivityForResult(intent, ID_CARD_REQ_CODE)
                    }
                    "idCardFace" -> {
                        var intent = Intent(requireActivity(), AarReadCardActivity::class.java)
                        startActivityForResult(intent, ID_CARD_REQ_CODE_FACE)
                    }
                }
            }

            override fun offline() {
                showDeleteDialog(requireContext())
            }
        })
    }

    /**
     * The grant button passes type to the presenter, which reports back through
     * cameraPermissionSuccess, Faild or NeverAsk; Cancel just dismisses the dialog.
     */
    private fun showCameraRequestDialog( type: String ) {
        var dialog = TwoButtonAlertDialog(activity!!, R.style.AlertActivity_AlertStyle)
        dialog.setRightBtnText(getString(R.string.to_grant), View.OnClickListener {
            mPresenter?.requestCameraPermission(type)
        })
                .setLeftBtn(getString(R.string.cancel),
                        View.OnClickListener { dialog.dismiss()})
                .setMessage(getString(R.string.qr_camera_grant_hint))
                .setTitle(getString(R.string.dialog_hint_title))
                .setOutClickClose(true)
                .show()
    }

    private fun showVoiceRequestDialog( ) {
        // Same shape as the camera dialog, but the grant button asks the presenter for voice
        // permission.
        var dialog = TwoButtonAlertDialog(activity!!, R.style.AlertActivity_AlertStyle)
        dialog.setRightBtnText(getString(R.string.to_grant), View.OnClickListener {
            mPresenter?.requestVoicePermission()
        })
                .setLeftBtn(getString(R.string.cancel),
                        View.OnClickListener { dialog.dismiss()})
                .setMessage(getString(R.string.voice_grant_hint))
                .setTitle(getString(R.string.dialog_hint_title))
                .setOutClickClose(true)
                .show()
    }

    /**
     * Left empty; the fragment does not close itself.
     */
    override fun killMyself() {
    }

    /**
     * Left empty; no external data is applied.
     */
    override fun setData(data: Any?) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the two ID-card request codes are handled; any result other than RESULT_OK is
        // ignored.
        when (requestCode) {
            ID_CARD_REQ_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // 获取业务请求ID
                    val eidLinkResult = data?.getSerializableExtra("eidLinkResult") as EidlinkResult
                    Timber.tag("EIDTEST").d("读取信息成功：$eidLinkResult")
                    // The reqId from the card read is sent to the server as the second argument of
                    // the "idCard" authentication.
                    mPresenter?.authExecute( "idCard", eidLinkResult.reqId)
                }
            }
            // 证件验证人脸
            ID_CARD_REQ_CODE_FACE -> {
                if (resultCode == Activity.RESULT_OK) {
                    val eidLinkResult = data?.getSerializableExtra("eidLinkResult") as EidlinkResult
                    Timber.tag("EIDTEST").d("读取信息成功：$eidLinkResult")
                    var intentFace = Intent(requireActivity(), FaceAuthActivity::class.java)
                    // Face auth receives the reqId with the entry marker
                    // "Intent_into_add_id_card", not the "Intent_into_aux" used by the other face
                    // entries.
                    intentFace.putExtra("reqID", eidLinkResult.reqId)
                    intentFace.putExtra("Intent_into", "Intent_into_add_id_card")
                    startActivity(intentFace)
                }
            }
        }
    }

}
