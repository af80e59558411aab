/*
 * Carries the caller's application id. The field is public and is also exposed through accessors.
 */
package com.ixvifen.eaccount.entiy;

/**
 * 功能：调用方应用信息
 */
public class BCAppInfo {

    /** 调用方应用ID */
    public String appId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
