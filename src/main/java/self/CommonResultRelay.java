/*
 * Relays a ResponseCallback reply to a CommonResultListener as a bare success or a
 * code-and-message error. A null listener turns both into no-ops.
 */
package self;

import com.garvotor.epassself.callback.CommonResultListener;

public class CommonResultRelay implements SelfServiceClient.ResponseCallback {
    public final SelfServiceClient client;
    public final CommonResultListener listener;

    public CommonResultRelay(SelfServiceClient client, CommonResultListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onError(String code, String msg) {
        if (listener != null) {
            listener.error(code, msg);
        }
    }

    /**
     * The body is not read, so every reply reaching here counts as success.
     */
    @Override
    public void onSuccess(Object body) {
        if (listener != null) {
            listener.success();
        }
    }
}
