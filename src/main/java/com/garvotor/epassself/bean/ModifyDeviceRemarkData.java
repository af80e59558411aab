/*
 * Pairs a device identifier with new remark text. The device id comes first, matching
 * EpassSelfSDK.modifyTrustDeviceRemark.
 */
package com.garvotor.epassself.bean;

public class ModifyDeviceRemarkData {

    private String deviceId;
    private String remark;

    public ModifyDeviceRemarkData(String deviceId, String remark) {
        this.deviceId = deviceId;
        this.remark = remark;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
