/*
 * Single-factor result: a boolean outcome on success, or an error code and message.
 */
package com.garvotor.eaccount3.callback;

/**
 * 单因子认证回调
 */
public interface SingalAuthCallBack {
    void signalAuthSuccess(boolean result);

    void error(String code, String msg);
}
