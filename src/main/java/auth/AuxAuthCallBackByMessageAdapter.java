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
    public void doAuthSuccess(String authList, String authedList, String nextAuthType, String nextBindAuthType) {
        if (auxCallBack != null) auxCallBack.auxAuthSuccess(nextAuthType, nextBindAuthType);
    }

    @Override
    public void needBindDevice(String authType, String code, String msg) {

    }

    @Override
    public void error(String errorCode, String errorMsg) {

        if (auxCallBack != null) auxCallBack.error(errorCode, errorMsg);

    }
}
