/*
 * Offers two ways to add an OTP entry: scanning a QR code through QrActivity, or opening
 * AddOtpInputActivity for typed input. The scan result comes back through onActivityResult. There
 * the whole QR text goes through the same validity, duplicate and expiry checks as typed input,
 * and then a label dialog stores it as an offline entry. NAME is passed to QrActivity and also
 * serves as a log tag prefix here and in AddOtpInputActivity.
 */
package com.ixvifen.epassplus.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.ixvifen.epassplus.R
import com.ixvifen.epassplus.app.utils.MyCountDownTimer
import com.ixvifen.epassplus.app.utils.sm4.SM4Utils
import com.ixvifen.epassplus.db.manager.MultOtpDataManager
import com.ixvifen.epassplus.db.table.MultOtpInfo
import com.ixvifen.epassplus.mvp.model.entity.OtpInfoData
import com.ixvifen.epassplus.mvp.ui.view.TwoButtonEditAlertDialog
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.utils.ArmsUtils

import timber.log.Timber

class AddOtpTypeActivity:BaseActivity<IPresenter>() {

    private var mOtpInfoData:OtpInfoData? = null
    private var mMyCountDownTimer: MyCountDownTimer? = null

    override fun initView(savedInstanceState: Bundle?): Int {
        //使用沉浸式状态
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarColor(R.color.colorPrimary)
        immersionBar.transparentStatusBar()
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
        return R.layout.activity_add_otp_type
    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<ImageView>(R.id.add_otp_type_back).setOnClickListener {
            finish()
        }

        // The request code lets onActivityResult recognise this scan; NAME is sent as the 'Name'
        // extra.
        findViewById<TextView>(R.id.add_otp_qr_btn).setOnClickListener {
            val intent = Intent(this,QrActivity::class.java)
            intent.putExtra("Name", NAME)
            startActivityForResult(intent, ACTIVE_COMPANY_REQ_CODE)
        }
        // This is a plain start with no result expected; AddOtpInputActivity closes this activity
        // itself after a successful add.
        findViewById<TextView>(R.id.add_otp_input_btn).setOnClickListener {
            startActivity(Intent(this,AddOtpInputActivity::class.java))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both codes must match; any other request or result code, such as a cancelled scan, is
        // ignored.
        if (requestCode == ACTIVE_COMPANY_REQ_CODE && resultCode == ACTIVE_COMPANY_RUL_CODE) {
            val result = data?.getStringExtra("qrContent")
            // A missing 'qrContent' extra ends handling without any message.
            if (result!=null) {
                    // Unlike typed input, the whole QR text is checked and stored, with no ':'
                    // split and no space replacement.
                    if(MultOtpDataManager.with().checkOtpInfo(this@AddOtpTypeActivity,result)){
                        if(MultOtpDataManager.with().checkOtpInfoExist(result)){
                            ArmsUtils.snackbarText("该OTP条目已存在")
                        }else{
                            // Returning here stops the flow after checkOtpTime has shown its
                            // expiry message, so no label dialog appears.
                            if (!checkOtpTime(result)) {
                                return
                            }
                            showEditDialog(result)
                        }
                    }else{
                        ArmsUtils.snackbarText("无效二维码")
                    }
            }
        }
    }

    /**
     * Works like the label dialog on the input screen, and only the edit-content listener acts.
     * Empty labels and labels already stored are refused with a message. Otherwise the entry is
     * saved and only this screen finishes.
     */
    private fun showEditDialog(result:String){
        val dialog = TwoButtonEditAlertDialog(this, R.style.AlertActivity_AlertStyle)
        dialog.setRightBtnText(this.getString(R.string.ok), View.OnClickListener {
        }).setLeftBtn(this.getString(R.string.cancel), View.OnClickListener { }).setMessage("请设置标签名").setTitle("提示").setEditContentListener {
            if(it.isNotEmpty()){
                if(MultOtpDataManager.with().otpInfoLabelExist(it)){
                    ArmsUtils.snackbarText("该标签已存在")
                }else{
                    MultOtpDataManager.with().addOtpInfo(it,result,MultOtpInfo.OTP_TYPE_OFFLINE)
                    finish()
                }
            }else{
                ArmsUtils.snackbarText("输入不合法")
            }
        }.setOutClickClose(true).show()
    }

    /**
     * Decrypts the QR payload, parses it into OtpInfoData and rejects it when activeExpire, in
     * milliseconds, is below the current time; e.g. 1500 against now 2000 fails, while equal
     * values pass.
     */
    private fun checkOtpTime(result:String):Boolean{
        val text = SM4Utils(this@AddOtpTypeActivity).decryptDataECB(result, "SM4_KEY_16_BYTES")
        val otpInfo = JSON.parseObject(text, OtpInfoData::class.java)
        Timber.tag(NAME+"Log").d("otpInfo:${otpInfo}")
        if(otpInfo.activeExpire<System.currentTimeMillis()){
            ArmsUtils.snackbarText("该OTP条目已过期，不能被激活")
            return false
        }
        return true
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
    }


    /**
     * ACTIVE_COMPANY_RUL_CODE and NAME are public, and AddOtpInputActivity reads NAME for its log
     * tag; the request code stays private to this class.
     */
    companion object{
        private const val ACTIVE_COMPANY_REQ_CODE = 1
        const val ACTIVE_COMPANY_RUL_CODE = 2
        const val NAME = "AddOtpTypeActivity"
    }
}
