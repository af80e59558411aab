/*
 * Displays a one-time password with a rotating countdown ring. A MyCountDownTimer built from one
 * step's length calls trigger. trigger regenerates a 6-digit code from the key and step stored in
 * Hawk and shows the seconds left. When the timer finishes, countDowFinish replaces it with a new
 * one. The timer stops in onPause and starts again in onResume.
 */
package com.ixvifen.epassplus.mvp.ui.activity

import android.content.res.Resources
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import com.ixvifen.epassplus.R
import com.ixvifen.epassplus.app.utils.MyCountDownTimer
import com.ixvifen.epassplus.app.utils.TOTPUtils
import com.ixvifen.epassplus.mvp.ui.view.LoadingAlertDialog
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.orhanobut.hawk.Hawk

import kotlinx.android.synthetic.main.activity_otp_show.*

import me.jessyan.autosize.AutoSizeCompat

import timber.log.Timber

class OtpShowActivity : BaseActivity<IPresenter>(), MyCountDownTimer.CountDownListener {
    /**
     * STEP divided by 1000. Every use multiplies it back by 1000 to get the millisecond lengths
     * for the timer and the animation.
     */
    private var mOtpStep = TOTPUtils.STEP / 1000
    private var mCountDownTimer: MyCountDownTimer? = null
    private lateinit var mRotateAnim: RotateAnimation
    private var mIsStart = false
    private lateinit var mLoadingDialog: LoadingAlertDialog
    override fun initView(savedInstanceState: Bundle?): Int {
        ImmersionBar.with(this)
            .statusBarColor(R.color.colorPrimary)
            .transparentStatusBar()
            .init()
        return R.layout.activity_otp_show
    }

    override fun getResources(): Resources {
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        return super.getResources()
    }

    override fun initData(savedInstanceState: Bundle?) {
        mLoadingDialog = LoadingAlertDialog(this, R.style.AlertActivity_AlertStyle)
        mLoadingDialog.show()
        startCountDownTimer()
        initAnimation()
        otp_show_back.setOnClickListener { finish() }
    }

    private fun initAnimation() {
        mRotateAnim =
            RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, Animation
            .RELATIVE_TO_SELF, 0.5f)
        mRotateAnim.fillAfter = false;
        // Makes one full turn per OTP step, with a linear interpolator and infinite repeat, so the
        // ring turns at the same rate as the countdown.
        mRotateAnim.duration = mOtpStep * 1000
        mRotateAnim.interpolator = LinearInterpolator()
        mRotateAnim.repeatCount = RotateAnimation.INFINITE;
    }

    private fun startCountDownTimer() {
        mCountDownTimer = MyCountDownTimer(mOtpStep * 1000, 300)
        mCountDownTimer?.setCountDownListener(this)
        mCountDownTimer?.start()
    }

    override fun onResume() {
        super.onResume()
        mCountDownTimer?.start()
    }

    override fun onPause() {
        super.onPause()
        mCountDownTimer?.stop()
    }

    /**
     * Drops the finished timer and builds a fresh one so that trigger keeps being called.
     */
    override fun countDowFinish() {
        mCountDownTimer = null
        startCountDownTimer()
    }

    override fun countDownStart() {

    }


    override fun trigger(time: Long) {
        val optKey = Hawk.get("OTPKEY", "")
        // With no stored key, no code is generated, the loading dialog stays open and the ring
        // never starts.
        if (optKey == "") {
            return
        }
        val step = Hawk.get<Int>("OTP_STEP")
        val code = TOTPUtils.generateMyTOTP(optKey, step, 6)
        val reduceTime = TOTPUtils.getReduceTime()
        val reduceTimeInt = (reduceTime / 1000).toInt()
        otp_show_count_down.text = reduceTimeInt.toString()
        // Fraction of the step still remaining. For example, reduceTime 12000 with mOtpStep 30
        // gives 0.4, and the countdown shows 12.
        val scale = reduceTime / (mOtpStep * 1000f)
        otp_show_code.text = code
        // Runs once. The ring's starting angle comes from the remaining fraction (0.4 gives 360 -
        // 144 = 216 degrees), and the animation turns on top of that angle so the ring stays
        // aligned with the code's expiry.
        if (!mIsStart) {
            otp_show_circle.rotation = 360f - scale * 360;
            mLoadingDialog.dismiss()
            mIsStart = true
            Timber.tag("OtpShowLog").d("startAnimation")
            otp_show_circle.startAnimation(mRotateAnim)
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {

    }
}
