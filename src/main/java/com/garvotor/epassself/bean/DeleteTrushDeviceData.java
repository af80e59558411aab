/*
 * Bundles three strings for removing a trusted device: a user name, a device id and a local device
 * id. The constructor sets all three, and each can be replaced later.
 */
package com.garvotor.epassself.bean;

public class DeleteTrushDeviceData {

    private String userName;
    private String deviceId;
    private String localDeviceId;

    /**
     * All parameters are Strings, so the compiler cannot catch a mix-up between deviceId and
     * localDeviceId.
     */
    public DeleteTrushDeviceData(String userName, String deviceId, String localDeviceId) {
        this.userName = userName;
        this.deviceId = deviceId;
        this.localDeviceId = localDeviceId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getLocalDeviceId() {
        return localDeviceId;
    }

    public void setLocalDeviceId(String localDeviceId) {
        this.localDeviceId = localDeviceId;
    }
}
