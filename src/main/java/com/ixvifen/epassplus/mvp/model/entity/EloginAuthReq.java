/*
 * Mutable bean for a scan-login authentication request with four string fields: user name, mac,
 * type and app id. Each starts null, and each setter stores its argument unchanged, with no
 * validation, trimming or default.
 */
package com.ixvifen.epassplus.mvp.model.entity;

/**
 * 扫码登录认证请求
 */
public class EloginAuthReq {

    private String userName;
    private String mac;
    private String type;
    private String appId;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
