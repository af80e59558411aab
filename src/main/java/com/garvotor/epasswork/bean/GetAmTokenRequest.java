/*
 * Carries the domain name for a token request, set when built and replaceable through the setter.
 */
package com.garvotor.epasswork.bean;

public class GetAmTokenRequest {

    private String domainName;

    public GetAmTokenRequest(String domainName) {
        this.domainName = domainName;
    }

    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }
}
