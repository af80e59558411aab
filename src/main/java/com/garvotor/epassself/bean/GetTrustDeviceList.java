/*
 * Describes a paged trusted-device query: a user name, a page number and a page size, all held as
 * strings.
 */
package com.garvotor.epassself.bean;

public class GetTrustDeviceList {

    private String userName;
    private String pageNum;
    private String pageSize;

    /**
     * The page number comes before the page size here, the reverse of the parameter list in
     * EpassSelfSDK.getTrustDevices.
     */
    public GetTrustDeviceList(String userName, String pageNum, String pageSize) {
        this.userName = userName;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
