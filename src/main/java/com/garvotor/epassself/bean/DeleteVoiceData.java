/*
 * Holds a single device identifier string, set at construction and changeable afterwards.
 */
package com.garvotor.epassself.bean;

public class DeleteVoiceData {

    private String deviceId;

    public DeleteVoiceData(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
