/*
 * Holds a mobile number and an SMS code. The one-argument constructor sets only the mobile and
 * leaves smsCode null until it is set or the two-argument form is used.
 */
package com.garvotor.eaccount3.bean;

/**
 * 短信认证参数
 */
public class SmsAuthPara {
    public String mobile;
    public String smsCode;

    public SmsAuthPara() {
    }

    public SmsAuthPara(String mobile) {
        this.mobile = mobile;
    }

    public SmsAuthPara(String mobile, String smsCode) {
        this.mobile = mobile;
        this.smsCode = smsCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
