/*
 * Wraps the single application id used to look up authentication types; the no-argument
 * constructor leaves it null.
 */
package com.garvotor.eaccount3.bean;

/**
 * 获取认证类型参数
 */
public class GetAuthTypePara {
    public String appID;

    public GetAuthTypePara() {
    }

    public GetAuthTypePara(String appID) {
        this.appID = appID;
    }

    public String getAppID() {
        return appID;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }
}
