/*
 * Bundles a user name, password and verification code for a password login. All three are plain
 * Strings with no checks, so null or empty values pass through unchanged.
 */
package com.garvotor.eaccount3.bean;

/**
 * 用户名密码认证参数
 */
public class PasswordAuthPara {
    public String userName;
    public String password;
    public String verifyCode;

    public PasswordAuthPara() {
    }

    /**
     * Parameters follow the field order: user name, password, then verification code.
     */
    public PasswordAuthPara(String userName, String password, String verifyCode) {
        this.userName = userName;
        this.password = password;
        this.verifyCode = verifyCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
