/*
 * Passes the sub-account list result of EpassWorkClient.getChildUsers to the caller's listener as
 * received. When that listener is null, both callbacks do nothing.
 */
package work;

import com.garvotor.epasswork.callback.RequestListener;

public class SubAccountListener implements RequestListener {

    public final EpassWorkClient client;
    public final RequestListener listener;

    public SubAccountListener(EpassWorkClient client, RequestListener listener) {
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
