/*
 * Two-level bean: the outer object holds only a DataBean, so the QR payload's session tag and app
 * id are read as getData().getEpsessionTag() and getData().getAppId(). getData() returns null when
 * no data object was set.
 */
package com.ixvifen.epassplus.mvp.model.entity;

/**
 * 扫码登录二维码内容
 */
public class EloginQrData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String epsessionTag;
        private String appId;

        public String getEpsessionTag() {
            return epsessionTag;
        }

        public void setEpsessionTag(String epsessionTag) {
            this.epsessionTag = epsessionTag;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }
    }
}
