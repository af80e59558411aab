/*
 * Login result: success gets the body and message, while fail gets the code, the message and any
 * returned data.
 */
package com.garvotor.eaccount3.callback;

/**
 * 登录认证回调
 */
public interface LoginAuthCallBack {
    void success(String body, String message);

    void fail(String code, String message, String data);
}
