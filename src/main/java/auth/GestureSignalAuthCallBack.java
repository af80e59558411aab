/*
 * Passes the single-factor gesture result and errors unchanged to the wrapped callback; with a
 * null callback, both are dropped.
 */
package auth;

import com.garvotor.eaccount3.callback.SingalAuthCallBack;

/**
 * 手势单因子认证结果转发给调用方
 */
public class GestureSignalAuthCallBack implements SingalAuthCallBack {
    public final AuthManager manager;
    public final SingalAuthCallBack callBack;

    public GestureSignalAuthCallBack(AuthManager manager, SingalAuthCallBack callBack) {
        this.manager = manager;
        this.callBack = callBack;
    }

    @Override
    public void signalAuthSuccess(boolean result) {
        // The result is forwarded as given, true or false, without any check here.
        if (callBack != null) callBack.signalAuthSuccess(result);
    }

    @Override
    public void error(String code, String msg) {
        if (callBack != null) callBack.error(code, msg);
    }
}
