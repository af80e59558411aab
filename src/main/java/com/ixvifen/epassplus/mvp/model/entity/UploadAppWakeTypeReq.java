/*
 * Carries a login name and an app awake type as strings for an upload request.
 */
package com.ixvifen.epassplus.mvp.model.entity;

public class UploadAppWakeTypeReq {

    private String loginName;
    private String appAwakeType;

    /**
     * Takes loginName first, then appAwakeType. The no-arg constructor leaves both fields null, to
     * be filled through the setters.
     */
    public UploadAppWakeTypeReq(String loginName, String appAwakeType) {
        this.loginName = loginName;
        this.appAwakeType = appAwakeType;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getAppAwakeType() {
        return appAwakeType;
    }

    public void setAppAwakeType(String appAwakeType) {
        this.appAwakeType = appAwakeType;
    }

    public UploadAppWakeTypeReq() {
    }
}
