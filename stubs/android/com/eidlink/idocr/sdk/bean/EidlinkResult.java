// Stands in for eidlink's EidlinkResult: the outcome of reading an ID card; reqId names the reading
// at the identity server.
package com.eidlink.idocr.sdk.bean;

import java.io.Serializable;

public class EidlinkResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private String reqId;

    public EidlinkResult(String reqId) {
        this.reqId = reqId;
    }

    public String getReqId() {
        return reqId;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    @Override
    public String toString() {
        return "EidlinkResult{reqId='" + reqId + "'}";
    }
}
