/*
 * Single-string response bean; getData() returns null when the source had no data.
 */
package com.ixvifen.epassplus.mvp.model.entity;

/**
 * OTP 密钥返回，data 即密钥
 */
public class OtpKeyRsp {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
