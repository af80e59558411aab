/*
 * Single-field request bean; the login name stays null until setLoginName is called.
 */
package com.ixvifen.epassplus.mvp.model.entity;

/**
 * 查询APP唤醒方式请求
 */
public class GetAppWakeTypeReq {

    private String loginName;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }
}
