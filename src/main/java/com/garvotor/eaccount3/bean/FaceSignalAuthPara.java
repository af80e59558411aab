/*
 * One bean serves several face request shapes. Each constructor fills a different subset of fields
 * and leaves the rest null, so which keys carry values depends on the constructor chosen.
 */
package com.garvotor.eaccount3.bean;

/**
 * 人脸认证参数
 */
public class FaceSignalAuthPara {
    public UserInfoBean userInfo;
    public String deviceId;
    public String faceData;
    public String userName;
    public String appId;
    public String epsessionTag;

    public FaceSignalAuthPara() {
    }

    /**
     * Fills user, device and face data; userName, appId and epsessionTag stay null.
     */
    public FaceSignalAuthPara(UserInfoBean userInfo, String deviceId, String faceData) {
        this.userInfo = userInfo;
        this.deviceId = deviceId;
        this.faceData = faceData;
    }

    /**
     * Fills only face data and userName; userInfo, deviceId, appId and epsessionTag stay null.
     */
    public FaceSignalAuthPara(String faceData, String userName) {
        this.faceData = faceData;
        this.userName = userName;
    }

    /**
     * Fills user, face data, app id and session tag, but leaves deviceId and userName null.
     */
    public FaceSignalAuthPara(UserInfoBean userInfo, String faceData, String appId, String epsessionTag) {
        this.userInfo = userInfo;
        this.faceData = faceData;
        this.appId = appId;
        this.epsessionTag = epsessionTag;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getFaceData() {
        return faceData;
    }

    public void setFaceData(String faceData) {
        this.faceData = faceData;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getEpsessionTag() {
        return epsessionTag;
    }

    public void setEpsessionTag(String epsessionTag) {
        this.epsessionTag = epsessionTag;
    }

    /**
     * The user's identity, nested under the userInfo key.
     */
    public static class UserInfoBean {
        public String userId;
        public String loginName;
        public String mobile;
        public String email;

        public UserInfoBean() {
        }

        /**
         * The arguments run userId, loginName, mobile, email, all Strings, so a swapped pair
         * compiles silently.
         */
        public UserInfoBean(String userId, String loginName, String mobile, String email) {
            this.userId = userId;
            this.loginName = loginName;
            this.mobile = mobile;
            this.email = email;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }
}
