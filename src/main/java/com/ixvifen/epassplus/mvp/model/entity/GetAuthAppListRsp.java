/*
 * One workbench entry held as nine independent strings: sort name, icon, app id, H5 address,
 * download address and download type, a type, an Android protocol and a redirect URI. Nothing here
 * links type or downloadType to which address fields are filled, and every field absent from the
 * source stays null.
 */
package com.ixvifen.epassplus.mvp.model.entity;

/**
 * 工作台应用列表中的一项
 */
public class GetAuthAppListRsp {

    private String sortName;
    private String appIcon;
    private String appId;
    private String h5Address;
    /**
     * The field is spelled downdloadAddr, and its getter and setter match that spelling; a mapper
     * binding by name reads that exact key, so changing the spelling here changes which key is
     * read.
     */
    private String downdloadAddr;
    private String type;
    private String androidProtocol;
    private String downloadType;
    /**
     * Camel-case redirectUri, unlike redirect_uri in QrAuthByUrlRsp, so the two types bind
     * differently named keys.
     */
    private String redirectUri;

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getH5Address() {
        return h5Address;
    }

    public void setH5Address(String h5Address) {
        this.h5Address = h5Address;
    }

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

    public String getRedirectUri() {
        return redirectUri;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }
}
