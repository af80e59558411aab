/*
 * The same three outcomes as AuthCallBack, but the success and binding calls also pass the
 * server's message and code.
 */
package com.garvotor.eaccount3.callback;

/**
 * 认证结果回调（带服务端消息和状态码）
 */
public interface AuthCallBackByMessage {
    void doAuthSuccess(String authList, String authedList, String message, String code);

    void needBindDevice(String authType, String message, String code);

    void error(String code, String msg);
}
