/*
 * Carries one voice sample string; the constructor sets it and the setter may replace it later.
 */
package com.garvotor.epassself.bean;

public class AddVoiceData {

    private String voiceData;

    public AddVoiceData(String voiceData) {
        this.voiceData = voiceData;
    }

    public String getVoiceData() {
        return voiceData;
    }

    public void setVoiceData(String voiceData) {
        this.voiceData = voiceData;
    }
}
