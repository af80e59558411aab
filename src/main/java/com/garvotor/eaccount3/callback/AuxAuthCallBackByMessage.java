/*
 * Secondary-check result in which the success call also carries the server's message and code.
 */
package com.garvotor.eaccount3.callback;

/**
 * 辅助认证回调（带服务端消息和状态码）
 */
public interface AuxAuthCallBackByMessage {
    void auxAuthSuccess(String message, String code);

    void error(String code, String msg);
}
