/*
 * Pairs an application id with a JWT, both plain strings stored as given, with the app id first.
 */
package com.garvotor.epasswork.bean;

public class VerifyJwtRequest {

    private String appId;
    private String jwt;

    public VerifyJwtRequest(String appId, String jwt) {
        this.appId = appId;
        this.jwt = jwt;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getJwt() {
        return jwt;
    }

    public void setJwt(String jwt) {
        this.jwt = jwt;
    }
}
