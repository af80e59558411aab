/*
 * Reports a secondary check: a bare success call, or an error code and message.
 */
package com.garvotor.eaccount3.callback;

/**
 * 辅助认证回调
 */
public interface AuxAuthCallBack {
    void auxAuthSuccess();

    void error(String code, String msg);
}
