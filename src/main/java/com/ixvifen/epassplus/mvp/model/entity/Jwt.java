package com.ixvifen.epassplus.mvp.model.entity;

/**
 * JWT 负载中 App 读取的字段
 */
public class Jwt {

    private String uid;
    private String userToken;
    private String userName;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
