/*
 * Runs a hold-to-speak voice capture and sends each recording to the presenter for a check that
 * depends on how the screen was opened. Pressing the record image starts RecordManager. Releasing
 * it, or the five-tick countdown that starts once the recorder reports RECORDING, stops it. The
 * finished file then reaches the result listener and is Base64-encoded. mIntentName picks the
 * presenter call: it comes from the INTENT_INTO extra, or is INTENT_INTO_AUX when the intent
 * carries a data URI. Add and modify modes gather several clips, each with a fresh random phrase,
 * before a single submission; every other mode submits each clip at once. The presenter answers
 * through the View callbacks below, which navigate, set a result code or finish.
 */
package com.ixvifen.epassplus.mvp.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.media.AudioFormat
import android.os.Bundle
import android.os.Handler
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.garvotor.epassbase.api.EpassBaseSDK
import com.garvotor.epassbase.api.EpassUtils
import com.ixvifen.epassplus.R
import com.ixvifen.epassplus.app.utils.AuthListHelper
import com.ixvifen.epassplus.app.utils.EpassPermissionUtils
import com.ixvifen.epassplus.db.manager.GlobalConfigDataManager
import com.ixvifen.epassplus.db.manager.VoiceConfigDataManager
import com.ixvifen.epassplus.di.component.DaggerVoiceAuthComponent
import com.ixvifen.epassplus.di.module.VoiceAuthModule
import com.ixvifen.epassplus.mvp.contract.VoiceAuthContract
import com.ixvifen.epassplus.mvp.presenter.VoiceAuthPresenter
import com.ixvifen.epassplus.mvp.ui.view.LoadingAlertDialog
import com.ixvifen.epassplus.mvp.ui.view.TwoButtonAlertDialog
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zlw.main.recorderlib.RecordManager
import com.zlw.main.recorderlib.recorder.RecordConfig
import com.zlw.main.recorderlib.recorder.RecordHelper
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import me.jessyan.autosize.AutoSizeCompat

import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView

import timber.log.Timber

class VoiceAuthActivity : BaseActivity<VoiceAuthPresenter>(), VoiceAuthContract.View {
    /**
     * True from a start until the matching stop; both handleStartRecord and handleStopRecord check
     * it, so repeated touch events or the countdown cannot start or stop the recorder twice.
     */
    private var isRecordind = false
    /**
     * Number of clips accepted so far in add or modify mode; it is compared with registerNum to
     * decide when the collected lists are submitted.
     */
    private var mAddIndex = 0
    private lateinit var mRamdomContent: String //随机内容
    /**
     * Fetched lazily; its format, encoding, sample rate, directory and listeners are all set in
     * initRecordConfig.
     */
    private val mRecordManager: RecordManager by lazy { RecordManager.getInstance() }
    private lateinit var mLoadingDialog: LoadingAlertDialog

    private lateinit var mIntentName: String
    private lateinit var mRecordGif: GifDrawable
    @Inject
    internal lateinit var mRxPermissions: RxPermissions

    /**
     * Paired with mAddVoiceContentList by position: the result listener appends to both together,
     * so entry i of the audio matches entry i of the phrases.
     */
    private val mAddVoiceDataList: MutableList<String> by lazy { mutableListOf<String>() }
    private val mAddVoiceContentList: MutableList<String> by lazy { mutableListOf<String>() }
    /**
     * Countdown ticks left before the recording stops automatically; every stop puts it back to
     * mAudioCountDownTime.
     */
    private var recLen = 5
    private val mCountDownHandler = Handler()
    private var mAudioCountDownTime = 5
    /**
     * First posted one second after the RECORDING state and then reposted every second. Starting
     * from 5, the ticks at 1 s to 4 s lower recLen to 4, 3, 2 and 1, and the tick at 5 s sees 1
     * and stops the recording, so a held button records for about five seconds.
     */
    private var mCountDownRunable = object : Runnable {
        override fun run() {
            // recLen is reset here and reset again inside handleStopRecord; removeCallbacks keeps
            // a stray repost from running after the stop.
            if (recLen == 1) {
                recLen = mAudioCountDownTime
                handleStopRecord()
                mCountDownHandler.removeCallbacks(this)
                return
            }
            recLen--
            mCountDownHandler.postDelayed(this, 1000)
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerVoiceAuthComponent
                .builder()
                .appComponent(appComponent)
                .voiceAuthModule(VoiceAuthModule(this))
                .build()
                .inject(this)
    }

    /**
     * Sets up the status bar and returns the layout id that the base activity inflates.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorPrimary)
                .transparentStatusBar()
                .init()
        return R.layout.activity_voice_auth
    }

    /**
     * The phrase and recorder configuration are set up before any touch can start a recording. The
     * cast assumes the GIF view's drawable is a GifDrawable and throws otherwise.
     */
    override fun initData(savedInstanceState: Bundle?) {
        val intent = getIntent()
        val uri = intent.data

        initAudioContent()
        initRecordTouchEvnet()

        mLoadingDialog = LoadingAlertDialog(this, R.style.AlertActivity_AlertStyle)

        val gifView = findViewById<GifImageView>(R.id.voice_auth_record_gif)
        mRecordGif = gifView.drawable as GifDrawable


        // A data URI marks an external launch and puts the screen in auxiliary mode; otherwise the
        // mode comes from the extra.
        if (uri != null) {
            mIntentName = INTENT_INTO_AUX
        } else {
            mIntentName = intent.getStringExtra(INTENT_INTO)
        }
        // Must follow the assignment of mIntentName, because the hint texts depend on it.
        setAudioTypeView()

        findViewById<ImageView>(R.id.voice_back).setOnClickListener { onBackPressed() }
    }

    /**
     * The chain-step listener is registered again on every resume, so it is set afresh after
     * returning from another screen.
     */
    override fun onResume() {
        super.onResume()
        initAuthListListener()
    }

    /**
     * Cancels any pending countdown tick and detaches all three recorder listeners, so no callback
     * reaches this activity after it is destroyed.
     */
    override fun onDestroy() {
        mCountDownHandler.removeCallbacks(mCountDownRunable)
        mRecordManager.setRecordResultListener(null)
        mRecordManager.setRecordSoundSizeListener(null)
        mRecordManager.setRecordStateListener(null)
        super.onDestroy()
    }

    /**
     * The density conversion runs every time resources are requested, so lookups use the adapted
     * metrics.
     */
    override fun getResources(): Resources {
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())//如果没有自定义需求用这个方法
        return super.getResources()
    }

    /**
     * Maps the next chained method to an action. Face and gesture open their screens in link mode
     * and close this one, "fr" is passed to the presenter, and any other value is ignored. The
     * gesture screen receives the marker under the key "Name", not INTENT_INTO.
     */
    private fun initAuthListListener() {
        AuthListHelper.with().setAuthListNextTypeListener(object : AuthListHelper.AuthListNextType {
            override fun authListSuccess(nextAuthType: String) {
                when (nextAuthType) {
                    "face" -> {
                        val intent = Intent(this@VoiceAuthActivity, FaceAuthActivity::class.java)
                        intent.putExtra(INTENT_INTO, INTENT_INTO_LINK)
                        this@VoiceAuthActivity.startActivity(intent)
                        this@VoiceAuthActivity.killMyself()
                    }
                    "fr" -> {
                        mPresenter?.fringerLinkAuth()
                    }
                    "gesture" -> {
                        val intent = Intent(this@VoiceAuthActivity, GestureAuthActivity::class.java)
                        intent.putExtra("Name", INTENT_INTO_LINK)
                        this@VoiceAuthActivity.startActivity(intent)
                        this@VoiceAuthActivity.killMyself()
                    }
                }
            }
        })
    }

    private fun initAudioContent() {
        setAudioContent()
        initRecordConfig()
    }

    /**
     * Shows a new eight-character phrase. It runs at start and again after each accepted
     * enrollment clip, so every clip is tied to a different phrase.
     */
    private fun setAudioContent() {
        mRamdomContent = EpassUtils.get().getRandomString(8)
        val audioContentText = findViewById<TextView>(R.id.audio_auth_content)
        audioContentText.setText(mRamdomContent)
    }

    /**
     * Verification modes hide the step hint, and INVISIBLE keeps its layout space. Add and modify
     * show it with the strict-mode label. A mode not listed leaves the layout as inflated.
     */
    private fun setAudioTypeView() {
        when(mIntentName) {
            INTENT_INTO_FIRST,INTENT_INTO_AUX,INTENT_INTO_LINK_FOR_ENHANCE,INTENT_INTO_LINK,INTENT_INTO_SINGLE -> {
                val view = findViewById<TextView>(R.id.audio_step_hint_text)
                view.visibility = View.INVISIBLE

                val authTypeText = findViewById<TextView>(R.id.voice_auth_hint)
                authTypeText.text = getString(R.string.voice_auth_mode_random)
            }
            INTENT_INTO_ADD,INTENT_INTO_MODIFY -> {
                val view = findViewById<TextView>(R.id.audio_step_hint_text)
                view.visibility = View.VISIBLE

                val authTypeText = findViewById<TextView>(R.id.voice_auth_hint)
                authTypeText.text = getString(R.string.voice_auth_mode_strict)
            }
        }
    }

    private fun initRecordTouchEvnet() {
        val iv = findViewById<ImageView>(R.id.voice_auth_record_bg)
        iv.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    // Without the audio permission a request dialog appears instead of a
                    // recording; the bottom hint is hidden in both cases.
                    MotionEvent.ACTION_DOWN -> {
                        Timber.tag("VoiceAuthLog").d("ACTION_DOWN")
                        if (EpassPermissionUtils.with().hasPermission(this@VoiceAuthActivity, Manifest.permission.RECORD_AUDIO)) {
                            handleStartRecord()
                        } else {
                            showVoiceRequestDialog()
                        }
                        findViewById<TextView>(R.id.voice_auth_bottom_hint).visibility = View.INVISIBLE
                    }
                    // CANCEL is handled like UP, so a gesture taken over by a parent still ends
                    // the recording and restores the hint.
                    MotionEvent.ACTION_UP,MotionEvent.ACTION_CANCEL -> {
                        handleStopRecord()
                        findViewById<TextView>(R.id.voice_auth_bottom_hint).visibility = View.VISIBLE
                        Timber.tag("VoiceAuthLog").d("ACTION_UP,ACTION_CANCEL")
                    }
                }
                return false
            }
        })
    }

    /**
     * The right button asks the presenter for the permission, and a grant comes back through
     * voicePermissionSuccess, which starts recording.
     */
    private fun showVoiceRequestDialog() {
        val dialog = TwoButtonAlertDialog(this, R.style.AlertActivity_AlertStyle)
        dialog.setRightBtnText(getString(R.string.to_grant), View.OnClickListener {
            mPresenter?.requestVoicePermission()
        }).setLeftBtn(getString(R.string.cancel), View.OnClickListener {
            dialog.dismiss()
        }).setMessage(getString(R.string.voice_grant_hint))
                .setTitle(getString(R.string.dialog_hint_title))
                .setOutClickClose(true)
                .show()
    }

    /**
     * The flag is set before start so that a second press during recording only shows the
     * "recording" message. The countdown is not posted here; it starts when the state listener
     * sees RECORDING.
     */
    private fun handleStartRecord() {
        Timber.tag("VoiceAuthLog").d("isRecordind:" + isRecordind)
        if (!isRecordind) {
            isRecordind = true
            mRecordManager.start()
            findViewById<GifImageView>(R.id.voice_auth_record_gif).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.voice_auth_record_bg).visibility = View.INVISIBLE
            mRecordGif.start()
            mRecordGif.setSpeed(1.1f)
        } else {
            ArmsUtils.snackbarText(getString(R.string.recording))
        }
    }

    /**
     * The pending tick is removed first so it cannot stop a second time. The recorded file is
     * delivered later to onResult, not returned here.
     */
    private fun handleStopRecord() {
        Timber.tag("VoiceAuthLog").d("isRecordind:" + isRecordind)
        if (isRecordind) {
            mCountDownHandler.removeCallbacks(mCountDownRunable)
            recLen = mAudioCountDownTime
            isRecordind = false
            mRecordManager.stop()

            findViewById<GifImageView>(R.id.voice_auth_record_gif).visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.voice_auth_record_bg).visibility = View.VISIBLE

            mRecordGif.stop()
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
        finish()
    }

    /**
     * Reads the stored voice settings. Values other than those matched below leave the recorder's
     * current format, encoding or sample rate unchanged. Files are written under filesDir/audio.
     */
    private fun initRecordConfig() {
        val voiceInfoData = VoiceConfigDataManager.with().getVoiceInfo()

        when(voiceInfoData.fileFormat) {
            "pcm" -> mRecordManager.changeFormat(RecordConfig.RecordFormat.PCM)
            "wav" -> mRecordManager.changeFormat(RecordConfig.RecordFormat.WAV)
        }
        when(voiceInfoData.bitWidth) {
            "8" -> mRecordManager.changeRecordConfig(mRecordManager.recordConfig.setEncodingConfig(AudioFormat.ENCODING_PCM_8BIT))
            "16" -> mRecordManager.changeRecordConfig(mRecordManager.recordConfig.setEncodingConfig(AudioFormat.ENCODING_PCM_16BIT))
        }
        when(voiceInfoData.samplingRate) {
            "8000" -> mRecordManager.changeRecordConfig(mRecordManager.recordConfig.setSampleRate(8000))
            "16000" -> mRecordManager.changeRecordConfig(mRecordManager.recordConfig.setSampleRate(16000))
        }
        mRecordManager.changeRecordDir(filesDir.toString() + "/audio")
        mRecordManager.setRecordResultListener(object : RecordResultListener {
            override fun onResult(file: File) {
                // Reads the whole file into memory and encodes it as one line with no breaks; an
                // empty file gives an empty string, which each branch answers with the
                // hold-and-read hint.
                val audioString: String = Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
                when(mIntentName) {
                    INTENT_INTO_FIRST -> {
                        if (audioString.isNotEmpty())  {
                            showLoading()
                            mPresenter?.voicefirstAuth(audioString, mRamdomContent)
                        } else {
                            showMessage(getString(R.string.please_hold_button_read))
                        }
                    }

                    INTENT_INTO_LINK_FOR_ENHANCE, INTENT_INTO_LINK -> {
                        if (audioString.isNotEmpty())  {
                            showLoading()
                            mPresenter?.voiceLinkAuth(audioString, mRamdomContent)
                        } else {
                            showMessage(getString(R.string.please_hold_button_read))
                        }
                    }

                    INTENT_INTO_SINGLE -> {
                        if (audioString.isNotEmpty())  {
                            showLoading()
                            mPresenter?.voiceSingleAuth(audioString, mRamdomContent)
                        } else {
                            showMessage(getString(R.string.please_hold_button_read))
                        }
                    }

                    // With registerNum "3": the first two clips raise mAddIndex to 1 and 2 and
                    // update the step hint, and the third makes it 3, so both lists of three
                    // entries are submitted. Any later clip fails the index check and is ignored.
                    INTENT_INTO_ADD, INTENT_INTO_MODIFY -> {
                        //添加采集指定次数的数据后添加到系统
                        if (audioString.isEmpty()) {
                            showMessage(getString(R.string.please_hold_button_read))
                        } else if (mAddIndex < voiceInfoData.registerNum.toInt()) {
                            mAddIndex++
                            mAddVoiceDataList.add(audioString)
                            mAddVoiceContentList.add(mRamdomContent)
                            //重新设置内容
                            setAudioContent()

                            //采集指定次数后，提交采集的数据
                            if (mAddIndex == voiceInfoData.registerNum.toInt()) {
                                showLoading()
                                mPresenter?.addVoiceInfo(mAddVoiceContentList, mAddVoiceDataList)
                            } else {
                                // Shows the hint for the next clip: after the first clip the index
                                // is 1, which gives audio_add_step_2.
                                setStepView(mAddIndex)
                            }
                        }
                    }

                    INTENT_INTO_AUX -> {
                        if (audioString.isNotEmpty()) {
                            showLoading()
                            // Auxiliary mode sends only the audio, labelled "voice", without the
                            // phrase.
                            mPresenter?.authExecute("voice", audioString)
                        } else {
                            showMessage(getString(R.string.please_hold_button_read))
                        }
                    }
                }
            }
        })
        // The sound level is only logged.
        mRecordManager.setRecordSoundSizeListener(RecordSoundSizeListener { soundSize -> Timber.tag("VoiceAuthActivityLog").d("soundSize:" + soundSize) })
        mRecordManager.setRecordStateListener(object : RecordStateListener {
            // Only RECORDING starts the countdown; other states are ignored, and errors are only
            // logged.
            override fun onStateChange(state: RecordHelper.RecordState) {
                when (state) {
                    RecordHelper.RecordState.RECORDING -> { //录音中
                        mCountDownHandler.postDelayed(mCountDownRunable, 1000)
                        Timber.tag("VoiceAuthActivityLog").d("录音中")
                    }
                    else -> {}
                }
            }

            override fun onError(error: String) {
                Timber.tag("VoiceAuthActivityLog").d("error:" + error)
            }
        })
    }

    /**
     * Only indexes 0 to 4 have texts; any other value keeps the previous hint.
     */
    private fun setStepView(addIndex: Int) {
        when (addIndex) {
            0 -> findViewById<TextView>(R.id.audio_step_hint_text).text = getString(R.string.audio_add_step_1)
            1 -> findViewById<TextView>(R.id.audio_step_hint_text).text = getString(R.string.audio_add_step_2)
            2 -> findViewById<TextView>(R.id.audio_step_hint_text).text = getString(R.string.audio_add_step_3)
            3 -> findViewById<TextView>(R.id.audio_step_hint_text).text = getString(R.string.audio_add_step_4)
            4 -> findViewById<TextView>(R.id.audio_step_hint_text).text = getString(R.string.audio_add_step_5)
        }
    }

    override fun voiceAuthFinish() {
        killMyself()
    }

    /**
     * The enhance flow returns a result code to its caller and closes, instead of opening the main
     * screen.
     */
    override fun loginSuccess() {
        if (mIntentName != INTENT_INTO_LINK_FOR_ENHANCE) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            showMessage(getString(R.string.auth_success))
            setResult(MainActivity.INTENT_ENHANCE_VOICE_RESULT_CODE)
            finish()
        }
    }

    override fun loginError(msg: String?) {
        if (msg != null)
            showMessage(msg)
    }

    /**
     * An empty number does nothing, and the activity stays open.
     */
    override fun loginNeedBind(mobile: String) {
        if (mobile.isNotEmpty()) {
            val intent = Intent(this, BindDeviceActivityActivity::class.java)
            intent.putExtra("MOBILE", mobile)
            intent.putExtra("intent_into", "intent_into_add")
            startActivity(intent)
            killMyself()
        }
    }

    override fun gotoLoginPage() {
        EpassUtils.get().clearUserInfo(this)
        finish()
    }

    /**
     * In link mode, leaving also clears the SDK session, so the chained flow is dropped after the
     * screen is closed.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (mIntentName == INTENT_INTO_LINK) {
            EpassBaseSDK.Builder().clearSession(this@VoiceAuthActivity)
        }
    }

    /**
     * The activity closes whether or not adding succeeded; the timestamp is saved only after a
     * successful modify.
     */
    override fun addVoiceResult(isSuccess: Boolean) {
        if (isSuccess) {
            showMessage(getString(R.string.add_success))
            val date = Date()
            val dateString: String = dateToStrLong(date)
            if (mIntentName == INTENT_INTO_MODIFY) {
                GlobalConfigDataManager.with().updateVoiceModifyTime(dateString)
            }
        }
        killMyself()
    }

    /**
     * 将Date类型转换为字符串
     */
    private fun dateToStrLong(dateDate: Date): String {
        // A new formatter is made on each call and gives local time in a sortable year-first
        // pattern.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return sdf.format(dateDate)
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun getRxPermissions(): RxPermissions {
        return mRxPermissions
    }

    /**
     * A refusal and a never-ask refusal show the same dialog.
     */
    override fun voicePermissionFaild() {
        EpassPermissionUtils.with().showCameraNeverAskDialog(this, getString(R.string.voice_text))
    }

    override fun voicePermissionNeverAsk() {
        EpassPermissionUtils.with().showCameraNeverAskDialog(this, getString(R.string.voice_text))
    }

    override fun voicePermissionSuccess() {
        handleStartRecord()
    }

    /**
     * The activity closes after either outcome.
     */
    override fun voiceSingleResult(result: Boolean) {
        // Result code 1 only when the single check passed, so the caller acts on success alone.
        if (result) {
            setResult(VoiceConfigActivity.INTENT_DELETE_VOICE_RESULT_CODE)
        }
        killMyself()
    }

    /**
     * INTENT_INTO is the extra key; the other constants are its values and select the branches in
     * setAudioTypeView and the result listener.
     */
    companion object {
        const val INTENT_INTO = "Intent_into"
        const val INTENT_INTO_ADD = "Intent_into_add"
        const val INTENT_INTO_FIRST = "Intent_into_first"
        const val INTENT_INTO_AUX = "Intent_into_aux"
        const val INTENT_INTO_LINK = "Intent_into_link"
        const val INTENT_INTO_MODIFY = "Intent_into_modify"
        const val INTENT_INTO_LINK_FOR_ENHANCE = "Intent_into_link_enhance"
        const val INTENT_INTO_SINGLE = "Intent_into_single"
    }
}
