package com.ixvifen.epassplus.db.table;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class SessionInfo {

    @Id
    private Long id;

    private String ip;
    private String hostName;
    private String tokenKey;
    private String lastActiveTime;
    private String tokenSource;
    private String deviceBindType;
    private String userId;
    private String device;

    public SessionInfo(Long id, String hostName, String tokenKey, String lastActiveTime,
                       String tokenSource, String deviceBindType, String userId, String device) {
        this.id = id;
        this.hostName = hostName;
        this.tokenKey = tokenKey;
        this.lastActiveTime = lastActiveTime;
        this.tokenSource = tokenSource;
        this.deviceBindType = deviceBindType;
        this.userId = userId;
        this.device = device;
    }

    public SessionInfo(String hostName, String tokenKey, String lastActiveTime, String userId, String device) {
        this.hostName = hostName;
        this.tokenKey = tokenKey;
        this.lastActiveTime = lastActiveTime;
        this.userId = userId;
        this.device = device;
    }

    public SessionInfo(String hostName, String tokenKey, String lastActiveTime, String userId, String device, String ip) {
        this.hostName = hostName;
        this.tokenKey = tokenKey;
        this.lastActiveTime = lastActiveTime;
        this.userId = userId;
        this.device = device;
        this.ip = ip;
    }

    public SessionInfo(Long id, String hostName, String tokenKey, String lastActiveTime,
                       String tokenSource, String deviceBindType, String userId, String device, String ip) {
        this.id = id;
        this.hostName = hostName;
        this.tokenKey = tokenKey;
        this.lastActiveTime = lastActiveTime;
        this.tokenSource = tokenSource;
        this.deviceBindType = deviceBindType;
        this.userId = userId;
        this.device = device;
        this.ip = ip;
    }

    @Generated(hash = 54672636)
    public SessionInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getTokenKey() {
        return tokenKey;
    }

    public void setTokenKey(String tokenKey) {
        this.tokenKey = tokenKey;
    }

    public String getLastActiveTime() {
        return lastActiveTime;
    }

    public void setLastActiveTime(String lastActiveTime) {
        this.lastActiveTime = lastActiveTime;
    }

    public String getTokenSource() {
        return tokenSource;
    }

    public void setTokenSource(String tokenSource) {
        this.tokenSource = tokenSource;
    }

    public String getDeviceBindType() {
        return deviceBindType;
    }

    public void setDeviceBindType(String deviceBindType) {
        this.deviceBindType = deviceBindType;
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

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
