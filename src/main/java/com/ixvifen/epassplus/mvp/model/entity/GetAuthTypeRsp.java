/*
 * Holds the answer to a query for authentication methods: two lists kept as plain strings, a
 * session id, the next method, two token strings, an additional-info bean and two boolean flags.
 * Each field has a plain getter and setter with no checks or conversion.
 */
package com.ixvifen.epassplus.mvp.model.entity;

/**
 * 获取认证方式的返回
 */
public class GetAuthTypeRsp {

    /**
     * The primitive booleans here and in lastauthResult read as false when never set.
     */
    private boolean authConsumption;
    /**
     * authList and authedList are single strings, not collections, and this class does no
     * splitting into items.
     */
    private String authList;
    private String authedList;
    private String epsessionId;
    private String nextAuthType;
    private String jwt;
    private String optkey;
    private AddtionalInfoBean addtionalInfo;
    private boolean lastauthResult;

    public boolean isAuthConsumption() {
        return authConsumption;
    }

    public void setAuthConsumption(boolean authConsumption) {
        this.authConsumption = authConsumption;
    }

    public String getAuthList() {
        return authList;
    }

    public void setAuthList(String authList) {
        this.authList = authList;
    }

    public String getAuthedList() {
        return authedList;
    }

    public void setAuthedList(String authedList) {
        this.authedList = authedList;
    }

    public String getEpsessionId() {
        return epsessionId;
    }

    public void setEpsessionId(String epsessionId) {
        this.epsessionId = epsessionId;
    }

    public String getNextAuthType() {
        return nextAuthType;
    }

    public void setNextAuthType(String nextAuthType) {
        this.nextAuthType = nextAuthType;
    }

    public String getJwt() {
        return jwt;
    }

    public void setJwt(String jwt) {
        this.jwt = jwt;
    }

    public String getOptkey() {
        return optkey;
    }

    public void setOptkey(String optkey) {
        this.optkey = optkey;
    }

    public AddtionalInfoBean getAddtionalInfo() {
        return addtionalInfo;
    }

    public void setAddtionalInfo(AddtionalInfoBean addtionalInfo) {
        this.addtionalInfo = addtionalInfo;
    }

    public boolean isLastauthResult() {
        return lastauthResult;
    }

    public void setLastauthResult(boolean lastauthResult) {
        this.lastauthResult = lastauthResult;
    }

    /**
     * Has no fields, so an instance of it carries no data of its own.
     */
    public static class AddtionalInfoBean {
    }
}
