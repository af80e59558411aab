/*
 * Carries one trusted device's id, fingerprint, bind time, fUser, mac and remarks as a plain
 * object with a full constructor, an empty one, and getters and setters.
 */
package com.ixvifen.epassplus.db.table;

/**
 * A device the user trusts. id is the server's id for the device, not a local counter;
 * bindTime reads as yyyy-MM-dd HH:mm:ss.
 */
public class TrustDeviceInfo {

    private Long id;

    private String deviceFingerprint;

    /**
     * Stored as a string; the class neither parses nor checks the format.
     */
    private String bindTime;

    /**
     * Accessed through getFUser and setFUser, with a capital F.
     */
    private String fUser;

    /**
     * A plain string; no format is enforced.
     */
    private String mac;

    private String remarks;

    /**
     * Sets all six fields as passed; nothing is validated or defaulted.
     */
    public TrustDeviceInfo(Long id, String deviceFingerprint, String bindTime, String fUser, String mac, String remarks) {
        this.id = id;
        this.deviceFingerprint = deviceFingerprint;
        this.bindTime = bindTime;
        this.fUser = fUser;
        this.mac = mac;
        this.remarks = remarks;
    }

    /**
     * Leaves every field null.
     */
    public TrustDeviceInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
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
