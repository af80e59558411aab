/*
 * Wraps the int user type for a user-info request; being primitive, it is never null.
 */
package com.garvotor.epassself.bean;

public class GetUserInfoData {

    private int userType;

    public GetUserInfoData(int userType) {
        this.userType = userType;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
