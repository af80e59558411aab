/*
 * Runs a camera scan screen and hands the decoded text back to the activity that opened it.
 * initData builds the CaptureHelper from the layout's surface and viewfinder views, and the
 * lifecycle and touch overrides then pass each event on to it. Because the helper is lateinit,
 * those overrides rely on initData having run first. When a code is decoded, onResultCallback puts
 * the text in an intent, may set result code 2, and closes the screen.
 */
package com.ixvifen.epassplus.mvp.ui.activity

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import com.ixvifen.epassplus.R
import com.gyf.immersionbar.ImmersionBar
import com.king.zxing.CaptureHelper
import com.king.zxing.OnCaptureCallback
import kotlinx.android.synthetic.main.activity_qr.*
import me.jessyan.autosize.AutoSizeCompat
import timber.log.Timber

class QrActivity : com.jess.arms.base.BaseActivity<com.jess.arms.mvp.IPresenter>(), OnCaptureCallback {
    private lateinit var mCaptureHelper: CaptureHelper
    override fun setupActivityComponent(appComponent: com.jess.arms.di.component.AppComponent) { }

    /**
     * Every resource lookup first applies the AutoSize global density conversion, so sizes resolve
     * against the adapted density.
     */
    override fun getResources(): Resources {
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        return super.getResources()
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorPrimary)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init()
        return R.layout.activity_qr
    }

    override fun initData(savedInstanceState: Bundle?) {
        mCaptureHelper = CaptureHelper(this, surfaceView, viewfinderView)
        // Turning continuous scanning off gives one result per scan, which fits onResultCallback
        // closing the screen after the first decode.
        mCaptureHelper?.let {
            it.onCreate()
            it.setOnCaptureCallback(this)
                .vibrate(true)
                .fullScreenScan(false)
                .supportVerticalCode(false)
                .continuousScan(false)
        }
        qr_back.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    override fun onResultCallback(result: String): Boolean {
        Timber.tag("QrActivityLog").d("onResultCallback:$result")

        val intent = Intent()
        intent.putExtra(QR_CONTENT_INTENT_EXTRA_NAME, result)
        // The "Name" extra decides whether a result is set. An empty name, or one of the three
        // listed caller names, sets result code 2. For example, Name "MainActivity" and scanned
        // text "abc" return code 2 with qrContent "abc". Any other name sets no result before
        // finishing.
        val name: String = getIntent().getStringExtra("Name")
        if (name.length > 0) {
            Timber.tag("QrActivityLog").d("name:$name")
            when (name) {
                "MainActivity" -> setResult(
                        2,
                        intent
                )
                "ActiveMainActivity" -> setResult(
                        2,
                        intent
                )
                "AddOtpTypeActivity" -> setResult(
                        2,
                        intent
                )
                else -> {
                }
            }
        } else {
            setResult(2, intent)
        }
        finish()

        return true
    }

    override fun onResume() {
        super.onResume()
        mCaptureHelper.onResume()
    }

    override fun onPause() {
        super.onPause()
        mCaptureHelper.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mCaptureHelper.onDestroy()
    }

    /**
     * The helper sees the touch first, and the base class's handling supplies the return value.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        mCaptureHelper.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

    companion object {
        const val QR_CONTENT_INTENT_EXTRA_NAME = "qrContent"
    }
}
