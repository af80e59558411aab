/*
 * Holds the user id and name returned to a caller, both strings that stay null until set.
 */
package com.ixvifen.eaccount.entiy;

/**
 * 功能：返回给调用方的用户信息
 */
public class BCUserInfo {

    /** 用户ID */
    private String uid;

    /** 用户名 */
    private String cn;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCn() {
        return cn;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }
}
