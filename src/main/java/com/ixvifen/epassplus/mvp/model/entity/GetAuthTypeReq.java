/*
 * The only constructor takes the app id, so each instance starts with it set; the setter can still
 * replace it, and a null argument is stored as is.
 */
package com.ixvifen.epassplus.mvp.model.entity;

/**
 * 获取认证方式请求
 */
public class GetAuthTypeReq {

    private String appId;

    public GetAuthTypeReq(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
