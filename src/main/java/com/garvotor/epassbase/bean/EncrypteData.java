/*
 * One type used in both directions: requests put ciphertext in data through the one-argument
 * constructor, and replies are read from u, which BaseEncryptObserver decrypts.
 */
package com.garvotor.epassbase.bean;

/**
 * 加密传输：请求时密文在 data，返回时密文在 u
 */
public class EncrypteData {
    private String data;
    private String u;

    public EncrypteData() {
    }

    public EncrypteData(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getU() {
        return u;
    }

    public void setU(String u) {
        this.u = u;
    }
}
