/*
 * Server reply to an authentication, filled by field name from JSON. The empty constructor and
 * setters let the parser fill any subset, and keys missing from the reply leave their fields null.
 * Spellings such as addtionalInfo must match the reply's keys, so correcting them would stop those
 * fields from being filled.
 */
package com.garvotor.eaccount3.bean;

/**
 * 认证返回数据
 */
public class DoAuthResponse {
    public String jwt;
    public String nextAuthType;
    public String epsessionId;
    public String authList;
    public String authedList;
    public String devBindExpectAuthType;
    /**
     * A nested bean read the same way; it is the type that BindAuthCallBack.needBindDevice passes
     * on.
     */
    public AddtionalInfoBean addtionalInfo;

    public DoAuthResponse() {
    }

    public String getJwt() {
        return jwt;
    }

    public void setJwt(String jwt) {
        this.jwt = jwt;
    }

    public String getNextAuthType() {
        return nextAuthType;
    }

    public void setNextAuthType(String nextAuthType) {
        this.nextAuthType = nextAuthType;
    }

    public String getEpsessionId() {
        return epsessionId;
    }

    public void setEpsessionId(String epsessionId) {
        this.epsessionId = epsessionId;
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

    public String getDevBindExpectAuthType() {
        return devBindExpectAuthType;
    }

    public void setDevBindExpectAuthType(String devBindExpectAuthType) {
        this.devBindExpectAuthType = devBindExpectAuthType;
    }

    public AddtionalInfoBean getAddtionalInfo() {
        return addtionalInfo;
    }

    public void setAddtionalInfo(AddtionalInfoBean addtionalInfo) {
        this.addtionalInfo = addtionalInfo;
    }

    /**
     * 需绑定设备时返回的附加信息
     */
    public static class AddtionalInfoBean {
        /**
         * Its only field, left null when the reply has no such key.
         */
        public String mobileNum;

        public AddtionalInfoBean() {
        }

        public String getMobileNum() {
            return mobileNum;
        }

        public void setMobileNum(String mobileNum) {
            this.mobileNum = mobileNum;
        }
    }
}
