/*
 * Single-factor result in which the success call carries the boolean outcome plus the server's
 * message and code.
 */
package com.garvotor.eaccount3.callback;

/**
 * 单因子认证回调（带服务端消息和状态码）
 */
public interface SingalAuthCallBackByMessage {
    void signalAuthSuccess(boolean result, String message, String code);

    void error(String code, String msg);
}
