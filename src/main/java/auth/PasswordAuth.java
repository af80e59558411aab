/*
 * Username and password authentication. Each method builds a PasswordAuthPara and hands it to
 * AuthManager2 with the type "pwd" and false as the flag. The call used depends on the callback
 * type: doAuth, doAuthWithMessage, doAuthWithBind or signalAuth. The first three pass the stored
 * request session, or an empty string when none is stored, while the signal variant passes no
 * session.
 */
package auth;

import android.content.Context;

import com.garvotor.eaccount3.bean.PasswordAuthPara;
import com.garvotor.eaccount3.callback.AuthCallBack;
import com.garvotor.eaccount3.callback.AuthCallBackByMessage;
import com.garvotor.eaccount3.callback.AuthCallByBindBack;
import com.garvotor.eaccount3.callback.SingalAuthCallBack;
import com.garvotor.epassbase.sp.SPUtils;

public class PasswordAuth {
    /**
     * Eagerly created shared instance; the class has no other state.
     */
    public static final PasswordAuth instance = new PasswordAuth();

    public static PasswordAuth getInstance() {
        return instance;
    }

    /**
     * 用户名密码认证
     *
     * @param context
     * @param userName
     * @param password
     * @param callBack
     */
    public void passwordAuth(Context context, String userName, String password, AuthCallBack callBack) {
        String request_ep_session = (String) SPUtils.get(context, "bambooclound_request_ep_session", "");
        // Both branches leave the value as read, so the result is simply the stored session or the
        // empty default.
        if (!"".equals(request_ep_session)) {
            request_ep_session = request_ep_session;
        } else {
            request_ep_session = "";
        }
        // The third PasswordAuthPara argument is an empty string in every method of this class.
        PasswordAuthPara passwordAuthPara = new PasswordAuthPara(userName, password, "");
        AuthManager2.getInstance().doAuth(context, passwordAuthPara, request_ep_session, "pwd", false, callBack);

    }

    /**
     * 用户名密码认证
     *
     * @param context
     * @param userName
     * @param password
     * @param callBack
     */
    public void passwordAuthMessage(Context context, String userName, String password, AuthCallBackByMessage callBack) {
        String request_ep_session = (String) SPUtils.get(context, "bambooclound_request_ep_session", "");
        if (!"".equals(request_ep_session)) {
            request_ep_session = request_ep_session;
        } else {
            request_ep_session = "";
        }
        PasswordAuthPara passwordAuthPara = new PasswordAuthPara(userName, password, "");
        // Identical to passwordAuth except that the message-style callback goes to
        // doAuthWithMessage.
        AuthManager2.getInstance().doAuthWithMessage(context, passwordAuthPara, request_ep_session, "pwd", false, callBack);

    }


    public void passwordAuthBind(Context context,String userName, String password, AuthCallByBindBack callBack) {
        String request_ep_session = (String) SPUtils.get(context, "bambooclound_request_ep_session", "");
        if (!"".equals(request_ep_session)) {
            request_ep_session = request_ep_session;
        } else {
            request_ep_session = "";
        }
        PasswordAuthPara passwordAuthPara = new PasswordAuthPara(userName, password, "");
        // Bind variant: same session handling, with the caller's callback passed unwrapped to
        // doAuthWithBind.
        AuthManager2.getInstance().doAuthWithBind(context, passwordAuthPara, request_ep_session, "pwd", false, callBack);
    }

    public void passwordAuthSignal(Context context, String userName, String password, SingalAuthCallBack callBack) {
        PasswordAuthPara passwordAuthPara = new PasswordAuthPara(userName, password, "");
        // signalAuth receives the raw password and the "pwd" type, with no session argument.
        AuthManager2.getInstance().signalAuth(context, password, "pwd", false, callBack);
    }

}
