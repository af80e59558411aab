/*
 * Holds the new and old passwords for a password change.
 */
package com.garvotor.epassself.bean;

public class ModifyPasswordData {

    private String newPassword;
    private String oldPassword;

    /**
     * The new password is the first argument, the opposite of EpassSelfSDK.modifyPassword, which
     * takes the old one first.
     */
    public ModifyPasswordData(String newPassword, String oldPassword) {
        this.newPassword = newPassword;
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }
}
