/*
 * Parses a successful reply into a GetTrustDeviceResponse and gives its rows to a
 * GetTrustDeviceListListener. Errors are forwarded unchanged as code and message.
 */
package self;

import com.alibaba.fastjson.JSON;
import com.garvotor.epassself.bean.GetTrustDeviceResponse;
import com.garvotor.epassself.callback.GetTrustDeviceListListener;

public class TrustDeviceListCallback implements SelfServiceClient.ResponseCallback {
    public final SelfServiceClient client;
    public final GetTrustDeviceListListener listener;

    public TrustDeviceListCallback(SelfServiceClient client, GetTrustDeviceListListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onError(String code, String msg) {
        if (listener != null) {
            listener.error(code, msg);
        }
    }

    @Override
    public void onSuccess(Object body) {
        // body must be non-null. If rows comes back null, the listener gets no call of any kind.
        GetTrustDeviceResponse response = JSON.parseObject(body.toString(), GetTrustDeviceResponse.class);
        if (response.getRows() != null && listener != null) {
            listener.success(response.getRows());
        }
    }
}
