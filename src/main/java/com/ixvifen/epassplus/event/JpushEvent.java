/*
 * Plain holder for one string, auth, which stays null until setAuth is called and is never
 * validated.
 */
package com.ixvifen.epassplus.event;

/**
 * 推送通知附加字段，auth 为要发起的认证方式（fr、gesture、finger、voice、face）
 */
public class JpushEvent {

    private String auth;

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }
}
