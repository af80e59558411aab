/*
 * Passes a successful reply body to a GetUserInfoListener as text, without parsing it, and relays
 * the error code and message. Nothing happens when the listener is null.
 */
package self;

import com.garvotor.epassself.callback.GetUserInfoListener;

public class GetUserInfoCallback implements SelfServiceClient.ResponseCallback {
    public final SelfServiceClient client;
    public final GetUserInfoListener listener;

    public GetUserInfoCallback(SelfServiceClient client, GetUserInfoListener listener) {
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
        if (listener != null) {
            // A null body would fail here, because toString is called on it.
            listener.success(body.toString());
        }
    }
}
