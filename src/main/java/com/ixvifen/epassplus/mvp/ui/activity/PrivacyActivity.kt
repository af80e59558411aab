/*
 * Shows the user agreement text read from the app's assets. initData makes the back arrow finish
 * the activity and puts the whole of useragreement.txt into a TextView. AutoSize density
 * adaptation is applied whenever resources are requested.
 */
package com.ixvifen.epassplus.mvp.ui.activity

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.ixvifen.epassplus.R
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter

import java.io.IOException

import kotlin.text.Charsets

import me.jessyan.autosize.AutoSizeCompat

class PrivacyActivity : BaseActivity<IPresenter>() {
    override fun initView(savedInstanceState: Bundle?): Int {
        ImmersionBar.with(this)
            .statusBarColor(R.color.colorPrimary)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
        return R.layout.activity_privacy
    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<ImageView>(R.id.tv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.text_content).setText(readAssetsTxt(this, "useragreement"))
    }

    override fun getResources(): Resources {
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        return super.getResources()
    }

    /**
     * Appends .txt to fileName, sizes a buffer from available() and fills it with a single read
     * call before decoding it as UTF-8. On an IOException, such as a missing asset, the stack
     * trace is printed and the fixed fallback message below is returned, so the screen still shows
     * some text.
     */
    private fun readAssetsTxt(context: Context, fileName: String): String {
        try {
            val inputStream = context.assets.open("$fileName.txt")
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            return String(buffer, Charsets.UTF_8)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return "读取错误，请检查文件名"
    }

    override fun setupActivityComponent(appComponent: AppComponent) {

    }
}
