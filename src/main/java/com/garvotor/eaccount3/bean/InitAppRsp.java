/*
 * Receives the app-init reply. otpGenerateTime arrives as text, so a caller must parse it before
 * treating it as a number of seconds.
 */
package com.garvotor.eaccount3.bean;

/**
 * 初始化应用返回数据：OTP 步长（秒）
 */
public class InitAppRsp {
    public String otpGenerateTime;

    public InitAppRsp() {
    }

    public String getOtpGenerateTime() {
        return otpGenerateTime;
    }

    public void setOtpGenerateTime(String otpGenerateTime) {
        this.otpGenerateTime = otpGenerateTime;
    }
}
