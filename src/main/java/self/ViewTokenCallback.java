/*
 * Parses a successful reply body as a JSON array of ViewTokenResponse and passes the list to a
 * GetViewTokenListener's getSessions. Errors go through as code and message.
 */
package self;

import com.alibaba.fastjson.JSON;
import com.garvotor.epassself.bean.ViewTokenResponse;
import com.garvotor.epassself.callback.GetViewTokenListener;

import java.util.List;

public class ViewTokenCallback implements SelfServiceClient.ResponseCallback {
    public final SelfServiceClient client;
    public final GetViewTokenListener listener;

    public ViewTokenCallback(SelfServiceClient client, GetViewTokenListener listener) {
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
        // body must be non-null. A null parse result makes the listener receive nothing, not even
        // an error.
        List<ViewTokenResponse> session = JSON.parseArray(body.toString(), ViewTokenResponse.class);
        if (session != null && listener != null) {
            listener.getSessions(session);
        }
    }
}
