/*
 * Adapts AuthCallBackByMessage to an AuxAuthCallBackByMessage. Success forwards only the server's
 * message and code, dropping the auth lists, and errors pass on their code and message.
 * Device-binding requests are ignored, and a null aux callback makes every event a no-op.
 */
package auth;

import com.garvotor.eaccount3.callback.AuthCallBackByMessage;
import com.garvotor.eaccount3.callback.AuxAuthCallBackByMessage;

public class AuxAuthCallBackByMessageAdapter implements AuthCallBackByMessage {
    public final FaceAuthHelper authHost;
    public final AuxAuthCallBackByMessage auxCallBack;

    public AuxAuthCallBackByMessageAdapter(FaceAuthHelper host, AuxAuthCallBackByMessage cb) {
        this.authHost = host;
        this.auxCallBack = cb;
    }

    @Override
    public void doAuthSuccess(String authList, String authedList, String message, String code) {
        if (auxCallBack != null) auxCallBack.auxAuthSuccess(message, code);
    }

    @Override
    public void needBindDevice(String authType, String message, String code) {

    }

    @Override
    public void error(String errorCode, String errorMsg) {

        if (auxCallBack != null) auxCallBack.error(errorCode, errorMsg);

    }
}
