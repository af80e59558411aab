/*
 * Company activation data in one bean. The top level holds identity, name and state, logo and
 * login background images, a service URL, the invitation code and the list of enabled auth names,
 * plus a nested AuthenticationUserInfoBean with an operator name and keys. In the nested bean two
 * keys each have a boolean switch, needSign with signKey and needEncrypt with encryptKey, while
 * needSessionMge has no key of its own. One shape serves both sources, so any field a source lacks
 * stays null, or false for the three switches.
 */
package com.ixvifen.epassplus.mvp.model.entity.active;

import java.util.List;

/**
 * 企业激活信息（邀请码接口返回，或激活二维码解密后的内容）
 */
public class GetCompanyInfoRsp {

    private String id;
    /**
     * The field name ends in upper-case URL and the accessors are getServiceURL and setServiceURL,
     * so a name-based mapper reads the key serviceURL, not serviceUrl.
     */
    private String serviceURL;
    private String companyLogoImage;
    private String companyLoginBackImage;
    private String companyName;
    private String state;
    private String invitationCode;
    /**
     * The setter stores the given list itself, not a copy, and the field is null when the key is
     * missing, so a null check is needed before iterating.
     */
    private List<String> enabledAuthList;
    private AuthenticationUserInfoBean authenticationUserInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServiceURL() {
        return serviceURL;
    }

    public void setServiceURL(String serviceURL) {
        this.serviceURL = serviceURL;
    }

    public String getCompanyLogoImage() {
        return companyLogoImage;
    }

    public void setCompanyLogoImage(String companyLogoImage) {
        this.companyLogoImage = companyLogoImage;
    }

    public String getCompanyLoginBackImage() {
        return companyLoginBackImage;
    }

    public void setCompanyLoginBackImage(String companyLoginBackImage) {
        this.companyLoginBackImage = companyLoginBackImage;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public List<String> getEnabledAuthList() {
        return enabledAuthList;
    }

    public void setEnabledAuthList(List<String> enabledAuthList) {
        this.enabledAuthList = enabledAuthList;
    }

    public AuthenticationUserInfoBean getAuthenticationUserInfo() {
        return authenticationUserInfo;
    }

    public void setAuthenticationUserInfo(AuthenticationUserInfoBean authenticationUserInfo) {
        this.authenticationUserInfo = authenticationUserInfo;
    }

    /**
     * 企业分配给本App的操作者与密钥
     */
    public static class AuthenticationUserInfoBean {

        private String name;
        private String authKey;
        /**
         * Primitive boolean, so a missing key leaves it false rather than null; its getter uses
         * the is prefix, isNeedSign.
         */
        private boolean needSign;
        /**
         * Stored independently of needSign: nothing here clears it when the switch is false or
         * requires it when the switch is true.
         */
        private String signKey;
        private boolean needEncrypt;
        /**
         * Same pairing as signKey, here with needEncrypt; the two values are set and read
         * separately.
         */
        private String encryptKey;
        /**
         * Unlike the other two switches it has no matching key field, and it also defaults to
         * false.
         */
        private boolean needSessionMge;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAuthKey() {
            return authKey;
        }

        public void setAuthKey(String authKey) {
            this.authKey = authKey;
        }

        public boolean isNeedSign() {
            return needSign;
        }

        public void setNeedSign(boolean needSign) {
            this.needSign = needSign;
        }

        public String getSignKey() {
            return signKey;
        }

        public void setSignKey(String signKey) {
            this.signKey = signKey;
        }

        public boolean isNeedEncrypt() {
            return needEncrypt;
        }

        public void setNeedEncrypt(boolean needEncrypt) {
            this.needEncrypt = needEncrypt;
        }

        public String getEncryptKey() {
            return encryptKey;
        }

        public void setEncryptKey(String encryptKey) {
            this.encryptKey = encryptKey;
        }

        public boolean isNeedSessionMge() {
            return needSessionMge;
        }

        public void setNeedSessionMge(boolean needSessionMge) {
            this.needSessionMge = needSessionMge;
        }
    }
}
