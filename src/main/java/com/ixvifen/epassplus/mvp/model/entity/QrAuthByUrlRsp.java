/*
 * Fields and accessors keep snake_case names such as redirect_uri and getRedirect_uri, so a mapper
 * binding by name reads keys spelled that way. Renaming them changes which key is read, and absent
 * keys leave fields null.
 */
package com.ixvifen.epassplus.mvp.model.entity;

/**
 * 扫码认证（URL方式）返回
 */
public class QrAuthByUrlRsp {

    private String redirect_uri;
    private String state;
    private String response_type;

    public String getRedirect_uri() {
        return redirect_uri;
    }

    public void setRedirect_uri(String redirect_uri) {
        this.redirect_uri = redirect_uri;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getResponse_type() {
        return response_type;
    }

    public void setResponse_type(String response_type) {
        this.response_type = response_type;
    }
}
