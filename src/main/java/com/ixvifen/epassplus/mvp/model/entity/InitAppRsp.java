/*
 * Holds a single string, realUserAuth, exposed through a plain getter and setter with no checks.
 */
package com.ixvifen.epassplus.mvp.model.entity;

/**
 * 初始化应用
 */
public class InitAppRsp {

    private String realUserAuth;

    public String getRealUserAuth() {
        return realUserAuth;
    }

    public void setRealUserAuth(String realUserAuth) {
        this.realUserAuth = realUserAuth;
    }
}
