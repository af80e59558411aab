/*
 * Holds decrypted code content in its single field cont; this class does no decryption itself.
 */
package com.garvotor.eaccount3.bean;

/**
 * 解密后的二维码内容
 */
public class QrContentData {
    public String cont;

    public QrContentData() {
    }

    public String getCont() {
        return cont;
    }

    public void setCont(String cont) {
        this.cont = cont;
    }
}
