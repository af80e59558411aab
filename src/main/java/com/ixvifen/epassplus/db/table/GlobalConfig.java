package com.ixvifen.epassplus.db.table;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class GlobalConfig {
    @Id
    private Long id;
    private String gestureLastModifyTime;
    private boolean unlockEnable = false;
    private String unlockTimeValue = "15";
    private String unlockTimePoint = "";
    private String unlockAuthType = "none";
    private String needAuthList;
    private String voiceLastModifyTime;
    private String faceLastModifyTime;
    private boolean isNoTrace = false;
    private int gestureErrorTimes = 0;
    private String gestureLockTimes;
    private boolean isSetGesture;
    private boolean isSetVoice;
    private boolean isSetFace;
    private boolean isCheckEye;
    private boolean isCheckMouth;
    private boolean isCheckHead;
    private boolean isFaceLivingRandom;
    private boolean isRealAuthName;

    @Generated(hash = 1732042813)
    public GlobalConfig() {
    }

    public GlobalConfig(Long id, int gestureErrorTimes, String gestureLockTimes) {
        this.id = id;
        this.gestureErrorTimes = gestureErrorTimes;
        this.gestureLockTimes = gestureLockTimes;
    }

    public GlobalConfig(Long id, String gestureLastModifyTime, String needAuthList) {
        this.id = id;
        this.gestureLastModifyTime = gestureLastModifyTime;
        this.needAuthList = needAuthList;
    }

    public GlobalConfig(Long id, String gestureLastModifyTime, String unlockTimeValue, String unlockTimePoint) {
        this.id = id;
        this.gestureLastModifyTime = gestureLastModifyTime;
        this.unlockTimeValue = unlockTimeValue;
        this.unlockTimePoint = unlockTimePoint;
    }

    public GlobalConfig(Long id, String gestureLastModifyTime, String unlockTimeValue, String unlockTimePoint, String unlockAuthType) {
        this.id = id;
        this.gestureLastModifyTime = gestureLastModifyTime;
        this.unlockTimeValue = unlockTimeValue;
        this.unlockTimePoint = unlockTimePoint;
        this.unlockAuthType = unlockAuthType;
    }

    public GlobalConfig(Long id, String gestureLastModifyTime, String needAuthList,
                        boolean unlockEnable, String unlockTimeValue, String unlockTimePoint,
                        String unlockAuthType, String voiceLastModifyTime, String faceLastModifyTime) {
        this.id = id;
        this.gestureLastModifyTime = gestureLastModifyTime;
        this.needAuthList = needAuthList;
        this.unlockEnable = unlockEnable;
        this.unlockTimeValue = unlockTimeValue;
        this.unlockTimePoint = unlockTimePoint;
        this.unlockAuthType = unlockAuthType;
        this.voiceLastModifyTime = voiceLastModifyTime;
        this.faceLastModifyTime = faceLastModifyTime;
    }

    public GlobalConfig(Long id, String gestureLastModifyTime, String needAuthList,
                        boolean unlockEnable, String unlockTimeValue, String unlockTimePoint,
                        String unlockAuthType, String voiceLastModifyTime, String faceLastModifyTime,
                        int gestureErrorTimes, String gestureLockTimes) {
        this.id = id;
        this.gestureLastModifyTime = gestureLastModifyTime;
        this.needAuthList = needAuthList;
        this.unlockEnable = unlockEnable;
        this.unlockTimeValue = unlockTimeValue;
        this.unlockTimePoint = unlockTimePoint;
        this.unlockAuthType = unlockAuthType;
        this.voiceLastModifyTime = voiceLastModifyTime;
        this.faceLastModifyTime = faceLastModifyTime;
        this.gestureErrorTimes = gestureErrorTimes;
        this.gestureLockTimes = gestureLockTimes;
    }

    public GlobalConfig(Long id, String gestureLastModifyTime, String needAuthList,
                        boolean unlockEnable, String unlockTimeValue, String unlockTimePoint,
                        String unlockAuthType, String voiceLastModifyTime, String faceLastModifyTime,
                        boolean isNoTrace, int gestureErrorTimes, String gestureLockTimes,
                        boolean isSetGesture, boolean isSetVoice, boolean isSetFace,
                        boolean isCheckEye, boolean isCheckMouth, boolean isCheckHead,
                        boolean isFaceLivingRandom, boolean isRealAuthName) {
        this.id = id;
        this.gestureLastModifyTime = gestureLastModifyTime;
        this.needAuthList = needAuthList;
        this.unlockEnable = unlockEnable;
        this.unlockTimeValue = unlockTimeValue;
        this.unlockTimePoint = unlockTimePoint;
        this.unlockAuthType = unlockAuthType;
        this.voiceLastModifyTime = voiceLastModifyTime;
        this.faceLastModifyTime = faceLastModifyTime;
        this.isNoTrace = isNoTrace;
        this.gestureErrorTimes = gestureErrorTimes;
        this.gestureLockTimes = gestureLockTimes;
        this.isSetGesture = isSetGesture;
        this.isSetVoice = isSetVoice;
        this.isSetFace = isSetFace;
        this.isCheckEye = isCheckEye;
        this.isCheckMouth = isCheckMouth;
        this.isCheckHead = isCheckHead;
        this.isFaceLivingRandom = isFaceLivingRandom;
        this.isRealAuthName = isRealAuthName;
    }


    public GlobalConfig(Long id, boolean unlockEnable) {
        this.id = id;
        this.unlockEnable = unlockEnable;
    }

    public GlobalConfig(Long id, boolean unlockEnable, boolean isNoTrace) {
        this.id = id;
        this.unlockEnable = unlockEnable;
        this.isNoTrace = isNoTrace;
    }

    public GlobalConfig(Long id, boolean isSetGesture, boolean isSetVoice, boolean isSetFace) {
        this.id = id;
        this.isSetGesture = isSetGesture;
        this.isSetVoice = isSetVoice;
        this.isSetFace = isSetFace;
    }

    public GlobalConfig(Long id, boolean isCheckEye, boolean isCheckMouth, boolean isCheckHead, boolean isFaceLivingRandom) {
        this.id = id;
        this.isCheckEye = isCheckEye;
        this.isCheckMouth = isCheckMouth;
        this.isCheckHead = isCheckHead;
        this.isFaceLivingRandom = isFaceLivingRandom;
    }

    public GlobalConfig(Long id, boolean isCheckEye, boolean isCheckMouth, boolean isCheckHead, boolean isFaceLivingRandom, boolean isRealAuthName) {
        this.id = id;
        this.isCheckEye = isCheckEye;
        this.isCheckMouth = isCheckMouth;
        this.isCheckHead = isCheckHead;
        this.isFaceLivingRandom = isFaceLivingRandom;
        this.isRealAuthName = isRealAuthName;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGestureLastModifyTime() {
        return this.gestureLastModifyTime;
    }

    public void setGestureLastModifyTime(String gestureLastModifyTime) {
        this.gestureLastModifyTime = gestureLastModifyTime;
    }

    public String getNeedAuthList() {
        return this.needAuthList;
    }

    public void setNeedAuthList(String needAuthList) {
        this.needAuthList = needAuthList;
    }

    public boolean getUnlockEnable() {
        return this.unlockEnable;
    }

    public void setUnlockEnable(boolean unlockEnable) {
        this.unlockEnable = unlockEnable;
    }

    public String getUnlockTimeValue() {
        return this.unlockTimeValue;
    }

    public void setUnlockTimeValue(String unlockTimeValue) {
        this.unlockTimeValue = unlockTimeValue;
    }

    public String getUnlockTimePoint() {
        return this.unlockTimePoint;
    }

    public void setUnlockTimePoint(String unlockTimePoint) {
        this.unlockTimePoint = unlockTimePoint;
    }

    public String getUnlockAuthType() {
        return this.unlockAuthType;
    }

    public void setUnlockAuthType(String unlockAuthType) {
        this.unlockAuthType = unlockAuthType;
    }

    public String getVoiceLastModifyTime() {
        return this.voiceLastModifyTime;
    }

    public void setVoiceLastModifyTime(String voiceLastModifyTime) {
        this.voiceLastModifyTime = voiceLastModifyTime;
    }

    public String getFaceLastModifyTime() {
        return this.faceLastModifyTime;
    }

    public void setFaceLastModifyTime(String faceLastModifyTime) {
        this.faceLastModifyTime = faceLastModifyTime;
    }

    public boolean getIsNoTrace() {
        return this.isNoTrace;
    }

    public void setIsNoTrace(boolean isNoTrace) {
        this.isNoTrace = isNoTrace;
    }

    public int getGestureErrorTimes() {
        return this.gestureErrorTimes;
    }

    public void setGestureErrorTimes(int gestureErrorTimes) {
        this.gestureErrorTimes = gestureErrorTimes;
    }

    public String getGestureLockTimes() {
        return this.gestureLockTimes;
    }

    public void setGestureLockTimes(String gestureLockTimes) {
        this.gestureLockTimes = gestureLockTimes;
    }

    public boolean getIsSetGesture() {
        return this.isSetGesture;
    }

    public void setIsSetGesture(boolean isSetGesture) {
        this.isSetGesture = isSetGesture;
    }

    public boolean getIsSetVoice() {
        return this.isSetVoice;
    }

    public void setIsSetVoice(boolean isSetVoice) {
        this.isSetVoice = isSetVoice;
    }

    public boolean getIsSetFace() {
        return this.isSetFace;
    }

    public void setIsSetFace(boolean isSetFace) {
        this.isSetFace = isSetFace;
    }

    public boolean getIsCheckEye() {
        return this.isCheckEye;
    }

    public void setIsCheckEye(boolean isCheckEye) {
        this.isCheckEye = isCheckEye;
    }

    public boolean getIsCheckMouth() {
        return this.isCheckMouth;
    }

    public void setIsCheckMouth(boolean isCheckMouth) {
        this.isCheckMouth = isCheckMouth;
    }

    public boolean getIsCheckHead() {
        return this.isCheckHead;
    }

    public void setIsCheckHead(boolean isCheckHead) {
        this.isCheckHead = isCheckHead;
    }

    public boolean getIsFaceLivingRandom() {
        return this.isFaceLivingRandom;
    }

    public void setIsFaceLivingRandom(boolean isFaceLivingRandom) {
        this.isFaceLivingRandom = isFaceLivingRandom;
    }

    public boolean getIsRealAuthName() {
        return this.isRealAuthName;
    }

    public void setIsRealAuthName(boolean isRealAuthName) {
        this.isRealAuthName = isRealAuthName;
    }
}
