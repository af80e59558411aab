/*
 * Holds the uid, userToken and userName claims of a token. decode builds a new instance with
 * fastjson, so payload keys with other names are dropped and missing ones leave fields null.
 */
package com.ixvifen.epassplus.mvp.model.entity;

import android.util.Base64;

import com.alibaba.fastjson.JSON;

import java.nio.charset.StandardCharsets;

/**
 * JWT 负载中 App 读取的字段
 */
public class Jwt {

    private String uid;
    private String userToken;
    private String userName;

    /**
     * 解析 JWT：载荷是以点分隔的第二段（Base64）
     */
    public static Jwt decode(String jwt) {
        // The dot is escaped because split takes a regex; for "h.p.s" only part p is decoded. A
        // null token throws NullPointerException, and a token with no dot throws
        // ArrayIndexOutOfBoundsException.
        return JSON.parseObject(new String(Base64.decode(jwt.split("\\.")[1], Base64.URL_SAFE), StandardCharsets.UTF_8), Jwt.class);
    }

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
