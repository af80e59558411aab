/*
 * Receives a single encrypted string, held in a private field with a getter and setter.
 */
package com.garvotor.epassbase.bean;

/**
 * 加密串
 */
public class GetEncryptStringResponse {
    private String encryptedString;

    public String getEncryptedString() {
        return encryptedString;
    }

    public void setEncryptedString(String encryptedString) {
        this.encryptedString = encryptedString;
    }
}
