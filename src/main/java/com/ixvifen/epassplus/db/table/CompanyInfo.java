/*
 * Keeps one company's settings in a mutable bean. They cover an id, service URL, logo and login
 * background images, a name, an int state and an activation code, then an operator and three key
 * strings alongside sign, encrypt and session-check flags. Four constructors fill none, two, seven
 * or all fourteen fields. Fields they skip keep Java defaults: null, 0 or false. Every field has a
 * plain getter and setter without checks, and the boolean getters use the get prefix.
 */
package com.ixvifen.epassplus.db.table;

public class CompanyInfo {

    private Long id;

    private String serviceURL;

    private String companyLogoImage;

    private String companyLoginBackImage;

    private String companyName;

    /**
     * Plain int with no listed values; constructors that omit it leave 0.
     */
    private int state;

    private String activeCode;

    private String operator;

    private String authKey;

    /**
     * Nothing here requires signKey to be set when needSign is true. The same holds for
     * needEncrypt and encryptKey.
     */
    private boolean needSign;

    private String signKey;

    private boolean needEncrypt;

    private String encryptKey;

    private boolean isCheckSession;

    /**
     * Leaves operator, the three keys and all three flags at null or false. An object built here
     * reports no signing, no encryption and no session check until the setters change them.
     */
    public CompanyInfo(Long id, String serviceURL, String companyLogoImage, String companyLoginBackImage, String companyName, int state, String activeCode) {
        this.id = id;
        this.serviceURL = serviceURL;
        this.companyLogoImage = companyLogoImage;
        this.companyLoginBackImage = companyLoginBackImage;
        this.companyName = companyName;
        this.state = state;
        this.activeCode = activeCode;
    }

    /**
     * Sets all fourteen fields in declaration order, so the three boolean arguments must follow
     * the order sign, encrypt, check session.
     */
    public CompanyInfo(Long id, String serviceURL, String companyLogoImage, String companyLoginBackImage, String companyName, int state, String activeCode, String operator, String authKey, boolean needSign, String signKey, boolean needEncrypt, String encryptKey, boolean isCheckSession) {
        this.id = id;
        this.serviceURL = serviceURL;
        this.companyLogoImage = companyLogoImage;
        this.companyLoginBackImage = companyLoginBackImage;
        this.companyName = companyName;
        this.state = state;
        this.activeCode = activeCode;
        this.operator = operator;
        this.authKey = authKey;
        this.needSign = needSign;
        this.signKey = signKey;
        this.needEncrypt = needEncrypt;
        this.encryptKey = encryptKey;
        this.isCheckSession = isCheckSession;
    }

    /**
     * Only the service URL and name are set; id stays null, state 0 and every flag false.
     */
    public CompanyInfo(String serviceURL, String companyName) {
        this.serviceURL = serviceURL;
        this.companyName = companyName;
    }

    public CompanyInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getActiveCode() {
        return activeCode;
    }

    public void setActiveCode(String activeCode) {
        this.activeCode = activeCode;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getAuthKey() {
        return authKey;
    }

    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }

    public boolean getNeedSign() {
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

    public boolean getNeedEncrypt() {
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

    /**
     * Bean introspection of getIsCheckSession and setIsCheckSession yields the property name
     * isCheckSession, which matches the field.
     */
    public boolean getIsCheckSession() {
        return isCheckSession;
    }

    public void setIsCheckSession(boolean checkSession) {
        isCheckSession = checkSession;
    }
}
