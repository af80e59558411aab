/*
 * Adapts AuthCallBack to an AuxAuthCallBack. Success is forwarded as auxAuthSuccess without the
 * auth lists, errors pass on their code and message, and device-binding requests are dropped. A
 * null aux callback makes every event a no-op.
 */
package auth;

import com.garvotor.eaccount3.callback.AuthCallBack;
import com.garvotor.eaccount3.callback.AuxAuthCallBack;

public class AuxAuthCallBackAdapter implements AuthCallBack {
    public final FaceAuthHelper authHost;
    public final AuxAuthCallBack auxCallBack;

    public AuxAuthCallBackAdapter(FaceAuthHelper host, AuxAuthCallBack cb) {
        this.authHost = host;
        this.auxCallBack = cb;
    }

    @Override
    public void doAuthSuccess(String authList, String authedList) {
        if (auxCallBack != null) auxCallBack.auxAuthSuccess();
    }

    @Override
    public void needBindDevice(String authType) {
    }

    @Override
    public void error(String errorCode, String errorMsg) {
        if (auxCallBack != null) auxCallBack.error(errorCode, errorMsg);

    }
}
