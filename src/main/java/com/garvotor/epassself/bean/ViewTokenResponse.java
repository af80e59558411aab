/*
 * Describes one login session as plain strings: device name, device, usk, last active time, user
 * id and login IP. GetViewTokenListener and its message variant receive lists of these. Fields
 * never set stay null.
 */
package com.garvotor.epassself.bean;

public class ViewTokenResponse {

    private String deviceName;
    private String usk;
    private String lastActiveTime;
    private String userId;
    private String device;
    private String loginIp;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getUsk() {
        return usk;
    }

    public void setUsk(String usk) {
        this.usk = usk;
    }

    public String getLastActiveTime() {
        return lastActiveTime;
    }

    public void setLastActiveTime(String lastActiveTime) {
        this.lastActiveTime = lastActiveTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getLoginIp() {
        return loginIp;
    }

    public void setLoginIp(String loginIp) {
        this.loginIp = loginIp;
    }
}
