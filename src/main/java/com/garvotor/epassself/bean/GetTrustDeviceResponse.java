/*
 * Models a trusted-device list reply. The outer object holds only the rows list, which stays null
 * until setRows runs. Each RowsBean carries an int id plus string fields for fingerprint, bind
 * time, user, MAC and remarks. GetTrustDeviceListListener receives these rows as a List of
 * RowsBean.
 */
package com.garvotor.epassself.bean;

import java.util.List;

public class GetTrustDeviceResponse {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static, so rows can be created without an outer response object.
     */
    public static class RowsBean {

        /**
         * Primitive int, so an id that was never set reads as 0 rather than null.
         */
        private int id;
        private String deviceFingerprint;
        private String bindTime;
        private String fUser;
        private String mac;
        private String remarks;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDeviceFingerprint() {
            return deviceFingerprint;
        }

        public void setDeviceFingerprint(String deviceFingerprint) {
            this.deviceFingerprint = deviceFingerprint;
        }

        public String getBindTime() {
            return bindTime;
        }

        public void setBindTime(String bindTime) {
            this.bindTime = bindTime;
        }

        public String getFUser() {
            return fUser;
        }

        public void setFUser(String fUser) {
            this.fUser = fUser;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
    }
}
