/*
 * Request body asking which authentication methods an application offers. The application is
 * identified by entityId, and requestType and chainType narrow the query; all three are free-form
 * Strings.
 */
package com.garvotor.eaccount3.bean;

/**
 * 查询应用认证方式的请求体
 */
public class QueryAuthMethodsReq {
    public String entityId;
    public String requestType;
    public String chainType;

    public QueryAuthMethodsReq() {
    }

    /**
     * Arguments in field order: entity id, request type, chain type. All are Strings, so the
     * compiler does not catch a swap.
     */
    public QueryAuthMethodsReq(String entityId, String requestType, String chainType) {
        this.entityId = entityId;
        this.requestType = requestType;
        this.chainType = chainType;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getChainType() {
        return chainType;
    }

    public void setChainType(String chainType) {
        this.chainType = chainType;
    }
}
