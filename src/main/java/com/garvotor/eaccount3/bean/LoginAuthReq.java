/*
 * Carries a login authentication request: chain and module codes, an lck value, a request number
 * and type, an entity id, and a nested AuthParaBean holding the credentials and verification codes
 * a login may use. EpassAuthSDK.loginAuth accepts a LoginAuthReq.AuthParaBean and takes the
 * remaining values as separate arguments, so the nested bean is the part that travels on its own.
 * All fields are public, setters only assign, and no value is checked or derived.
 */
package com.garvotor.eaccount3.bean;

public class LoginAuthReq {

    public String authChainCode;

    public String authModuleCode;

    public AuthParaBean authPara;

    public String lck;

    public String requestNumber;

    /**
     * Starts as an empty string, so a request built with the no-argument constructor has a
     * non-null type. The seven-argument constructor overwrites it with whatever is passed, null
     * included.
     */
    public String requestType="";

    public String entityId;

    /**
     * Leaves every field null except requestType, which keeps its empty-string initializer.
     */
    public LoginAuthReq() {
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

    public String getLck() {
        return lck;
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

    public void setLck(String lck) {
        this.lck = lck;
    }

    public void setRequestNumber(String requestNumber) {
        this.requestNumber = requestNumber;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    /**
     * Groups the login credentials and codes; which of them a login reads is not decided here. Its
     * entityId is separate from the outer request's entityId, and no constructor copies one into
     * the other.
     */
    public static class AuthParaBean {

        public String account;

        public String entityId;

        public String faceKey;

        public String gestureKey;

        /**
         * Kept as a String rather than a boolean, as is temporaryCheck, so callers store and read
         * back text exactly as given.
         */
        public String isPassRemind;

        public String loginName;

        public String newPassword;

        public String otpCode;

        public String password;

        public String smsCode;

        public String temporaryCheck;

        public String usk;

        public String verifyCode;

        public String voiceKey;



        public String getAccount() {
            return account;
        }

        public String getEntityId() {
            return entityId;
        }

        public String getFaceKey() {
            return faceKey;
        }

        public String getGestureKey() {
            return gestureKey;
        }

        public String getIsPassRemind() {
            return isPassRemind;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getNewPassword() {
            return newPassword;
        }

        public String getOtpCode() {
            return otpCode;
        }

        public String getPassword() {
            return password;
        }

        public String getSmsCode() {
            return smsCode;
        }

        public String getTemporaryCheck() {
            return temporaryCheck;
        }

        public String getUsk() {
            return usk;
        }

        public String getVerifyCode() {
            return verifyCode;
        }

        public String getVoiceKey() {
            return voiceKey;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setEntityId(String entityId) {
            this.entityId = entityId;
        }

        public void setFaceKey(String faceKey) {
            this.faceKey = faceKey;
        }

        public void setGestureKey(String gestureKey) {
            this.gestureKey = gestureKey;
        }

        public void setIsPassRemind(String isPassRemind) {
            this.isPassRemind = isPassRemind;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public void setNewPassword(String newPassword) {
            this.newPassword = newPassword;
        }

        public void setOtpCode(String otpCode) {
            this.otpCode = otpCode;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setSmsCode(String smsCode) {
            this.smsCode = smsCode;
        }

        public void setTemporaryCheck(String temporaryCheck) {
            this.temporaryCheck = temporaryCheck;
        }

        public void setUsk(String usk) {
            this.usk = usk;
        }

        public void setVerifyCode(String verifyCode) {
            this.verifyCode = verifyCode;
        }

        public void setVoiceKey(String voiceKey) {
            this.voiceKey = voiceKey;
        }

        /**
         * The parameters run in a different order from the field declarations: loginName,
         * password, verifyCode, smsCode, otpCode, entityId, the three biometric keys, newPassword,
         * isPassRemind, temporaryCheck, account, usk. All fourteen are Strings, so a misplaced
         * argument compiles and lands in the wrong field. There is no overload for a subset, so
         * unused credentials must be passed and are stored as given, null included.
         */
        public AuthParaBean(String loginName, String password, String verifyCode, String smsCode, String otpCode, String entityId, String faceKey, String gestureKey, String voiceKey, String newPassword, String isPassRemind, String temporaryCheck, String account, String usk) {
            this.loginName = loginName;
            this.password = password;
            this.verifyCode = verifyCode;
            this.smsCode = smsCode;
            this.otpCode = otpCode;
            this.entityId = entityId;
            this.faceKey = faceKey;
            this.gestureKey = gestureKey;
            this.voiceKey = voiceKey;
            this.newPassword = newPassword;
            this.isPassRemind = isPassRemind;
            this.temporaryCheck = temporaryCheck;
            this.account = account;
            this.usk = usk;
        }

        /**
         * Leaves all fourteen fields null, to be filled through the setters or the public fields.
         */
        public AuthParaBean() {

        }
    }

    /**
     * Takes authChainCode before authModuleCode, the opposite of AuthExecuteReq, and puts
     * requestType last although it is declared before entityId. Six parameters are Strings, so a
     * swap compiles unnoticed, and a null requestType replaces the empty-string default.
     */
    public LoginAuthReq(String authChainCode, String authModuleCode, AuthParaBean authPara, String lck, String requestNumber, String entityId,String requestType) {
        this.authChainCode = authChainCode;
        this.authModuleCode = authModuleCode;
        this.authPara = authPara;
        this.lck = lck;
        this.requestNumber = requestNumber;
        this.entityId = entityId;
        this.requestType = requestType;
    }
}
