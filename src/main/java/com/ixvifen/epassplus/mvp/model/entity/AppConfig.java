/*
 * Wraps a nested OTP configuration object. The outer class only keeps a reference to it, and the
 * nested class holds one integer.
 */
package com.ixvifen.epassplus.mvp.model.entity;

/**
 * App配置
 */
public class AppConfig {

    private OtpConfigBean otpConfig;

    public OtpConfigBean getOtpConfig() {
        return otpConfig;
    }

    public void setOtpConfig(OtpConfigBean otpConfig) {
        this.otpConfig = otpConfig;
    }

    public static class OtpConfigBean {

        /**
         * This is a primitive int, so it reads as 0 when never set rather than null.
         */
        private int otpGenerateTime;

        public int getOtpGenerateTime() {
            return otpGenerateTime;
        }

        public void setOtpGenerateTime(int otpGenerateTime) {
            this.otpGenerateTime = otpGenerateTime;
        }
    }
}
