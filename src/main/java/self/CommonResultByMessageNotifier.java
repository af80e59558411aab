/*
 * Reports a raw reply's message and code, or an error's code and message, to a
 * CommonResultByMessageListener. When the listener is null both paths do nothing.
 */
package self;

import com.garvotor.epassself.callback.CommonResultByMessageListener;

public class CommonResultByMessageNotifier implements SelfServiceClient.RawResponseCallback {
    public final SelfServiceClient client;
    public final CommonResultByMessageListener listener;

    public CommonResultByMessageNotifier(SelfServiceClient client, CommonResultByMessageListener listener) {
        this.client = client;
        this.listener = listener;
    }

    /**
     * No part of the body is passed on. success wants message before code, while error wants code
     * before message.
     */
    @Override
    public void onResult(Object body, String message, String code) {
        if (listener != null) {
            listener.success(message, code);
        }
    }

    @Override
    public void onError(String code, String msg) {
        if (listener != null) {
            listener.error(code, msg);
        }
    }
}
