/*
 * Holds a user name, a verification code and a new password for resetting a password by code.
 */
package com.garvotor.epassself.bean;

public class UpdatePwdByVerCodeData {

    private String userName;
    private String verCode;
    private String newPassword;

    /**
     * The order is user name, code, new password, whereas EpassSelfSDK.updatePwdByVerCode takes
     * the new password first.
     */
    public UpdatePwdByVerCodeData(String userName, String verCode, String newPassword) {
        this.userName = userName;
        this.verCode = verCode;
        this.newPassword = newPassword;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getVerCode() {
        return verCode;
    }

    public void setVerCode(String verCode) {
        this.verCode = verCode;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
