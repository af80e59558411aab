/*
 * Receives the encrypt-string response, parses its text as JSON into a GetEncryptStringResponse,
 * and hands only the encrypted string to the caller. Errors pass straight through.
 */
package work;

import com.alibaba.fastjson.JSON;
import com.garvotor.epassbase.bean.GetEncryptStringResponse;
import com.garvotor.epasswork.callback.RequestListener;

public class EncryptStringListener implements RequestListener {
    public final EpassWorkClient client;
    public final RequestListener listener;

    public EncryptStringListener(EpassWorkClient client, RequestListener listener) {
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
        // Parsing happens before the null-listener check, so data must be non-null JSON text even
        // when no listener is set.
        GetEncryptStringResponse s = JSON.parseObject(data.toString(),GetEncryptStringResponse.class);

        if(listener!=null){
            listener.onSuccess(s.getEncryptedString());
        }
    }
}
