/*
 * Bundles a plain string, a JWT and a property name for a request that asks for an encrypted
 * string. The constructor takes them in that order, and the class only stores them without
 * encrypting anything.
 */
package com.garvotor.epasswork.bean;

public class GetEncryptStringRequest {

    private String plainStr;
    private String jwt;
    private String propName;

    public GetEncryptStringRequest(String plainStr, String jwt, String propName) {
        this.plainStr = plainStr;
        this.jwt = jwt;
        this.propName = propName;
    }

    public String getPlainStr() {
        return plainStr;
    }

    public void setPlainStr(String plainStr) {
        this.plainStr = plainStr;
    }

    public String getJwt() {
        return jwt;
    }

    public void setJwt(String jwt) {
        this.jwt = jwt;
    }

    public String getPropName() {
        return propName;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }
}
