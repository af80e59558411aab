/*
 * Holds a single string, the app awake type, read and written only through a plain getter and
 * setter.
 */
package com.ixvifen.epassplus.mvp.model.entity;

/**
 * APP唤醒方式响应
 */
public class AppAwakeTypeRsp {

    private String appAwakeType;

    public String getAppAwakeType() {
        return appAwakeType;
    }

    public void setAppAwakeType(String appAwakeType) {
        this.appAwakeType = appAwakeType;
    }
}
