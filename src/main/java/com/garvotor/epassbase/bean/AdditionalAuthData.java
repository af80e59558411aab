/*
 * Receives the session id and the next authentication type the server asks for. Both fields are
 * private Strings, so access goes through the getters and setters.
 */
package com.garvotor.epassbase.bean;

/**
 * 需要追加认证时服务端返回的会话与下一认证方式
 */
public class AdditionalAuthData {
    private String epsessionid;
    private String nextAuthType;

    public String getEpsessionid() {
        return epsessionid;
    }

    public void setEpsessionid(String epsessionid) {
        this.epsessionid = epsessionid;
    }

    public String getNextAuthType() {
        return nextAuthType;
    }

    public void setNextAuthType(String nextAuthType) {
        this.nextAuthType = nextAuthType;
    }
}
