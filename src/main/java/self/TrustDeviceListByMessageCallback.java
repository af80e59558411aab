/*
 * Parses a raw reply into a GetTrustDeviceResponse and hands its rows, with message and code, to a
 * GetTrustDeviceListByMessageListener. Errors pass through as code and message.
 */
package self;

import com.alibaba.fastjson.JSON;
import com.garvotor.epassself.bean.GetTrustDeviceResponse;
import com.garvotor.epassself.callback.GetTrustDeviceListByMessageListener;

public class TrustDeviceListByMessageCallback implements SelfServiceClient.RawResponseCallback {
    public final SelfServiceClient client;
    public final GetTrustDeviceListByMessageListener listener;

    public TrustDeviceListByMessageCallback(SelfServiceClient client, GetTrustDeviceListByMessageListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onResult(Object body, String message, String code) {
        // Parsing runs before the listener check. A reply whose rows are null triggers neither
        // success nor error, so the listener hears nothing.
        GetTrustDeviceResponse response = JSON.parseObject(body.toString(), GetTrustDeviceResponse.class);
        if (response.getRows() != null && listener != null) {
            listener.success(response.getRows(), message, code);
        }
    }

    @Override
    public void onError(String code, String msg) {
        if (listener != null) {
            listener.error(code, msg);
        }
    }
}
