/*
 * Plain data holder for six String values. Each value is exposed both as a public field and
 * through a getter/setter pair, with no validation and no conversion, so numeric-looking values
 * such as iat and updt stay as text.
 */
package com.garvotor.epasswork.bean;

/**
 * All fields default to null until they are set, and any of them may still be null when read.
 */
public class JwtDecodeData {

    public String eptoken;
    public String appid;
    public String subtoken;
    public String userid;
    public String iat;
    public String updt;

    public String getAppid() {
        return appid;
    }

    public String getEptoken() {
        return eptoken;
    }

    public String getIat() {
        return iat;
    }

    public String getSubtoken() {
        return subtoken;
    }

    public String getUpdt() {
        return updt;
    }

    public String getUserid() {
        return userid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setEptoken(String eptoken) {
        this.eptoken = eptoken;
    }

    public void setIat(String iat) {
        this.iat = iat;
    }

    public void setSubtoken(String subtoken) {
        this.subtoken = subtoken;
    }

    public void setUpdt(String updt) {
        this.updt = updt;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Wraps each value in single quotes and follows declaration order. A null field prints as the
     * word null inside the quotes.
     */
    @Override
    public String toString() {
        return "JwtDecodeData{" +
                "eptoken='" + eptoken + '\'' +
                ", appid='" + appid + '\'' +
                ", subtoken='" + subtoken + '\'' +
                ", userid='" + userid + '\'' +
                ", iat='" + iat + '\'' +
                ", updt='" + updt + '\'' +
                '}';
    }
}
