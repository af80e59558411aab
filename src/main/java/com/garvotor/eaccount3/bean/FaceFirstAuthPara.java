/*
 * Face data paired with this device's id for a first face authentication; the field names are its
 * JSON keys.
 */
package com.garvotor.eaccount3.bean;

/**
 * 人脸首次认证参数
 */
public class FaceFirstAuthPara {
    public String deviceId;
    public String faceData;

    public FaceFirstAuthPara() {
    }

    public FaceFirstAuthPara(String deviceId, String faceData) {
        this.deviceId = deviceId;
        this.faceData = faceData;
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
}
