/*
 * Holds a name, an optional description, a Long id and an int authTimes count in a mutable bean.
 * Its four constructors set the name only; the name and description; the name, description and
 * count; or all four fields.
 */
package com.ixvifen.epassplus.db.table;

public class AuthType {

    private Long id;

    private String name;

    private String description;

    /**
     * Primitive int, so constructors that skip it leave 0, and an unset count looks the same as a
     * count of zero.
     */
    private int authTimes;

    public AuthType(String name, String description, int authTimes) {
        this.name = name;
        this.description = description;
        this.authTimes = authTimes;
    }

    public AuthType(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public AuthType(String name) {
        this.name = name;
    }

    /**
     * Sets every field; the other constructors leave id null until setId is called.
     */
    public AuthType(Long id, String name, String description, int authTimes) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.authTimes = authTimes;
    }

    public AuthType() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getAuthTimes() {
        return authTimes;
    }

    public void setAuthTimes(int authTimes) {
        this.authTimes = authTimes;
    }
}
