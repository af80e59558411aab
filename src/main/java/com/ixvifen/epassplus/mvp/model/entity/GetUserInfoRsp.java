/*
 * User profile as nine independent strings, from phone and login name through email and age to
 * company name and department. Each getter returns the stored value unchanged, and fields absent
 * from the source stay null.
 */
package com.ixvifen.epassplus.mvp.model.entity;

/**
 * 用户信息返回
 */
public class GetUserInfoRsp {

    /**
     * Kept as a string, so leading zeros or a plus sign survive: "0123" stays "0123" instead of
     * becoming the number 123.
     */
    private String phone;
    private String loginName;
    private String name;
    private String idCardNumber;
    private String position;
    private String email;
    /**
     * Age is a string too, so any numeric use needs parsing and must cope with null or non-numeric
     * text.
     */
    private String age;
    private String companyName;
    private String department;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }
}
