/*
 * Hands a raw reply to a GetUserInfoByMessageListener as the body's text plus message and code,
 * and relays errors as code then message. A null listener silences both.
 */
package self;

import com.garvotor.epassself.callback.GetUserInfoByMessageListener;

public class GetUserInfoByMessageCallback implements SelfServiceClient.RawResponseCallback {
    public final SelfServiceClient client;
    public final GetUserInfoByMessageListener listener;

    public GetUserInfoByMessageCallback(SelfServiceClient client, GetUserInfoByMessageListener listener) {
        this.client = client;
        this.listener = listener;
    }

    /**
     * Passes the body's string form, unparsed, with the message and code unchanged.
     */
    @Override
    public void onResult(Object body, String message, String code) {
        // body must be non-null here, because toString is called on it whenever a listener is set.
        if (listener != null) {
            listener.success(body.toString(), message, code);
        }
    }

    @Override
    public void onError(String code, String msg) {
        if (listener != null) {
            listener.error(code, msg);
        }
    }
}
