/*
 * Holds four strings for QR login: a client id, a login secret, an API URL and a login URL, each
 * with a plain getter and setter.
 */
package com.ixvifen.epassplus.mvp.model.entity;

public class LoginQrData {

    private String clientId;
    /**
     * The field and its accessors use the spelling loginSecrit, and any name-based mapping sees
     * that exact spelling.
     */
    private String loginSecrit;
    private String apiUrl;
    private String loginUrl;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getLoginSecrit() {
        return loginSecrit;
    }

    public void setLoginSecrit(String loginSecrit) {
        this.loginSecrit = loginSecrit;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public String getLoginUrl() {
        return loginUrl;
    }

    public void setLoginUrl(String loginUrl) {
        this.loginUrl = loginUrl;
    }
}
