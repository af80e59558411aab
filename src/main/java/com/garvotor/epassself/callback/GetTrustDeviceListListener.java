/*
 * Delivers trusted-device rows alone, or an error code and message; EpassSelfSDK.getTrustDevices
 * uses this listener.
 */
package com.garvotor.epassself.callback;

import com.garvotor.epassself.bean.GetTrustDeviceResponse;

import java.util.List;

public interface GetTrustDeviceListListener {

    void success(List<GetTrustDeviceResponse.RowsBean> result);

    void error(String code, String msg);
}
