/*
 * Carries a voice check: device id, user name, the recording and the text that was read aloud. The
 * recording is held as a String, so any binary audio must already be encoded as text before it is
 * stored here.
 */
package com.garvotor.eaccount3.bean;

/**
 * 声纹认证参数：录音数据及朗读的内容
 */
public class VoiceAuthPara {
    public String deviceId;
    public String userName;
    public String voiceData;
    public String content;

    public VoiceAuthPara() {
    }

    /**
     * Four String arguments in field order. A misordered call compiles, so pass device id, user
     * name, voice data and content in exactly this order.
     */
    public VoiceAuthPara(String deviceId, String userName, String voiceData, String content) {
        this.deviceId = deviceId;
        this.userName = userName;
        this.voiceData = voiceData;
        this.content = content;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getVoiceData() {
        return voiceData;
    }

    public void setVoiceData(String voiceData) {
        this.voiceData = voiceData;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
