/*
 * Holds a status, a message and a nested DataBean whose two strings are an authorization header
 * value and an entity id. getData() returns null when the response had no data object, and nothing
 * in this class ties a success status to a non-null DataBean.
 */
package com.ixvifen.epassplus.mvp.model.entity;

/**
 * 通过 usk 获取令牌的返回，status 为 "success" 表示成功
 */
public class GetAccessTokenRsp {

    private String status;
    private String message;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested type, so it can be created without a GetAccessTokenRsp instance; both strings
     * stay null when absent.
     */
    public static class DataBean {

        private String headerAuthorization;
        private String entityId;

        public String getHeaderAuthorization() {
            return headerAuthorization;
        }

        public void setHeaderAuthorization(String headerAuthorization) {
            this.headerAuthorization = headerAuthorization;
        }

        public String getEntityId() {
            return entityId;
        }

        public void setEntityId(String entityId) {
            this.entityId = entityId;
        }
    }
}
