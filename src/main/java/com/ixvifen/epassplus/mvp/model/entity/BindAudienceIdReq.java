/*
 * Plain holder for a user id and an alias id; both strings stay null until their setters run, and
 * each setter stores its argument with no check.
 */
package com.ixvifen.epassplus.mvp.model.entity;

/**
 * 绑定极光推送设备id请求
 */
public class BindAudienceIdReq {

    private String userId;
    private String aliasId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAliasId() {
        return aliasId;
    }

    public void setAliasId(String aliasId) {
        this.aliasId = aliasId;
    }
}
