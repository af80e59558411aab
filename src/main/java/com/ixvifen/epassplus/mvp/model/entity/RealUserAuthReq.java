/*
 * Carries the inputs of a real-person authentication request: a login name, a request id and a
 * face image, all as strings. It can be filled by the three-argument constructor or by the no-arg
 * constructor and the setters.
 */
package com.ixvifen.epassplus.mvp.model.entity;

/**
 * 实人认证请求
 */
public class RealUserAuthReq {

    private String loginName;
    private String reqId;
    private String faceImg;

    /**
     * The arguments come in the order loginName, reqId, faceImg. All three are Strings, so
     * swapping any two of them still compiles.
     */
    public RealUserAuthReq(String loginName, String reqId, String faceImg) {
        this.loginName = loginName;
        this.reqId = reqId;
        this.faceImg = faceImg;
    }

    public RealUserAuthReq() {
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getReqId() {
        return reqId;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public String getFaceImg() {
        return faceImg;
    }

    public void setFaceImg(String faceImg) {
        this.faceImg = faceImg;
    }
}
