/*
 * Carries the data for one authentication execution request: string codes and identifiers plus a
 * nested parameter bean. Callers can build it with the no-arg constructor and setters, or with one
 * of two constructors. The six-argument constructor leaves epSessionKey and loginEntityId null,
 * and the eight-argument one fills every field. The nested AuthParaBean groups the per-method
 * values, such as a face image and voice, gesture, finger and face keys. The bean is held by
 * reference.
 */
package com.ixvifen.epassplus.mvp.model.entity;

/**
 * 认证执行请求
 */
public class AuthExecuteReq {

    private String authModuleCode;
    private String authChainCode;
    private String entityId;
    private String requestType;
    private String requestNumber;
    private AuthParaBean authPara;
    private String epSessionKey;
    private String loginEntityId;

    public String getAuthModuleCode() {
        return authModuleCode;
    }

    public void setAuthModuleCode(String authModuleCode) {
        this.authModuleCode = authModuleCode;
    }

    public String getAuthChainCode() {
        return authChainCode;
    }

    public void setAuthChainCode(String authChainCode) {
        this.authChainCode = authChainCode;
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

    public String getRequestNumber() {
        return requestNumber;
    }

    public void setRequestNumber(String requestNumber) {
        this.requestNumber = requestNumber;
    }

    public AuthParaBean getAuthPara() {
        return authPara;
    }

    /**
     * Stores the given bean reference itself, so later changes to that bean show up in this
     * request.
     */
    public void setAuthPara(AuthParaBean authPara) {
        this.authPara = authPara;
    }

    public String getEpSessionKey() {
        return epSessionKey;
    }

    public void setEpSessionKey(String epSessionKey) {
        this.epSessionKey = epSessionKey;
    }

    public String getLoginEntityId() {
        return loginEntityId;
    }

    public void setLoginEntityId(String loginEntityId) {
        this.loginEntityId = loginEntityId;
    }

    public AuthExecuteReq() {
    }

    /**
     * Sets six of the eight fields and leaves epSessionKey and loginEntityId null. Use the
     * eight-argument constructor or the setters when those two are needed.
     */
    public AuthExecuteReq(String authModuleCode, String authChainCode, String entityId, String requestType, String requestNumber, AuthParaBean authPara) {
        this.authModuleCode = authModuleCode;
        this.authChainCode = authChainCode;
        this.entityId = entityId;
        this.requestType = requestType;
        this.requestNumber = requestNumber;
        this.authPara = authPara;
    }

    /**
     * Takes the same arguments as the six-argument constructor, followed by epSessionKey and then
     * loginEntityId. Every argument except authPara is a String, so passing two of them in the
     * wrong order still compiles and silently swaps the values.
     */
    public AuthExecuteReq(String authModuleCode, String authChainCode, String entityId, String requestType, String requestNumber, AuthParaBean authPara, String epSessionKey, String loginEntityId) {
        this.authModuleCode = authModuleCode;
        this.authChainCode = authChainCode;
        this.entityId = entityId;
        this.requestType = requestType;
        this.requestNumber = requestNumber;
        this.authPara = authPara;
        this.epSessionKey = epSessionKey;
        this.loginEntityId = loginEntityId;
    }

    /**
     * Every field is a String that starts null, and nothing here checks which of them a request
     * fills or what they contain.
     */
    public static class AuthParaBean {

        private String faceImg;
        private String reqId;
        private String loginName;
        private String voiceKey;
        private String signCode;
        private String faceKey;
        private String gestureKey;
        private String fingerKey;

        public String getFaceImg() {
            return faceImg;
        }

        public void setFaceImg(String faceImg) {
            this.faceImg = faceImg;
        }

        public String getReqId() {
            return reqId;
        }

        public void setReqId(String reqId) {
            this.reqId = reqId;
        }

        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public String getVoiceKey() {
            return voiceKey;
        }

        public void setVoiceKey(String voiceKey) {
            this.voiceKey = voiceKey;
        }

        public String getSignCode() {
            return signCode;
        }

        public void setSignCode(String signCode) {
            this.signCode = signCode;
        }

        public String getFaceKey() {
            return faceKey;
        }

        public void setFaceKey(String faceKey) {
            this.faceKey = faceKey;
        }

        public String getGestureKey() {
            return gestureKey;
        }

        public void setGestureKey(String gestureKey) {
            this.gestureKey = gestureKey;
        }

        public String getFingerKey() {
            return fingerKey;
        }

        public void setFingerKey(String fingerKey) {
            this.fingerKey = fingerKey;
        }
    }
}
