/*
 * Carries one face sample string, set by the constructor and replaceable through the setter.
 */
package com.garvotor.epassself.bean;

public class AddFaceData {

    private String faceData;

    public AddFaceData(String faceData) {
        this.faceData = faceData;
    }

    public String getFaceData() {
        return faceData;
    }

    public void setFaceData(String faceData) {
        this.faceData = faceData;
    }
}
