/*
 * Carries a domain name, set when built and replaceable later; it has the same shape as
 * GetAmTokenRequest.
 */
package com.garvotor.epasswork.bean;

public class SelectSubAccountRequest {

    private String domainName;

    public SelectSubAccountRequest(String domainName) {
        this.domainName = domainName;
    }

    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }
}
