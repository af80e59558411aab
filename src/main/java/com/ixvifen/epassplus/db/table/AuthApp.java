/*
 * Describes one app entry as a mutable bean: a Long id, fifteen String fields and a boolean lock
 * flag, each with a plain getter and setter and no validation. There are three constructors. The
 * empty one sets nothing. The seventeen-argument one sets every field. The fourteen-argument one
 * sets all fields except id, groupname and clicktimes. toString joins every field into one string.
 */
package com.ixvifen.epassplus.db.table;

public class AuthApp {

    private Long id;

    private String name;

    private String description;

    private String image;

    private String appId;

    private String sortName;

    private String h5Address;

    private String downdloadAddr;

    private String type;

    private String groupname;

    /**
     * Click count is kept as a decimal string rather than a number and starts as "0". Entries
     * built by the no-arg or fourteen-argument constructors therefore read "0" instead of null.
     */
    private String clicktimes = "0";

    private String androidProtocol;

    private String downloadType;

    /**
     * Primitive boolean, so an entry built without a lock value reads false; its getter is
     * getLock, not isLock.
     */
    private boolean lock;

    private String ssoType;

    private String bamIp;

    private String appTypeName;

    public AuthApp() {
    }

    /**
     * Sets all seventeen fields in declaration order. A null clicktimes argument replaces the "0"
     * default, so getClicktimes then returns null.
     */
    public AuthApp(Long id, String name, String description, String image, String appId, String sortName, String h5Address, String downdloadAddr, String type, String groupname, String clicktimes, String androidProtocol, String downloadType, boolean lock, String ssoType, String bamIp, String appTypeName) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.image = image;
        this.appId = appId;
        this.sortName = sortName;
        this.h5Address = h5Address;
        this.downdloadAddr = downdloadAddr;
        this.type = type;
        this.groupname = groupname;
        this.clicktimes = clicktimes;
        this.androidProtocol = androidProtocol;
        this.downloadType = downloadType;
        this.lock = lock;
        this.ssoType = ssoType;
        this.bamIp = bamIp;
        this.appTypeName = appTypeName;
    }

    /**
     * Skips id, groupname and clicktimes. The first two stay null until setId and setGroupname are
     * called, and clicktimes keeps "0".
     */
    public AuthApp(String name, String description, String image, String appId, String sortName, String h5Address, String downdloadAddr, String type, String androidProtocol, String downloadType, boolean lock, String ssoType, String bamIp, String appTypeName) {
        this.name = name;
        this.description = description;
        this.image = image;
        this.appId = appId;
        this.sortName = sortName;
        this.h5Address = h5Address;
        this.downdloadAddr = downdloadAddr;
        this.type = type;
        this.androidProtocol = androidProtocol;
        this.downloadType = downloadType;
        this.lock = lock;
        this.ssoType = ssoType;
        this.bamIp = bamIp;
        this.appTypeName = appTypeName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public String getH5Address() {
        return h5Address;
    }

    public void setH5Address(String h5Address) {
        this.h5Address = h5Address;
    }

    /**
     * The accessors keep the field's spelling downdloadAddr, so bean introspection sees the
     * property as downdloadAddr.
     */
    public String getDowndloadAddr() {
        return downdloadAddr;
    }

    public void setDowndloadAddr(String downdloadAddr) {
        this.downdloadAddr = downdloadAddr;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getClicktimes() {
        return clicktimes;
    }

    /**
     * Accepts any string, non-numeric text or null included; nothing here keeps the value a count.
     */
    public void setClicktimes(String clicktimes) {
        this.clicktimes = clicktimes;
    }

    public String getAndroidProtocol() {
        return androidProtocol;
    }

    public void setAndroidProtocol(String androidProtocol) {
        this.androidProtocol = androidProtocol;
    }

    public String getDownloadType() {
        return downloadType;
    }

    public void setDownloadType(String downloadType) {
        this.downloadType = downloadType;
    }

    public boolean getLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public String getSsoType() {
        return ssoType;
    }

    public void setSsoType(String ssoType) {
        this.ssoType = ssoType;
    }

    public String getBamIp() {
        return bamIp;
    }

    public void setBamIp(String bamIp) {
        this.bamIp = bamIp;
    }

    public String getAppTypeName() {
        return appTypeName;
    }

    public void setAppTypeName(String appTypeName) {
        this.appTypeName = appTypeName;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and id and lock are not. A null name prints as
        // name='null' and a null id as id=null, and every field, bamIp included, appears as
        // stored.
        return "AuthApp{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", image='" + image + '\'' +
                ", appId='" + appId + '\'' +
                ", sortName='" + sortName + '\'' +
                ", h5Address='" + h5Address + '\'' +
                ", downdloadAddr='" + downdloadAddr + '\'' +
                ", type='" + type + '\'' +
                ", groupname='" + groupname + '\'' +
                ", clicktimes='" + clicktimes + '\'' +
                ", androidProtocol='" + androidProtocol + '\'' +
                ", downloadType='" + downloadType + '\'' +
                ", lock=" + lock +
                ", ssoType='" + ssoType + '\'' +
                ", bamIp='" + bamIp + '\'' +
                ", appTypeName='" + appTypeName + '\'' +
                '}';
    }
}
