/*
 * Returns the auth-type lookup result as text on success, or a code and message on error.
 */
package com.garvotor.eaccount3.callback;

/**
 * 获取认证类型回调
 */
public interface GetAuthTypeCallBack {
    void success(String data);

    void error(String code, String msg);
}
