/*
 * Relays the outcome of EpassWorkClient.verifyJwt to the caller's listener unchanged, both the
 * success payload and the error code and message. With a null listener, both callbacks are
 * ignored.
 */
package work;

import com.garvotor.epasswork.callback.RequestListener;

public class VerifyJwtListener implements RequestListener {
    public final EpassWorkClient client;
    public final RequestListener listener;

    public VerifyJwtListener(EpassWorkClient client, RequestListener listener) {
        this.client = client;
        this.listener = listener;
    }
    @Override
    public void onSuccess(Object data) {
        if(listener!=null){
            listener.onSuccess(data);
        }
    }

    @Override
    public void onCodeError(String code, String msg) {
        if(listener!=null){
            listener.onCodeError(code,msg);
        }
    }
}
