/*
 * Request body of two strings, the auth data and the auth module code. The empty constructor and
 * setters let a JSON library build and fill it, and the field names are its JSON keys.
 */
package com.garvotor.eaccount3.bean;

/**
 * 单因子认证请求体（api/auth/commonAuth）：认证数据及认证类型
 */
public class CommonAuthBaseData {
    public String authData;
    public String authModuleCode;

    public CommonAuthBaseData() {
    }

    public CommonAuthBaseData(String authData, String authModuleCode) {
        this.authData = authData;
        this.authModuleCode = authModuleCode;
    }

    public String getAuthData() {
        return authData;
    }

    public void setAuthData(String authData) {
        this.authData = authData;
    }

    public String getAuthModuleCode() {
        return authModuleCode;
    }

    public void setAuthModuleCode(String authModuleCode) {
        this.authModuleCode = authModuleCode;
    }
}
