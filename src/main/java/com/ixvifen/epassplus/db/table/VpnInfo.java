package com.ixvifen.epassplus.db.table;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class VpnInfo {
    @Id
    private  Long id;
    private String authMode;
    private String urlHost;
    private String https;
    private String localPassowrd;
    private String urlPort;
    private String localUser;
    private String vpnCode;
    private String userName;
    private String userPassword;



    public VpnInfo(Long id, String authMode, String urlHost, String https, String localPassowrd, String urlPort, String localUser, String vpnCode, String userName, String userPassword) {
        this.id = id;
        this.authMode = authMode;
        this.urlHost = urlHost;
        this.https = https;
        this.localPassowrd = localPassowrd;
        this.urlPort = urlPort;
        this.localUser = localUser;
        this.vpnCode = vpnCode;
        this.userName = userName;
        this.userPassword = userPassword;
    }

    public VpnInfo(String userName, String userPassword) {
        this.userName = userName;
        this.userPassword = userPassword;
    }

    public VpnInfo(String authMode, String urlHost, String https, String localPassowrd, String urlPort, String localUser, String vpnCode) {
        this.authMode = authMode;
        this.urlHost = urlHost;
        this.https = https;
        this.localPassowrd = localPassowrd;
        this.urlPort = urlPort;
        this.localUser = localUser;
        this.vpnCode = vpnCode;
    }

    @Generated(hash = 1148581462)
    public VpnInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAuthMode() {
        return this.authMode;
    }

    public void setAuthMode(String authMode) {
        this.authMode = authMode;
    }

    public String getUrlHost() {
        return this.urlHost;
    }

    public void setUrlHost(String urlHost) {
        this.urlHost = urlHost;
    }

    public String getHttps() {
        return this.https;
    }

    public void setHttps(String https) {
        this.https = https;
    }

    public String getLocalPassowrd() {
        return this.localPassowrd;
    }

    public void setLocalPassowrd(String localPassowrd) {
        this.localPassowrd = localPassowrd;
    }

    public String getUrlPort() {
        return this.urlPort;
    }

    public void setUrlPort(String urlPort) {
        this.urlPort = urlPort;
    }

    public String getLocalUser() {
        return this.localUser;
    }

    public void setLocalUser(String localUser) {
        this.localUser = localUser;
    }

    public String getVpnCode() {
        return this.vpnCode;
    }

    public void setVpnCode(String vpnCode) {
        this.vpnCode = vpnCode;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPassword() {
        return this.userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }
}
