/*
 * Keeps a Long id and four independent boolean flags as a mutable bean, and each flag has its own
 * getIsHave getter and setIsHave setter. Nothing links the flags to each other or to the id, and
 * the no-arg constructor leaves the id null and every flag false.
 */
package com.ixvifen.epassplus.db.table;

public class AppAuthType {

    private Long id;

    private boolean isHavePwd;

    private boolean isHaveSms;

    private boolean isHaveFace;

    private boolean isHaveVoice;


    /**
     * Flags go in positionally as pwd, sms, face, voice: isSmsable, isFaceable and isVoiceable are
     * stored in isHaveSms, isHaveFace and isHaveVoice.
     */
    public AppAuthType(Long id, boolean isHavePwd, boolean isSmsable, boolean isFaceable, boolean isVoiceable) {
        this.id = id;
        this.isHavePwd = isHavePwd;
        this.isHaveSms = isSmsable;
        this.isHaveFace = isFaceable;
        this.isHaveVoice = isVoiceable;
    }

    public AppAuthType() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getIsHavePwd() {
        return isHavePwd;
    }

    public void setIsHavePwd(boolean havePwd) {
        isHavePwd = havePwd;
    }

    public boolean getIsHaveSms() {
        return isHaveSms;
    }

    public void setIsHaveSms(boolean haveSms) {
        isHaveSms = haveSms;
    }

    public boolean getIsHaveFace() {
        return isHaveFace;
    }

    public void setIsHaveFace(boolean haveFace) {
        isHaveFace = haveFace;
    }

    public boolean getIsHaveVoice() {
        return isHaveVoice;
    }

    public void setIsHaveVoice(boolean haveVoice) {
        isHaveVoice = haveVoice;
    }
}
