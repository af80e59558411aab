/*
 * Relays the result of the AM token request made by EpassWorkClient.getAmToken to the caller's
 * listener unchanged. If that listener is null, both callbacks do nothing.
 */
package work;

import com.garvotor.epasswork.callback.RequestListener;

public class AmTokenListener implements RequestListener {

    public final EpassWorkClient client;
    public final RequestListener listener;

    public AmTokenListener(EpassWorkClient client, RequestListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onCodeError(String code, String msg) {

        if(listener!=null)
            listener.onCodeError(code,msg);
    }

    @Override
    public void onSuccess(Object data) {

        if(listener!=null)
            listener.onSuccess(data);
    }
}
