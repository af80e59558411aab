/*
 * Adapts an AuthCallBackByMessage to an AuxAuthCallBackByMessage. On success only the message and
 * code are forwarded, errors pass through unchanged, and device-binding requests are ignored; a
 * null callBack silently drops every event.
 */
package auth;

import com.garvotor.eaccount3.callback.AuthCallBackByMessage;
import com.garvotor.eaccount3.callback.AuxAuthCallBackByMessage;

public class AuthCallBackByMessageAdapter implements AuthCallBackByMessage {

    public final AuthRequestHandler handler;
    public final AuxAuthCallBackByMessage callBack;

    public AuthCallBackByMessageAdapter(AuthRequestHandler handler, AuxAuthCallBackByMessage callBack) {
        this.handler = handler;
        this.callBack = callBack;
    }

    @Override
    public void doAuthSuccess(String authList, String authedList,String message,String code) {
        if (callBack != null) {
            // The authList and authedList arguments are dropped, so only message and code reach
            // the caller.
            callBack.auxAuthSuccess(message,code);
        }
    }

    @Override
    public void needBindDevice(String authType, String message, String code) {

    }

    @Override
    public void error(String code, String failInfo) {
        // 将错误转发给上层回调
        if (callBack != null) {
            callBack.error(code, failInfo);
        }
    }


}
