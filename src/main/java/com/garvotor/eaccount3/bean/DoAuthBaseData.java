/*
 * Holds the fields of one authentication request, and the field names serve as JSON keys, so
 * renaming one changes what the server receives. The two full constructors differ only in whether
 * wiresAuth is set.
 */
package com.garvotor.eaccount3.bean;

/**
 * 认证请求体（api/auth/doauth）；wiresAuth 仅在短信绑定类认证时为 "3"
 */
public class DoAuthBaseData {
    public String appId;
    /**
     * Typed Object so any para bean, such as FingerAuthPara or VoiceAuthPara, nests under this key
     * as its own JSON object.
     */
    public Object authPara;
    public String authModuleCode;
    public String authChainCode;
    public String wiresAuth;
    public String deviceId;

    public DoAuthBaseData() {
    }

    /**
     * Leaves wiresAuth null, so with a JSON writer that skips nulls the key is absent from the
     * body.
     */
    public DoAuthBaseData(String appId, Object authPara, String authModuleCode, String authChainCode, String deviceId) {
        this.appId = appId;
        this.authPara = authPara;
        this.authModuleCode = authModuleCode;
        this.authChainCode = authChainCode;
        this.deviceId = deviceId;
    }

    /**
     * wiresAuth sits between authChainCode and deviceId; all are Strings, so a swapped argument
     * still compiles.
     */
    public DoAuthBaseData(String appId, Object authPara, String authModuleCode, String authChainCode, String wiresAuth, String deviceId) {
        this.appId = appId;
        this.authPara = authPara;
        this.authModuleCode = authModuleCode;
        this.authChainCode = authChainCode;
        this.wiresAuth = wiresAuth;
        this.deviceId = deviceId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public Object getAuthPara() {
        return authPara;
    }

    public void setAuthPara(Object authPara) {
        this.authPara = authPara;
    }

    public String getAuthModuleCode() {
        return authModuleCode;
    }

    public void setAuthModuleCode(String authModuleCode) {
        this.authModuleCode = authModuleCode;
    }

    public String getAuthChainCode() {
        return authChainCode;
    }

    public void setAuthChainCode(String authChainCode) {
        this.authChainCode = authChainCode;
    }

    public String getWiresAuth() {
        return wiresAuth;
    }

    public void setWiresAuth(String wiresAuth) {
        this.wiresAuth = wiresAuth;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
