/*
 * Carries the text of a scanned code together with the scanning user's identity. The nested
 * UserInfoBean has the same three fields as GestureAuthPara.UserInfoBean but is its own type, so
 * values must be copied field by field between the two.
 */
package com.garvotor.eaccount3.bean;

/**
 * 扫码认证参数：二维码内容
 */
public class QrAuthPara {
    public UserInfoBean userInfo;
    public String content;

    public QrAuthPara() {
    }

    /**
     * Neither argument is checked; either may be null.
     */
    public QrAuthPara(UserInfoBean userInfo, String content) {
        this.userInfo = userInfo;
        this.content = content;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Identity of the scanning user, held as user id, login name and mobile, all plain Strings.
     */
    public static class UserInfoBean {
        public String userId;
        public String loginName;
        public String mobile;

        public UserInfoBean() {
        }

        /**
         * Arguments follow the field order: user id, login name, mobile.
         */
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
