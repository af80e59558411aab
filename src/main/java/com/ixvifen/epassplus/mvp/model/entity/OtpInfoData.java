/*
 * Holds the settings and state of one OTP token: expiry values, a code, algorithm, format, length,
 * serial, time step and a QR flag. The getters and setters store and return values unchanged.
 * toString renders every field into a single line.
 */
package com.ixvifen.epassplus.mvp.model.entity;

public class OtpInfoData {

    /**
     * activeExpire, delayEnable and tokenExpire are boxed Long values, so they can be null.
     * Unboxing a null one into a primitive long throws a NullPointerException.
     */
    private Long activeExpire;
    private String code;
    private Long delayEnable;
    private String otpAlgorithm;
    private String otpFormat;
    /**
     * otpLength, timeStep and withQrCode are primitive ints and read as 0 when never set.
     */
    private int otpLength;
    private String serial;
    private int timeStep;
    private Long tokenExpire;
    private int withQrCode;

    public Long getActiveExpire() {
        return activeExpire;
    }

    public void setActiveExpire(Long activeExpire) {
        this.activeExpire = activeExpire;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Long getDelayEnable() {
        return delayEnable;
    }

    public void setDelayEnable(Long delayEnable) {
        this.delayEnable = delayEnable;
    }

    public String getOtpAlgorithm() {
        return otpAlgorithm;
    }

    public void setOtpAlgorithm(String otpAlgorithm) {
        this.otpAlgorithm = otpAlgorithm;
    }

    public String getOtpFormat() {
        return otpFormat;
    }

    public void setOtpFormat(String otpFormat) {
        this.otpFormat = otpFormat;
    }

    public int getOtpLength() {
        return otpLength;
    }

    public void setOtpLength(int otpLength) {
        this.otpLength = otpLength;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public int getTimeStep() {
        return timeStep;
    }

    public void setTimeStep(int timeStep) {
        this.timeStep = timeStep;
    }

    public Long getTokenExpire() {
        return tokenExpire;
    }

    public void setTokenExpire(Long tokenExpire) {
        this.tokenExpire = tokenExpire;
    }

    public int getWithQrCode() {
        return withQrCode;
    }

    public void setWithQrCode(int withQrCode) {
        this.withQrCode = withQrCode;
    }

    /**
     * Quotes the boxed and String fields but not the three int fields. A null field prints as the
     * text null, so an unset code appears as code='null' and otpLength appears as otpLength=0.
     */
    @Override
    public String toString() {
        return "OtpInfoData{" +
                "activeExpire='" + activeExpire + '\'' +
                ", code='" + code + '\'' +
                ", delayEnable='" + delayEnable + '\'' +
                ", otpAlgorithm='" + otpAlgorithm + '\'' +
                ", otpFormat='" + otpFormat + '\'' +
                ", otpLength=" + otpLength +
                ", serial='" + serial + '\'' +
                ", timeStep=" + timeStep +
                ", tokenExpire='" + tokenExpire + '\'' +
                ", withQrCode=" + withQrCode +
                '}';
    }
}
