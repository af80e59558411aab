/*
 * Pairs a device identifier with an already encrypted string. The class stores the string as given
 * and does no encryption itself.
 */
package com.garvotor.epassself.bean;

public class GetUserNameByEncryptData {

    private String deviceId;
    private String encryptedStr;

    public GetUserNameByEncryptData(String deviceId, String encryptedStr) {
        this.deviceId = deviceId;
        this.encryptedStr = encryptedStr;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getEncryptedStr() {
        return encryptedStr;
    }

    public void setEncryptedStr(String encryptedStr) {
        this.encryptedStr = encryptedStr;
    }
}
