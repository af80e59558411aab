/*
 * Holds the device id and user name sent once a local fingerprint check passes; public fields and
 * the getters and setters read and write the same values.
 */
package com.garvotor.eaccount3.bean;

/**
 * 指纹认证参数：本机指纹校验通过后提交设备号及用户
 */
public class FingerAuthPara {
    public String deviceId;
    public String userName;

    public FingerAuthPara() {
    }

    public FingerAuthPara(String deviceId, String userName) {
        this.deviceId = deviceId;
        this.userName = userName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
