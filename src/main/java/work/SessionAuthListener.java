/*
 * Adapts the session-authenticate GET result for the caller. The response text is parsed as a
 * GetEncryptStringResponse, and only its encrypted string field reaches the listener. Errors pass
 * through unchanged.
 */
package work;

import com.alibaba.fastjson.JSON;
import com.garvotor.epassbase.bean.GetEncryptStringResponse;
import com.garvotor.epasswork.callback.RequestListener;

public class SessionAuthListener implements RequestListener {
    public final EpassWorkClient client;
    public final RequestListener listener;

    public SessionAuthListener(EpassWorkClient client, RequestListener listener) {
        this.client = client;
        this.listener = listener;
    }
    @Override
    public void onCodeError(String code, String msg) {
        if(listener!=null){
            listener.onCodeError(code,msg);
        }
    }

    @Override
    public void onSuccess(Object data) {
        // data must be non-null JSON text, because it is parsed even when listener is null.
        GetEncryptStringResponse s = JSON.parseObject(data.toString(),GetEncryptStringResponse.class);

        if(listener!=null){
            listener.onSuccess(s.getEncryptedString());
        }
    }
}
