/*
 * Gesture-password authentication entry points, reached through one shared instance. Most methods
 * read what they need from shared preferences (request session, cached JWT, global auth type,
 * offline user name and stored gesture). They then either answer locally or hand AuthManager2 a
 * password or GestureAuthPara with the type "gesture". Variants differ in the callback interface
 * and the AuthManager2 call they reach: doAuth, doAuthWithMessage, doAuthWithBind, signalAuth,
 * signalAuthWithMessage or doAuthWithEntityId. Missing prerequisites are reported through the
 * callback's error with codes such as "NoJwt", "NoSession" or "-1" instead of being thrown.
 */
package auth;

import android.content.Context;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.garvotor.eaccount3.bean.GestureAuthPara;
import com.garvotor.eaccount3.bean.JwtDecodeData;
import com.garvotor.eaccount3.callback.AuthCallBack;
import com.garvotor.eaccount3.callback.AuthCallBackByMessage;
import com.garvotor.eaccount3.callback.AuthCallByBindBack;
import com.garvotor.eaccount3.callback.AuxAuthCallBack;
import com.garvotor.eaccount3.callback.AuxAuthCallBackByMessage;
import com.garvotor.eaccount3.callback.SingalAuthCallBack;
import com.garvotor.eaccount3.callback.SingalAuthCallBackByMessage;
import com.garvotor.epassbase.sp.SPUtils;

public class AuthManager {
    /**
     * Eagerly created instance returned by getInstance; the class has no other fields, so every
     * call works only from its arguments and shared preferences.
     */
    public static final AuthManager instance = new AuthManager();

    public static AuthManager getInstance() {
        return instance;
    }


    /**
     * 使用session进行认证
     *
     * @param context  上下文
     * @param password 密码
     * @param callBack 回调监听
     */
    public void authWithSession(Context context, String password, AuthCallBack callBack) {
        // The stored request session defaults to an empty string when unset; both branches make
        // the same call, so an empty session reaches authWithSessionToken, which reports
        // NoSession.
        String session = (String) SPUtils.get(context, "bambooclound_request_ep_session", "");
        if (!"".equals(session)) {
            authWithSessionToken(context, session, password, callBack);
        } else {
            session = "";
            authWithSessionToken(context, session, password, callBack);
        }
    }

    /**
     * @param context  上下文
     * @param password 手势密码
     * @param callBack 单机认证回调
     */
    public void authBySignal(Context context, String password, SingalAuthCallBack callBack) {
        // Delegates to authGlobal, which picks between a local gesture comparison and the online
        // signal path.
        authGlobal(context, password, callBack);
    }

    public void authBySignalMessage(Context context, String password, SingalAuthCallBackByMessage callBack) {
        authGlobalMessage(context, password, callBack);
    }

    /**
     * 使用session进行认证
     *
     * @param context  上下文
     * @param password 密码
     * @param callBack 回调监听
     */
    public void authWithSessionMessage(Context context, String password, AuthCallBackByMessage callBack) {
        // Same lookup as authWithSession; an empty session ends in NoSession from
        // authWithSessionTokenMessage.
        String session = (String) SPUtils.get(context, "bambooclound_request_ep_session", "");
        if (!"".equals(session)) {
            authWithSessionTokenMessage(context, session, password, callBack);
        } else {
            session = "";
            authWithSessionTokenMessage(context, session, password, callBack);
        }
    }

    public final String parseSessionToken(String session) {
        // Returns the second colon-separated piece: for "abc:def:ghi" the split gives ["abc",
        // "def", "ghi"] and this returns "def", not "def:ghi"; a session without a colon throws
        // ArrayIndexOutOfBoundsException.
        return session.split(":")[1];
    }

    /**
     * 全局有效的手势密码进行认证
     *
     * @param context  上下文
     * @param password 手势密码
     * @param callBack 单机认证回调
     */
    public final void authGlobal(Context context, String password, SingalAuthCallBack callBack) {
        // Any non-empty auth type other than the online marker selects the offline check against a
        // gesture stored on the device; an empty value or the online marker selects the online
        // path below.
        String authType = (String) SPUtils.get(context, "bambooclound_global_auth_type", "");
        if (!"".equals(authType) && !"global_auth_type_online".equals(authType)) {
            String offlineUserName = (String) SPUtils.get(context, "bambooclound_offline_user_name", "");
            if (!"".equals(offlineUserName)) {
                // Each offline user's gesture is stored under their user name joined to the
                // auth-type key; an unset entry reads as "" and matches only an empty password,
                // and password must be non-null because equals is called on it.
                String current_gesture_password = (String) SPUtils.get(context, offlineUserName + "bambooclound_global_auth_type", "");
                if (password.equals(current_gesture_password)) {
                    if (callBack != null) {
                        // A mismatch is reported as signalAuthSuccess(false), not through error,
                        // which is kept for a missing offline user name.
                        callBack.signalAuthSuccess(true);
                    }
                } else {
                    if (callBack != null) {
                        callBack.signalAuthSuccess(false);
                    }
                }
            } else {
                if (callBack != null) {
                    callBack.error("-1", "没有设置离线用户名");
                }
            }
        } else {
            // The online path is taken only when H5_LOGIN_USK is stored; the result returns
            // through a GestureSignalAuthCallBack wrapping this manager and the caller's callback.
            String usk = (String) SPUtils.get(context, "H5_LOGIN_USK", "");
            if (!"".equals(usk)) {
                String name = (String) SPUtils.get(context, "H5_LOGIN_NAME", "");
                GestureAuthPara.UserInfoBean userInfo = new GestureAuthPara.UserInfoBean(name, name, "");
                GestureAuthPara gestureAuthPara = new GestureAuthPara(userInfo, password);
                AuthManager2.getInstance().signalAuth(context, password, "gesture", false, new GestureSignalAuthCallBack(this, callBack));
            } else {
                // callBack is dereferenced without a null check, so it is required on this path.
                callBack.error("NoJwt", "当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            }
        }
    }

    /**
     * 认证后绑定设备
     *
     * @param context  上下文
     * @param password 密码
     * @param callBack 回调监听
     */
    public void authWithSessionBind(Context context, String password, AuthCallByBindBack callBack) {
        // Same session lookup as authWithSession, ending in the bind variant.
        String session = (String) SPUtils.get(context, "bambooclound_request_ep_session", "");
        if (!"".equals(session)) {
            authWithSessionTokenBind(context, session, password, callBack);
        } else {
            session = "";
            authWithSessionTokenBind(context, session, password, callBack);
        }
    }

    /**
     * 解析jwt中的载荷数据
     *
     * @param jwt jwt令牌
     */
    public final JwtDecodeData decodeJwt(String jwt) {
        // Only the middle of the three dot-separated parts is Base64URL-decoded and parsed into
        // JwtDecodeData; for "h.p.s" only "p" is decoded, and a string without a dot throws
        // ArrayIndexOutOfBoundsException.
        String[] split = jwt.split("\\.");
        return JSON.parseObject(new String(Base64.decode(split[1], Base64.URL_SAFE)), JwtDecodeData.class);
    }

    /**
     * 使用缓存的jwt进行辅助手势认证
     *
     * @param context  上下文
     * @param password 手势密码
     * @param callBack 辅助认证回调
     */
    public void auxAuth(Context context, String password, AuxAuthCallBack callBack) {
        // Requires a cached JWT; its user id fills both name fields of the gesture user info, the
        // session argument is empty, and the reply returns through a GestureAuxAuthCallBack
        // wrapping this manager and the caller's callback.
        String jwt = (String) SPUtils.get(context, "bambooclound_jwt", "");
        if (!"".equals(jwt)) {
            String userId = decodeJwt(jwt).getUserid();
            GestureAuthPara.UserInfoBean userInfo = new GestureAuthPara.UserInfoBean(userId, userId, "");
            GestureAuthPara gestureAuthPara = new GestureAuthPara(userInfo, password);
            AuthManager2.getInstance().doAuth(context, gestureAuthPara, "", "gesture", false, new GestureAuxAuthCallBack(this, callBack));
            return;
        }
        // Reached only when no JWT is cached; callBack must be non-null here.
        callBack.error("NoJwt", "当前内部无JWT数据，未登录，需要登录后才能调用此接口");
    }

    /**
     * 使用缓存的jwt进行辅助手势认证
     *
     * @param context  上下文
     * @param password 手势密码
     * @param callBack 辅助认证回调
     */
    public void auxAuthMessage(Context context, String password, AuxAuthCallBackByMessage callBack) {
        // Same as auxAuth, but through doAuthWithMessage and a GestureAuxAuthCallBackByMessage
        // wrapper.
        String jwt = (String) SPUtils.get(context, "bambooclound_jwt", "");
        if (!"".equals(jwt)) {
            String userId = decodeJwt(jwt).getUserid();
            GestureAuthPara.UserInfoBean userInfo = new GestureAuthPara.UserInfoBean(userId, userId, "");
            GestureAuthPara gestureAuthPara = new GestureAuthPara(userInfo, password);
            AuthManager2.getInstance().doAuthWithMessage(context, gestureAuthPara, "", "gesture", false, new GestureAuxAuthCallBackByMessage(this, callBack));
            return;
        }
        callBack.error("NoJwt", "当前内部无JWT数据，未登录，需要登录后才能调用此接口");
    }

    /**
     * 使用缓存的jwt直接认证
     *
     * @param context
     * @param password
     * @param callBack
     */
    public void authWithCachedSession(Context context, String password, AuthCallBack callBack) {
        String jwt = (String) SPUtils.get(context, "bambooclound_jwt", "");
        if (!"".equals(jwt)) {
            String[] split = jwt.split("\\.");
            // The user info is built from the app id and epsession tag that QrAuth.detectQrType
            // last stored, so a login QR code must have been detected first or both are empty
            // strings.
            String decoded = new String(android.util.Base64.decode(split[1], Base64.URL_SAFE));
            JwtDecodeData jwtDecodeData = JSON.parseObject(decoded, JwtDecodeData.class);
            String appId = QrAuth.getInstance().getAppId2();
            String epsessionTag = QrAuth.getInstance().getEpsessionTag2();
            GestureAuthPara.UserInfoBean userInfoBean = new GestureAuthPara.UserInfoBean(appId, appId, "");
            GestureAuthPara gestureAuthPara = new GestureAuthPara(userInfoBean, password, epsessionTag);
            // The caller's callback is passed straight through with no wrapper, unlike auxAuth.
            AuthManager2.getInstance().doAuthWithEntityId(context, gestureAuthPara, appId, epsessionTag, "gesture", callBack);
        } else {
            callBack.error("NoJwt", "当前内部无JWT数据，未登录，需要登录后才能调用此接口");
        }
    }

    public final void authGlobalMessage(Context context, String password, SingalAuthCallBackByMessage callBack) {
        String authType = (String) SPUtils.get(context, "bambooclound_global_auth_type", "");
        // Mirrors authGlobal for message callbacks; the local check reports with empty message and
        // code strings.
        if (!"".equals(authType) && !"global_auth_type_online".equals(authType)) {
            String offlineUserName = (String) SPUtils.get(context, "bambooclound_offline_user_name", "");
            if (!"".equals(offlineUserName)) {
                String current_gesture_password = (String) SPUtils.get(context, offlineUserName + "bambooclound_global_auth_type", "");
                if (password.equals(current_gesture_password)) {
                    if (callBack != null) {
                        callBack.signalAuthSuccess(true, "", "");
                    }
                } else {
                    if (callBack != null) {
                        callBack.signalAuthSuccess(false, "", "");
                    }
                }
            } else {
                if (callBack != null) {
                    callBack.error("-1", "没有设置离线用户名");
                }
            }
        } else {
            // Unlike authGlobal, the online branch here depends on the cached JWT instead of
            // H5_LOGIN_USK, and the caller's callback goes to signalAuthWithMessage unwrapped.
            String jwt = (String) SPUtils.get(context, "bambooclound_jwt", "");
            if (!"".equals(jwt)) {
                String[] split = jwt.split("\\.");
                String decoded = new String(android.util.Base64.decode(split[1], Base64.URL_SAFE));
                JwtDecodeData jwtDecodeData = JSON.parseObject(decoded, JwtDecodeData.class);
                GestureAuthPara.UserInfoBean userInfo = new GestureAuthPara.UserInfoBean(jwtDecodeData.getUserid(), jwtDecodeData.getUserid(), "");
                GestureAuthPara gestureAuthPara = new GestureAuthPara(userInfo, password);
                AuthManager2.getInstance().signalAuthWithMessage(context, password, "gesture", false, callBack);
            } else {
                callBack.error("NoJwt", "当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            }
        }
    }

    public final void authWithSessionToken(Context context, String session, String password, AuthCallBack callBack) {
        String jwt = (String) SPUtils.get(context, "bambooclound_jwt", "");
        // A null session passes the first equals test but fails the null test, so null and empty
        // both end in the NoSession error.
        if (!"".equals(session) && session != null && !"".equals(session)) {
            // The piece after the first colon becomes the previous session in the parameter
            // object, while the whole session string is also passed to doAuth.
            String previousSession = parseSessionToken(session);
            GestureAuthPara gestureAuthPara = new GestureAuthPara(password, previousSession);
            AuthManager2.getInstance().doAuth(context, gestureAuthPara, session, "gesture", false, callBack);
        } else {
            callBack.error("NoSession", "无Session参数，发生异常");
        }

    }

    public final void authWithSessionTokenMessage(Context context, String session, String password, AuthCallBackByMessage callBack) {
        String jwt = (String) SPUtils.get(context, "bambooclound_jwt", "");
        // Same guard as authWithSessionToken, so null or empty sessions report NoSession.
        if (!"".equals(session) && session != null && !"".equals(session)) {
            String previousSession = parseSessionToken(session);
            GestureAuthPara gestureAuthPara = new GestureAuthPara(password, previousSession);
            AuthManager2.getInstance().doAuthWithMessage(context, gestureAuthPara, session, "gesture", false, callBack);
        } else {
            callBack.error("NoSession", "无Session参数，发生异常");
        }
    }

    public final void authWithSessionTokenBind(Context context, String session, String password, AuthCallByBindBack callBack) {
        String jwt = (String) SPUtils.get(context, "bambooclound_jwt", "");

        // Same guard as authWithSessionToken; the outcome returns through a BindAuthCallBack
        // wrapping this manager and the caller's callback.
        if (!"".equals(session) && session != null && !"".equals(session)) {
            String previousSession = parseSessionToken(session);
            GestureAuthPara gestureAuthPara = new GestureAuthPara(password, previousSession);
            AuthManager2.getInstance().doAuthWithBind(context, gestureAuthPara, session, "gesture", false, new BindAuthCallBack(this, callBack));
        } else {
            callBack.error("NoSession", "无Session参数，发生异常");
        }

    }


}
