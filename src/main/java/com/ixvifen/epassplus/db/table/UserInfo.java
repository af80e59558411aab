/*
 * Plain holder for the profile fields that UserInfoDao stores in USER_INFO: a nullable Long id and
 * nine strings, with a getter and setter for each.
 */
package com.ixvifen.epassplus.db.table;

/**
 * The logged-in user's profile; a single row.
 */
public class UserInfo {

    /**
     * Null until set; UserInfoDao.updateKeyAfterInsert stores the new row id here, and hasKey
     * tests it.
     */
    private Long id;

    private String phone;

    private String loginName;

    private String name;

    private String idCardNumber;

    private String position;

    private String email;

    /**
     * A String, matching the TEXT age column.
     */
    private String age;

    private String companyName;

    private String department;

    /**
     * UserInfoDao.readEntity calls this with the ten columns in table order, so the parameters
     * must keep that order.
     */
    public UserInfo(Long id, String phone, String loginName, String name, String idCardNumber, String position, String email, String age, String companyName, String department) {
        this.id = id;
        this.phone = phone;
        this.loginName = loginName;
        this.name = name;
        this.idCardNumber = idCardNumber;
        this.position = position;
        this.email = email;
        this.age = age;
        this.companyName = companyName;
        this.department = department;
    }

    /**
     * Leaves id null, so an insert through UserInfoDao lets SQLite assign it, and hasKey is false
     * until then.
     */
    public UserInfo(String phone, String loginName, String name, String idCardNumber, String position, String email, String age, String companyName, String department) {
        this.phone = phone;
        this.loginName = loginName;
        this.name = name;
        this.idCardNumber = idCardNumber;
        this.position = position;
        this.email = email;
        this.age = age;
        this.companyName = companyName;
        this.department = department;
    }

    /**
     * Only the login name is known, e.g. after an H5 login.
     */
    public UserInfo(String loginName) {
        // Every other field, id included, stays null and would be stored as NULL on insert.
        this.loginName = loginName;
    }

    /**
     * Leaves all fields null; UserInfoDao's setter-based readEntity can then fill them.
     */
    public UserInfo() {
    }

    public Long getId() {
        return id;
    }

    /**
     * Also called by UserInfoDao after an insert with the assigned row id.
     */
    public void setId(Long id) {
        this.id = id;
    }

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
