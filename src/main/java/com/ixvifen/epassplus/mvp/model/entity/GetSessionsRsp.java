/*
 * Wraps a list of session entries, each a bean of eleven string fields covering times, host,
 * token, IP, device and user data. The outer getter returns the stored list reference itself, so a
 * caller that changes the list changes this object's list. The list is null until it is set, so
 * code that iterates it must check for null first.
 */
package com.ixvifen.epassplus.mvp.model.entity;

import java.util.List;

public class GetSessionsRsp {

    /**
     * Null until setSessionList is called, so a missing list and an empty list are different
     * states here.
     */
    private List<SessionListBean> sessionList;

    public List<SessionListBean> getSessionList() {
        return sessionList;
    }

    public void setSessionList(List<SessionListBean> sessionList) {
        // Keeps the given list reference as is, without copying it.
        this.sessionList = sessionList;
    }

    /**
     * Every field is a String, including the timestamps and the IP, so this class does no date
     * parsing or format validation.
     */
    public static class SessionListBean {

        /**
         * expireDateTime, lastActiveTime and createDateTime keep whatever text was stored.
         * Comparing them as times requires parsing them first.
         */
        private String expireDateTime;
        private String hostName;
        private String tokenKey;
        private String lastActiveTime;
        private String loginIp;
        private String tokenSource;
        private String deviceBindType;
        private String userId;
        private String device;
        private String loginIpArea;
        private String createDateTime;

        public String getExpireDateTime() {
            return expireDateTime;
        }

        public void setExpireDateTime(String expireDateTime) {
            this.expireDateTime = expireDateTime;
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

        public String getLoginIp() {
            return loginIp;
        }

        public void setLoginIp(String loginIp) {
            this.loginIp = loginIp;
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

        public String getLoginIpArea() {
            return loginIpArea;
        }

        public void setLoginIpArea(String loginIpArea) {
            this.loginIpArea = loginIpArea;
        }

        public String getCreateDateTime() {
            return createDateTime;
        }

        public void setCreateDateTime(String createDateTime) {
            this.createDateTime = createDateTime;
        }
    }
}
