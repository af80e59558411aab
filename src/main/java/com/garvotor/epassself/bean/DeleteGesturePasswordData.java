/*
 * Holds a gesture password and a user name for removing a gesture. Both are set together at
 * construction and stay mutable through setters.
 */
package com.garvotor.epassself.bean;

public class DeleteGesturePasswordData {

    private String gesturePassword;
    private String userName;

    /**
     * The gesture comes first and the user name second. Both are Strings, so a swapped call still
     * compiles.
     */
    public DeleteGesturePasswordData(String gesturePassword, String userName) {
        this.gesturePassword = gesturePassword;
        this.userName = userName;
    }

    public String getGesturePassword() {
        return gesturePassword;
    }

    public void setGesturePassword(String gesturePassword) {
        this.gesturePassword = gesturePassword;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
