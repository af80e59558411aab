/*
 * Pairs an SMS code with the authentication type used for device binding. The constructor takes
 * the code first and the type second, both as Strings.
 */
package com.garvotor.eaccount3.bean;

/**
 * 短信绑定设备参数：短信验证码及绑定方式
 */
public class SmsBindData {
    public String smsCode;
    public String authType;

    public SmsBindData() {
    }

    public SmsBindData(String smsCode, String authType) {
        this.smsCode = smsCode;
        this.authType = authType;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }
}
