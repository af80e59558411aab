/*
 * Delivers trusted-device rows together with the reply's message and code, or else an error code
 * and message.
 */
package com.garvotor.epassself.callback;

import com.garvotor.epassself.bean.GetTrustDeviceResponse;

import java.util.List;

public interface GetTrustDeviceListByMessageListener {

    void success(List<GetTrustDeviceResponse.RowsBean> result, String message, String code);

    void error(String code, String msg);
}
