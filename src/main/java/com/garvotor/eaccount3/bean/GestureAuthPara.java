/*
 * Carries gesture-login input: a password plus either a nested user record or a bare user name,
 * and optionally a session tag. Each constructor fills only its own subset of fields and leaves
 * the rest null, so code reading this object must expect nulls in whichever fields its constructor
 * skipped.
 */
package com.garvotor.eaccount3.bean;

/**
 * 手势认证参数
 */
public class GestureAuthPara {
    public UserInfoBean userInfo;
    public String password;
    public String epsessionTag;
    public String userName;

    public GestureAuthPara() {
    }

    /**
     * Sets the user record and password; epsessionTag and userName stay null.
     */
    public GestureAuthPara(UserInfoBean userInfo, String password) {
        this.userInfo = userInfo;
        this.password = password;
    }

    /**
     * The two-argument form plus the session tag; userName stays null.
     */
    public GestureAuthPara(UserInfoBean userInfo, String password, String epsessionTag) {
        this.userInfo = userInfo;
        this.password = password;
        this.epsessionTag = epsessionTag;
    }

    /**
     * Takes the password first and the user name second, the reverse of the field order. Both are
     * Strings, so a swapped call still compiles. userInfo and epsessionTag stay null.
     */
    public GestureAuthPara(String password, String userName) {
        this.password = password;
        this.userName = userName;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEpsessionTag() {
        return epsessionTag;
    }

    public void setEpsessionTag(String epsessionTag) {
        this.epsessionTag = epsessionTag;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * User identity nested under userInfo. It has the same fields as QrAuthPara.UserInfoBean but
     * is a separate type, so one cannot be passed where the other is expected.
     */
    public static class UserInfoBean {
        public String userId;
        public String loginName;
        public String mobile;

        public UserInfoBean() {
        }

        public UserInfoBean(String userId, String loginName, String mobile) {
            this.userId = userId;
            this.loginName = loginName;
            this.mobile = mobile;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
