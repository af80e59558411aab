/*
 * Lets the user type or paste an OTP entry string and saves it as an offline OTP entry. On OK the
 * text is trimmed, inner spaces become '+', and the part after the last ':' is checked by
 * MultOtpDataManager for validity and duplicates. It is then decrypted and parsed so its
 * activation expiry can be tested. Only a string that passes every check opens a label dialog,
 * where a new, non-empty label stores the entry and closes both this screen and
 * AddOtpTypeActivity.
 */
package com.ixvifen.epassplus.mvp.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.ixvifen.epassplus.R
import com.ixvifen.epassplus.app.utils.sm4.SM4Utils
import com.ixvifen.epassplus.db.manager.MultOtpDataManager
import com.ixvifen.epassplus.db.table.MultOtpInfo
import com.ixvifen.epassplus.mvp.model.entity.OtpInfoData
import com.ixvifen.epassplus.mvp.ui.view.TwoButtonEditAlertDialog
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.IPresenter
import com.jess.arms.utils.ArmsUtils

import timber.log.Timber

class AddOtpInputActivity:BaseActivity<IPresenter>() {

    private var mOtpInfoData: OtpInfoData? = null


    override fun initView(savedInstanceState: Bundle?): Int {
        //使用沉浸式状态
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarColor(R.color.colorPrimary)
        immersionBar.transparentStatusBar()
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
        return R.layout.activity_add_otp_input
    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<ImageView>(R.id.otp_input_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.otp_input_ok).setOnClickListener {
            val otpInputEdit = findViewById<EditText>(R.id.otp_input_edit)
            val inputStr = otpInputEdit.text.toString()
            val inputStrTrim = inputStr.trim()
            // Blank or whitespace-only input is caught here and shows a prompt instead of being
            // parsed.
            if(inputStrTrim.isNotEmpty()) {
                // Trim has already removed the outer spaces, so only inner spaces turn into '+',
                // e.g. 'ab cd' becomes 'ab+cd'.
                val inputStrReplace = inputStrTrim.replace(" ", "+")
                try {
                    // The OTP payload is the part after the last ':'
                    val inputStrArray = inputStrReplace.split(":")
                    // split returns at least one element, so this index is never out of range:
                    // 'x:y:abc' gives 'abc', text without ':' is kept whole, and a trailing ':'
                    // gives an empty string.
                    val temp = inputStrArray[inputStrArray.size - 1]
                    Timber.tag("AddOtpInputActivityLog").d("temp:$temp")
                    if (MultOtpDataManager.with()
                            .checkOtpInfo(this@AddOtpInputActivity, temp)
                    ) {
                        // The duplicate check runs before decryption, so an entry that is already
                        // stored is rejected even if it has expired.
                        if (MultOtpDataManager.with().checkOtpInfoExist(temp)) {
                            ArmsUtils.snackbarText("该OTP条目已存在")
                        } else {
                            // return@setOnClickListener leaves only this click handler;
                            // checkOtpTime has already shown the expiry message.
                            if (!checkOtpTime(temp)) {
                                return@setOnClickListener
                            }
                            showEditDialog(temp)
                        }
                    } else {
                        ArmsUtils.snackbarText("无效字符串")
                    }
                } catch (e: Exception) {
                    ArmsUtils.snackbarText("无效字符串")
                }
            }else{
                ArmsUtils.snackbarText("请输入内容")
            }
        }
    }

    /**
     * Asks for a label for the validated payload; only the edit-content listener acts, and both
     * button listeners are empty.
     */
    private fun showEditDialog(result:String){
        val dialog = TwoButtonEditAlertDialog(this, R.style.AlertActivity_AlertStyle)
        dialog.setRightBtnText(this.getString(R.string.ok), View.OnClickListener {
        }).setLeftBtn(this.getString(R.string.cancel), View.OnClickListener { }).setMessage("请设置标签名").setTitle("提示").setEditContentListener {
            if(it.isNotEmpty()){
                // Labels must be unique among stored entries; on a clash nothing is saved and the
                // message is shown.
                if(MultOtpDataManager.with().otpInfoLabelExist(it)){
                    ArmsUtils.snackbarText("该标签已存在")
                }else{
                    // The stored payload is the extracted part after the last ':', not the raw
                    // input, and it is tagged as the offline type.
                    MultOtpDataManager.with().addOtpInfo(it,result,MultOtpInfo.OTP_TYPE_OFFLINE)
                    // Closing AddOtpTypeActivity as well as this screen means a successful add
                    // does not return the user to the type chooser.
                    AppManager.getAppManager().killActivity(AddOtpTypeActivity::class.java)
                    finish()
                }
            }else{
                ArmsUtils.snackbarText("输入不合法")
            }
        }.setOutClickClose(true).show()
    }

    /**
     * Decrypts the payload with SM4Utils.decryptDataECB, parses it into OtpInfoData and compares
     * activeExpire with the current time in milliseconds. It returns false and shows a message
     * when the entry has expired, e.g. activeExpire 1000 against now 2000. An expiry equal to now
     * still passes because the test is strictly less-than. Errors in decryption or parsing are
     * thrown to the caller.
     */
    private fun checkOtpTime(result:String):Boolean{
        val text = SM4Utils(this@AddOtpInputActivity).decryptDataECB(result, "SM4_KEY_16_BYTES")
        val otpInfo = JSON.parseObject(text, OtpInfoData::class.java)
        Timber.tag(AddOtpTypeActivity.NAME+"Log").d("otpInfo:${otpInfo}")
        if(otpInfo.activeExpire<System.currentTimeMillis()){
            ArmsUtils.snackbarText("该OTP条目已过期，不能被激活")
            return false
        }
        return true
    }


    override fun setupActivityComponent(appComponent: AppComponent) {
    }
}
