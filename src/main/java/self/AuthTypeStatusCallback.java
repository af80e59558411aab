/*
 * Turns a successful reply into four authentication flags for a GetAuthTypeStatusListener and
 * passes the error code and message straight through. A null listener makes both paths do nothing.
 */
package self;

import com.alibaba.fastjson.JSON;
import com.garvotor.epassself.bean.GetAuthStatusResponse;
import com.garvotor.epassself.callback.GetAuthTypeStatusListener;

public class AuthTypeStatusCallback implements SelfServiceClient.ResponseCallback {
    public final SelfServiceClient client;
    public final GetAuthTypeStatusListener listener;

    public AuthTypeStatusCallback(SelfServiceClient client, GetAuthTypeStatusListener listener) {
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
        // The body's string form is parsed even when no listener is set, so body must be non-null.
        // The flags reach success in the order voice, face, gesture, real-user.
        GetAuthStatusResponse response = JSON.parseObject(body.toString(), GetAuthStatusResponse.class);
        if (listener != null) {
            listener.success(response.isVoice(), response.isFace(), response.isGesture(), response.isRealUserAuth());
        }
    }
}
