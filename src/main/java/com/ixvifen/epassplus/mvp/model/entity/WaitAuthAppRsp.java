/*
 * Single-field response bean; type stays null when the source carries no type.
 */
package com.ixvifen.epassplus.mvp.model.entity;

/**
 * 待认证应用返回，type 为待完成的认证方式
 */
public class WaitAuthAppRsp {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
