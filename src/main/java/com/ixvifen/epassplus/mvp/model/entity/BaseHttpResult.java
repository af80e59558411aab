/*
 * Generic holder for a server reply: a success flag, a code and message, and two payload slots of
 * the same type T. Nothing links these fields, so success may be true while body and data are both
 * null, and callers must choose the slot themselves.
 */
package com.ixvifen.epassplus.mvp.model.entity;

/**
 * 服务端通用返回
 * 业务数据在 body 或 data 中，按接口而定：initApp、thirdAppLogin、workOpenApp、checkWorkAppType、
 * getWaitAuthnApp 读 data，其余读 body。
 */
public class BaseHttpResult<T> {

    private boolean success;
    private String code;
    private String message;
    private T body;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
