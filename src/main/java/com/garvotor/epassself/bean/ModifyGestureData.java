/*
 * Holds the old and the new gesture password for a gesture change, both as strings.
 */
package com.garvotor.epassself.bean;

public class ModifyGestureData {

    private String oldGesturePassword;
    private String newGesturePassword;

    /**
     * Old comes before new, the same order EpassSelfSDK.modifyGesturePassword uses. Both are
     * Strings, so a swap would still compile.
     */
    public ModifyGestureData(String oldGesturePassword, String newGesturePassword) {
        this.oldGesturePassword = oldGesturePassword;
        this.newGesturePassword = newGesturePassword;
    }

    public String getOldGesturePassword() {
        return oldGesturePassword;
    }

    public void setOldGesturePassword(String oldGesturePassword) {
        this.oldGesturePassword = oldGesturePassword;
    }

    public String getNewGesturePassword() {
        return newGesturePassword;
    }

    public void setNewGesturePassword(String newGesturePassword) {
        this.newGesturePassword = newGesturePassword;
    }
}
