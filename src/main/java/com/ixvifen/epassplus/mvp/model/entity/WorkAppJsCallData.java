/*
 * Holds four values: an Android protocol string, an iOS protocol string, a download address and a
 * nested parameter bean. The nested ParamBean carries a code and a state string. The outer object
 * keeps that bean by reference, so changes made to it after setParam show up here.
 */
package com.ixvifen.epassplus.mvp.model.entity;

public class WorkAppJsCallData {

    private String androidProtocol;
    private ParamBean param;
    private String iosProtocol;
    /**
     * The field and its accessors use the spelling downdloadAddr, and code that reads or maps it
     * by name must use that exact spelling.
     */
    private String downdloadAddr;

    public String getAndroidProtocol() {
        return androidProtocol;
    }

    public void setAndroidProtocol(String androidProtocol) {
        this.androidProtocol = androidProtocol;
    }

    public ParamBean getParam() {
        return param;
    }

    public void setParam(ParamBean param) {
        this.param = param;
    }

    public String getIosProtocol() {
        return iosProtocol;
    }

    public void setIosProtocol(String iosProtocol) {
        this.iosProtocol = iosProtocol;
    }

    public String getDowndloadAddr() {
        return downdloadAddr;
    }

    public void setDowndloadAddr(String downdloadAddr) {
        this.downdloadAddr = downdloadAddr;
    }

    /**
     * Both fields are Strings that start null, and this class does not check either value.
     */
    public static class ParamBean {

        private String code;
        private String state;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
