/*
 * Generic envelope for server replies: a success flag, a code, a message and a typed payload.
 * BaseObserver branches only on the success flag and passes the code and message on to
 * ApiErrorHandler and its callbacks.
 */
package com.garvotor.epassbase.bean;

/**
 * 服务端统一返回结构
 */
public class BaseResponse<T> {
    private boolean success;
    private String code;
    private String message;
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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
