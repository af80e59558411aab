package com.ixvifen.epassplus.db.table;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class MultOtpInfo {
    public static final int OTP_TYPE_ONLINE = 1;
    public static final int OTP_TYPE_OFFLINE = 0;

    @Id
    private Long id;
    private String otpName;
    private int otpType;
    private String otpData;
    private boolean isSetTop = false;

    @Generated(hash = 592054570)
    public MultOtpInfo(Long id, String otpName, String otpData,
            int otpType, boolean isSetTop) {
        this.id = id;
        this.otpName = otpName;
        this.otpData = otpData;
        this.otpType = otpType;
        this.isSetTop = isSetTop;
    }

    public MultOtpInfo(String otpName, String otpData, int otpType) {
        this.otpName = otpName;
        this.otpData = otpData;
        this.otpType = otpType;
    }

    @Generated(hash = 1780938350)
    public MultOtpInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOtpName() {
        return otpName;
    }

    public void setOtpName(String otpName) {
        this.otpName = otpName;
    }

    public String getOtpData() {
        return otpData;
    }

    public void setOtpData(String otpData) {
        this.otpData = otpData;
    }

    public int getOtpType() {
        return otpType;
    }

    public void setOtpType(int otpType) {
        this.otpType = otpType;
    }

    public boolean getIsSetTop() {
        return isSetTop;
    }

    public void setIsSetTop(boolean isSetTop) {
        this.isSetTop = isSetTop;
    }
}
