/*
 * Holds the content fields of a JWT token as six strings, each with a plain getter and setter.
 * Nothing here parses, decodes or verifies a token; the class only keeps the values that are set
 * on it.
 */
package com.ixvifen.epassplus.mvp.model.entity;

/**
 * JWT token内容
 */
public class JwtContentInfo {

    private String eptoken;
    private String appid;
    private String subtoken;
    private String userid;
    /**
     * iat and updt are stored as strings, so any time arithmetic on them requires converting them
     * to numbers first.
     */
    private String iat;
    private String updt;

    public String getEptoken() {
        return eptoken;
    }

    public void setEptoken(String eptoken) {
        this.eptoken = eptoken;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getSubtoken() {
        return subtoken;
    }

    public void setSubtoken(String subtoken) {
        this.subtoken = subtoken;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getIat() {
        return iat;
    }

    public void setIat(String iat) {
        this.iat = iat;
    }

    public String getUpdt() {
        return updt;
    }

    public void setUpdt(String updt) {
        this.updt = updt;
    }
}
