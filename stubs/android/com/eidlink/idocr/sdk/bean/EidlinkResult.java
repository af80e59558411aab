// Stands in for eidlink's EidlinkResult.
package com.eidlink.idocr.sdk.bean;

import java.io.Serializable;

/**
 * The outcome of reading an ID card; reqId names the reading at the identity server.
 */
public class EidlinkResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private String reqId;

    public EidlinkResult(String reqId) {
        this.reqId = reqId;
    }

    public String getReqId() {
        return reqId;
    }

    @Override
    public String toString() {
        return "EidlinkResult{reqId='" + reqId + "'}";
    }
}
