/*
 * General result: success passes the server data as text, and fail passes a code and message.
 */
package com.garvotor.eaccount3.callback;

/**
 * 通用回调，成功时返回服务端数据的文本
 */
public interface CommonCallBack {
    void success(String data);

    void fail(String code, String msg);
}
