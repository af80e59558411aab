/*
 * Adapts an AuthCallBack to an AuxAuthCallBack. A success is reported as auxAuthSuccess with the
 * token and user id dropped, errors pass through unchanged, and device-binding requests are
 * ignored.
 */
package auth;

import com.garvotor.eaccount3.callback.AuthCallBack;
import com.garvotor.eaccount3.callback.AuxAuthCallBack;

public class AuthCallBackAdapter implements AuthCallBack {

    public final AuthRequestHandler handler;
    public final AuxAuthCallBack callBack;

    public AuthCallBackAdapter(AuthRequestHandler handler, AuxAuthCallBack callBack) {
        this.handler = handler;
        this.callBack = callBack;
    }

    @Override
    public void doAuthSuccess(String thirdToken, String thirdUserId) {
        // A null callBack is allowed, and the outcome is then discarded.
        if (callBack != null) {
            callBack.auxAuthSuccess();
        }
    }

    @Override
    public void needBindDevice(String userId) {

    }

    @Override
    public void error(String code, String failInfo) {
        // 将错误转发给上层回调
        if (callBack != null) {
            callBack.error(code, failInfo);
        }
    }


}
