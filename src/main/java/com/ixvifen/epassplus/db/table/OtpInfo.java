package com.ixvifen.epassplus.db.table;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class OtpInfo {

    public static final String DEFAULT_OTP_STEP = "30";

    @Id
    private Long id;

    private String otpStep;

    public OtpInfo(Long id, String otpStep) {
        this.id = id;
        this.otpStep = otpStep;
    }

    @Generated(hash = 1010961966)
    public OtpInfo() {
    }

    public OtpInfo(String otpStep) {
        this.otpStep = otpStep;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOtpStep() {
        return otpStep;
    }

    public void setOtpStep(String otpStep) {
        this.otpStep = otpStep;
    }
}
