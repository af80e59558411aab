/*
 * Parses a raw reply body as a JSON array of ViewTokenResponse and gives the list, message and
 * code to the listener's getSessions. Errors go to its error method.
 */
package self;

import com.alibaba.fastjson.JSON;
import com.garvotor.epassself.bean.ViewTokenResponse;
import com.garvotor.epassself.callback.GetViewTokenByMessageListener;

import java.util.List;

public class ViewTokenByMessageCallback implements SelfServiceClient.RawResponseCallback {
    public final SelfServiceClient client;
    public final GetViewTokenByMessageListener listener;

    public ViewTokenByMessageCallback(SelfServiceClient client, GetViewTokenByMessageListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onResult(Object body, String message, String code) {
        // If parsing yields null, the listener gets no call at all, neither getSessions nor error.
        // body must be non-null because toString is called on it.
        List<ViewTokenResponse> sessions = JSON.parseArray(body.toString(), ViewTokenResponse.class);
        if (sessions != null && listener != null) {
            listener.getSessions(sessions, message, code);
        }
    }

    @Override
    public void onError(String code, String msg) {
        if (listener != null) {
            listener.error(code, msg);
        }
    }
}
