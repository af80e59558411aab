package com.garvotor.epasswork.bean;

public class AdditionnalAuthData {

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
