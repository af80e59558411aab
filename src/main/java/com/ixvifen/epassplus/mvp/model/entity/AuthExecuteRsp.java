/*
 * Plain data holder for an authentication result: a numeric status and two message strings, with
 * no validation. Unset fields keep their Java defaults, so status is 0 and msg and errorMessage
 * are null.
 */
package com.ixvifen.epassplus.mvp.model.entity;

/**
 * 认证执行返回，status 为 200 表示认证通过
 */
public class AuthExecuteRsp {

    private int status;
    private String msg;
    private String errorMessage;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
