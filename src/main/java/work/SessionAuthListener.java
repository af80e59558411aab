package work;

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
        if(listener!=null){
            listener.onSuccess(data);
        }
    }
}
