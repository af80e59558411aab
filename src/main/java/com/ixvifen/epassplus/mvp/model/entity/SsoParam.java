/*
 * Holds a single IP string, stored as given with no format check.
 */
package com.ixvifen.epassplus.mvp.model.entity;

/**
 * 单点登录参数
 */
public class SsoParam {

    private String ip;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
