/*
 * The app id and session tag sit under a "data" object, so JSON with those keys at the top level
 * leaves data null.
 */
package com.garvotor.eaccount3.bean;

/**
 * 扫码登录二维码内容
 */
public class EloginResultData {
    public DataBean data;

    public EloginResultData() {
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public String appId;
        /**
         * Filled by key name like appId; either one is null when its key is missing.
         */
        public String epsessionTag;

        public DataBean() {
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getEpsessionTag() {
            return epsessionTag;
        }

        public void setEpsessionTag(String epsessionTag) {
            this.epsessionTag = epsessionTag;
        }
    }
}
