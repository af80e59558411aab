/*
 * Reports an authentication result through three methods: the success lists, a device-binding
 * request, or an error code and message.
 */
package com.garvotor.eaccount3.callback;

/**
 * 认证结果回调
 */
public interface AuthCallBack {
    void doAuthSuccess(String authList, String authedList);

    void needBindDevice(String authType);

    void error(String code, String msg);
}
