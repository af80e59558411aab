/*
 * Receives the first reply for a scanned-code address. The fields keep underscore names such as
 * redirect_uri, and the accessors mirror them (getRedirect_uri), so a field and its accessors must
 * be renamed together.
 */
package com.garvotor.eaccount3.bean;

/**
 * 扫码地址首次请求的返回：跳转地址及参数
 */
public class QrAuthFirstRsp {
    public String redirect_uri;
    public String state;
    public String response_type;

    public QrAuthFirstRsp() {
    }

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
