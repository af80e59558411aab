/*
 * Holds two strings, MasterSecret and Appkey, for a JPush API secret query, each with a plain
 * getter and setter.
 */
package com.ixvifen.epassplus.mvp.model.entity;

/**
 * 查询极光推送Api密钥req
 */
public class QueryJPushApiSecretReq {

    private String MasterSecret;
    private String Appkey;

    public String getMasterSecret() {
        return MasterSecret;
    }

    public void setMasterSecret(String MasterSecret) {
        this.MasterSecret = MasterSecret;
    }

    public String getAppkey() {
        return Appkey;
    }

    public void setAppkey(String Appkey) {
        this.Appkey = Appkey;
    }
}
