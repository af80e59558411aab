/*
 * Holds the parameters of one authentication execution request as a mutable bean. These are the
 * module and chain codes, the entity and request identifiers, an optional session key and login
 * entity id, and a nested AuthParaBean with per-method keys, a login name and a sign code. Every
 * field is public and each setter only assigns, so the constructors, the setters and direct field
 * writes give the same result. Nothing is validated or defaulted, and any field not supplied stays
 * null.
 */
package com.garvotor.eaccount3.bean;

public class AuthExecuteReq {
    public String authModuleCode;

    public String authChainCode;

    public String entityId;

    public String requestType;

    public String requestNumber;

    public AuthParaBean authPara;

    public String epSessionKey;

    public String loginEntityId;

    /**
     * Leaves every field null, authPara included, so the caller must set whatever the request
     * needs afterwards.
     */
    public AuthExecuteReq() {
    }

    public String getAuthChainCode() {
        return authChainCode;
    }

    public String getAuthModuleCode() {
        return authModuleCode;
    }

    public AuthParaBean getAuthPara() {
        return authPara;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getEpSessionKey() {
        return epSessionKey;
    }

    public String getLoginEntityId() {
        return loginEntityId;
    }

    public String getRequestNumber() {
        return requestNumber;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setAuthChainCode(String authChainCode) {
        this.authChainCode = authChainCode;
    }

    public void setAuthModuleCode(String authModuleCode) {
        this.authModuleCode = authModuleCode;
    }

    public void setAuthPara(AuthParaBean authPara) {
        this.authPara = authPara;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setEpSessionKey(String epSessionKey) {
        this.epSessionKey = epSessionKey;
    }

    public void setLoginEntityId(String loginEntityId) {
        this.loginEntityId = loginEntityId;
    }

    public void setRequestNumber(String requestNumber) {
        this.requestNumber = requestNumber;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    /**
     * Static nested type with only the implicit no-argument constructor, so every key starts null
     * and is filled through setters or its public fields. It is a different type from
     * LoginAuthReq.AuthParaBean despite the same simple name, and one cannot be passed where the
     * other is expected.
     */
    public static class AuthParaBean {
        public String faceKey;
        public String fingerKey;
        public String gestureKey;
        public String loginName;
        public String signCode;
        public String voiceKey;

        public String getFaceKey() {
            return this.faceKey;
        }

        public String getFingerKey() {
            return this.fingerKey;
        }

        public String getGestureKey() {
            return this.gestureKey;
        }

        public String getLoginName() {
            return this.loginName;
        }

        public String getSignCode() {
            return this.signCode;
        }

        public String getVoiceKey() {
            return this.voiceKey;
        }

        public void setFaceKey(String faceKey) {
            this.faceKey = faceKey;
        }

        public void setFingerKey(String fingerKey) {
            this.fingerKey = fingerKey;
        }

        public void setGestureKey(String gestureKey) {
            this.gestureKey = gestureKey;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public void setSignCode(String signCode) {
            this.signCode = signCode;
        }

        public void setVoiceKey(String voiceKey) {
            this.voiceKey = voiceKey;
        }
    }

    /**
     * Takes authModuleCode before authChainCode, the reverse of LoginAuthReq's constructor, and
     * both are Strings, so swapping them compiles without warning. epSessionKey and loginEntityId
     * stay null with this form.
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
     * Sets all eight fields, adding the session key and login entity id to the six-argument form.
     * authPara is stored as the given reference, so later changes to that bean show through this
     * request.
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

}
