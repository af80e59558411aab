/*
 * Holds two strings, one for iOS and one for Android, with plain getters and setters. Nothing here
 * chooses between them or checks their content.
 */
package com.ixvifen.epassplus.mvp.model.entity;

public class ThridLoginRefusedData {

    private String iosProtocolRefused;
    private String androidProtocolRefused;

    public String getIosProtocolRefused() {
        return iosProtocolRefused;
    }

    public void setIosProtocolRefused(String iosProtocolRefused) {
        this.iosProtocolRefused = iosProtocolRefused;
    }

    public String getAndroidProtocolRefused() {
        return androidProtocolRefused;
    }

    public void setAndroidProtocolRefused(String androidProtocolRefused) {
        this.androidProtocolRefused = androidProtocolRefused;
    }
}
