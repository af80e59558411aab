/*
 * Holds one command result: an int status code, a message, and the app id, user id and user name
 * it concerns. There is no constructor taking values, so every field starts at 0 or null and is
 * filled only through setters.
 */
package com.ixvifen.eaccount.reulst;

/**
 * 功能：指令调用结果，code见BCCode，msg见BCMessage
 */
public class BCResult {

    /**
     * Primitive, so a result that was never populated reads as code 0.
     */
    private int code;
    private String msg;
    private String appId;
    private String userId;
    private String userName;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
