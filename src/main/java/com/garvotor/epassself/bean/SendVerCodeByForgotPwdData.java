/*
 * Pairs a phone number with a template string for a verification-code request. It only stores both
 * values and picks no template itself.
 */
package com.garvotor.epassself.bean;

public class SendVerCodeByForgotPwdData {

    private String phone;
    private String template;

    public SendVerCodeByForgotPwdData(String phone, String template) {
        this.phone = phone;
        this.template = template;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }
}
