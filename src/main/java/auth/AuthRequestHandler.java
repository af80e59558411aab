/*
 * Sends voice authentication straight to AuthManager2, with no local step. Each method builds a
 * VoiceAuthPara from this device's id, an identity, the recorded data and the spoken text, then
 * makes the AuthManager2 call that matches its callback type. The identity is empty for first
 * authentication, the id parsed from the stored session for the session calls, and the user id
 * decoded from the stored jwt for the login and aux calls. A failed check reports through
 * callBack.error and returns before any request is made. Aux callbacks are wrapped in adapters so
 * they can use the plain and message auth calls.
 */
package auth;

import android.content.Context;

import com.garvotor.eaccount3.bean.VoiceAuthPara;
import com.garvotor.eaccount3.callback.AuthCallBack;
import com.garvotor.eaccount3.callback.AuthCallBackByMessage;
import com.garvotor.eaccount3.callback.AuthCallByBindBack;
import com.garvotor.eaccount3.callback.AuxAuthCallBack;
import com.garvotor.eaccount3.callback.AuxAuthCallBackByMessage;
import com.garvotor.eaccount3.callback.SingalAuthCallBack;
import com.garvotor.eaccount3.callback.SingalAuthCallBackByMessage;
import com.garvotor.epassbase.api.EpassBaseSDK;
import com.garvotor.epassbase.sp.SPUtils;

/**
 * 声纹认证，认证类型 "voice"。voiceData 为录音数据，content 为朗读的内容。
 * 首次认证按设备号提交；session 方式需已存 "bambooclound_request_ep_session"，否则报 NoSession；
 * jwt 方式需已存 "bambooclound_jwt"，否则报 NoJwt。
 */
public class AuthRequestHandler {
    public static final AuthRequestHandler instance = new AuthRequestHandler();

    public static AuthRequestHandler getInstance() {
        return instance;
    }

    /**
     * 首次声纹认证
     */
    public void voiceAuth(Context context, String voiceData, String content, AuthCallBack callBack) {
        // Nothing is read from storage, so this works before login: the identity field and the
        // session argument are both "".
        VoiceAuthPara para = new VoiceAuthPara(EpassBaseSDK.Builder().getDeviceID(context), "", voiceData, content);
        AuthManager2.getInstance().doAuth(context, para, "", "voice", false, callBack);
    }

    public void voiceAuth(Context context, String voiceData, String content, AuthCallBackByMessage callBack) {
        VoiceAuthPara para = new VoiceAuthPara(EpassBaseSDK.Builder().getDeviceID(context), "", voiceData, content);
        AuthManager2.getInstance().doAuthWithMessage(context, para, "", "voice", false, callBack);
    }

    /**
     * 使用session进行声纹认证
     */
    public void voiceAuthAlt(Context context, String voiceData, String content, AuthCallBack callBack) {
        String session = (String) SPUtils.get(context, "bambooclound_request_ep_session", "");
        // The default "" means a missing key and a stored empty string both end as NoSession, with
        // nothing sent.
        if ("".equals(session)) {
            callBack.error("NoSession", "无Session参数，发生异常");
            return;
        }
        // The session is sent twice: parsed into the para's identity by sessionPara, and as the
        // raw string argument.
        AuthManager2.getInstance().doAuth(context, sessionPara(context, session, voiceData, content), session, "voice", false, callBack);
    }

    public void voiceAuthAlt(Context context, String voiceData, String content, AuthCallBackByMessage callBack) {
        String session = (String) SPUtils.get(context, "bambooclound_request_ep_session", "");
        if ("".equals(session)) {
            callBack.error("NoSession", "无Session参数，发生异常");
            return;
        }
        // Same as the overload above, but with the message callback and doAuthWithMessage.
        AuthManager2.getInstance().doAuthWithMessage(context, sessionPara(context, session, voiceData, content), session, "voice", false, callBack);
    }

    /**
     * 使用session进行声纹认证（绑定设备回调）
     */
    public void voiceBind(Context context, String voiceData, String content, AuthCallByBindBack callBack) {
        String session = (String) SPUtils.get(context, "bambooclound_request_ep_session", "");
        if ("".equals(session)) {
            callBack.error("NoSession", "无Session参数，发生异常");
            return;
        }
        // Same session check and para as voiceAuthAlt, sent through doAuthWithBind.
        AuthManager2.getInstance().doAuthWithBind(context, sessionPara(context, session, voiceData, content), session, "voice", false, callBack);
    }

    /**
     * 扫码登录：使用扫码得到的应用及会话标识进行声纹认证
     */
    public void voiceLogin(Context context, String voiceData, AuthCallBack callBack) {
        // The para gets "" as content, since this method takes no spoken text.
        VoiceAuthPara para = jwtPara(context, voiceData, "");
        if (para == null) {
            callBack.error("NoJwt", "当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }
        // The app id and session tag are whatever QrAuth holds when this method is called.
        AuthManager2.getInstance().doAuthWithEntityId(context, para, QrAuth.getInstance().getAppId2(),
                QrAuth.getInstance().getEpsessionTag2(), "voice", callBack);
    }

    /**
     * 使用缓存的jwt进行辅助声纹认证
     */
    public void voiceAux(Context context, String voiceData, String content, AuxAuthCallBack callBack) {
        VoiceAuthPara para = jwtPara(context, voiceData, content);
        if (para == null) {
            callBack.error("NoJwt", "当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }
        // The AuxAuthCallBack is wrapped in an AuthCallBackAdapter because doAuth takes an
        // AuthCallBack.
        AuthManager2.getInstance().doAuth(context, para, "", "voice", false, new AuthCallBackAdapter(this, callBack));
    }

    public void voiceAux(Context context, String voiceData, String content, AuxAuthCallBackByMessage callBack) {
        VoiceAuthPara para = jwtPara(context, voiceData, content);
        if (para == null) {
            callBack.error("NoJwt", "当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }
        AuthManager2.getInstance().doAuthWithMessage(context, para, "", "voice", false, new AuthCallBackByMessageAdapter(this, callBack));
    }

    /**
     * 单因子声纹认证，需已登录
     */
    public void voiceSignal(Context context, String voiceData, String content, SingalAuthCallBack callBack) {
        // Only the presence of a jwt is checked here; it is not decoded, and content is not passed
        // on.
        if ("".equals(SPUtils.get(context, "bambooclound_jwt", ""))) {
            callBack.error("NoJwt", "当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }
        // voiceData goes as the auth data itself, not inside a VoiceAuthPara.
        AuthManager2.getInstance().signalAuth(context, voiceData, "voice", false, callBack);
    }

    public void voiceSignal(Context context, String voiceData, String content, SingalAuthCallBackByMessage callBack) {
        if ("".equals(SPUtils.get(context, "bambooclound_jwt", ""))) {
            callBack.error("NoJwt", "当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }
        AuthManager2.getInstance().signalAuthWithMessage(context, voiceData, "voice", false, callBack);
    }

    public final VoiceAuthPara sessionPara(Context context, String session, String voiceData, String content) {
        // The identity slot holds the id that FaceAuthHelper parses from the session string.
        return new VoiceAuthPara(EpassBaseSDK.Builder().getDeviceID(context), FaceAuthHelper.getInstance().parseSessionId(session), voiceData, content);
    }

    /**
     * 由缓存的jwt取用户，无jwt时返回null
     */
    public final VoiceAuthPara jwtPara(Context context, String voiceData, String content) {
        // Returns null for an empty or missing jwt, which the callers turn into NoJwt.
        String jwt = (String) SPUtils.get(context, "bambooclound_jwt", "");
        if ("".equals(jwt)) {
            return null;
        }
        // The user id from the decoded token is paired with this device's id and the given voice
        // data and text.
        String userId = AuthManager2.getInstance().decodeJwt(jwt).getUserid();
        return new VoiceAuthPara(EpassBaseSDK.Builder().getDeviceID(context), userId, voiceData, content);
    }
}
