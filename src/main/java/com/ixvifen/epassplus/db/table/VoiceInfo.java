package com.ixvifen.epassplus.db.table;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class VoiceInfo {
    public static final String VOICE_IMPL_SERVER="server";
    public static final String VOICE_IMPL_CLIENT="client";

    public static final String VOICE_RATE_16K="16000";
    public static final String VOICE_RATE_8K="8000";

    public static final String VOICE_BIT_WIDTH_16="16";
    public static final String VOICE_BIT_WIDTH_8="8";

    public static final String VOICE_FILE_WAV="wav";
    public static final String VOICE_FILE_PCM="pcm";

    public static final int VOICE_MIN_ADD_TIMES=1;
    public static final int VOICE_MAX_ADD_TIMES=5;

    public static final String VOICE_VENDOR_EPASS="epass";
    public static final String VOICE_VENDOR_OTHER="other";

    public static final String VOICE_DEFAULT_ADD_TIMES="3";

    @Id
    private Long id;
//    设备侧实现 server  client
    private String voiceImplDevice ;
//    位宽 16 bit  8bit
    private String bitWidth;
//    采样率 16000 8000
    private String samplingRate;
//    录音文件格式 wav pcm
    private String fileFormat;
//    声纹注册次数
    private String registerNum;
//    声纹服务商 "other";"epass";
    private String maintainVoiceVendor;

    public VoiceInfo(Long id, String voiceImplDevice, String bitWidth, String samplingRate, String fileFormat, String registerNum, String maintainVoiceVendor) {
        this.id = id;
        this.voiceImplDevice = voiceImplDevice;
        this.bitWidth = bitWidth;
        this.samplingRate = samplingRate;
        this.fileFormat = fileFormat;
        this.registerNum = registerNum;
        this.maintainVoiceVendor = maintainVoiceVendor;
    }

    public VoiceInfo(String voiceImplDevice, String bitWidth, String samplingRate, String fileFormat, String registerNum, String maintainVoiceVendor) {
        this.voiceImplDevice = voiceImplDevice;
        this.bitWidth = bitWidth;
        this.samplingRate = samplingRate;
        this.fileFormat = fileFormat;
        this.registerNum = registerNum;
        this.maintainVoiceVendor = maintainVoiceVendor;
    }

    @Generated(hash = 1187752627)
    public VoiceInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }



    public String getVoiceImplDevice() {
        return this.voiceImplDevice;
    }

    public void setVoiceImplDevice(String voiceImplDevice) {
        this.voiceImplDevice = voiceImplDevice;
    }

    public String getBitWidth() {
        return this.bitWidth;
    }

    public void setBitWidth(String bitWidth) {
        this.bitWidth = bitWidth;
    }

    public String getSamplingRate() {
        return this.samplingRate;
    }

    public void setSamplingRate(String samplingRate) {
        this.samplingRate = samplingRate;
    }

    public String getFileFormat() {
        return this.fileFormat;
    }

    public void setFileFormat(String fileFormat) {
        this.fileFormat = fileFormat;
    }

    public String getRegisterNum() {
        return this.registerNum;
    }

    public void setRegisterNum(String registerNum) {
        this.registerNum = registerNum;
    }

    public String getMaintainVoiceVendor() {
        return this.maintainVoiceVendor;
    }

    public void setMaintainVoiceVendor(String maintainVoiceVendor) {
        this.maintainVoiceVendor = maintainVoiceVendor;
    }
}
