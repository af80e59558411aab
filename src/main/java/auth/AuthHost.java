/*
 * Runs fingerprint authentication in two stages: startFinger checks for a sensor and enrolled
 * fingers and then opens local recognition. In the FingerStep subclasses here, the server step
 * through AuthManager2 with type "fr" runs only from onAuthSucceeded. Identity comes from one of
 * two values stored through SPUtils: "bambooclound_jwt" for the aux and scan-login calls, and
 * "bambooclound_request_ep_session" for the link calls. A missing value stops the flow before any
 * dialog opens. Storage, device and recognition failures all reach the caller through error(code,
 * message), and the signalAuth overloads stop after local recognition.
 */
package auth;

import android.app.Activity;
import android.content.Context;

import com.garvotor.eaccount3.bean.FingerAuthPara;
import com.garvotor.eaccount3.callback.AuthCallBack;
import com.garvotor.eaccount3.callback.AuthCallBackByMessage;
import com.garvotor.eaccount3.callback.AuthCallByBindBack;
import com.garvotor.eaccount3.callback.AuxAuthCallBack;
import com.garvotor.eaccount3.callback.AuxAuthCallBackByMessage;
import com.garvotor.eaccount3.callback.SingalAuthCallBack;
import com.garvotor.eaccount3.callback.SingalAuthCallBackByMessage;
import com.garvotor.epassbase.R;
import com.garvotor.epassbase.api.EpassBaseSDK;
import com.garvotor.epassbase.sp.SPUtils;

import java.util.function.BiConsumer;

import da.FingerDialogCallback;

/**
 * 指纹认证：先在本机识别指纹（context 须为 Activity），识别成功后再以认证类型 "fr" 提交服务端。
 * 单因子认证只做本机识别。
 */
public class AuthHost {
    /**
     * One shared instance; the class has no instance fields, so this and getInstance give the same
     * stateless object.
     */
    public static final AuthHost instance = new AuthHost();

    public static AuthHost getInstance() {
        return instance;
    }

    /**
     * 本机指纹识别：设备不支持报 NoSupport，未录入指纹报 NoFinger，否则弹出指纹识别
     */
    public final void startFinger(Context context, FingerDialogCallback fingerCallback, BiConsumer<String, String> error) {
        // The cast throws ClassCastException for a context that is not an Activity, before either
        // check runs.
        FingerprintHelper fingerprintHelper = FingerprintHelper.create((Activity) context);
        // The sensor check comes first, so a device without a sensor reports NoSupport and never
        // reaches the enrollment check.
        if (!fingerprintHelper.isFingerprintHardwareDetected()) {
            error.accept("NoSupport", context.getString(R.string.current_device_no_support));
        } else if (!fingerprintHelper.hasEnrolledFingerprints()) {
            error.accept("NoFinger", context.getString(R.string.current_no_fr));
        } else {
            // Returns at once; the outcome arrives later through fingerCallback.
            fingerprintHelper.authenticate(fingerCallback);
        }
    }

    /**
     * 使用缓存的jwt进行辅助指纹认证
     */
    public void auxAuth(Context context, AuxAuthCallBack callBack) {
        // A null result means no jwt is cached; it is reported as NoJwt and no dialog opens.
        FingerAuthPara authPara = jwtPara(context);
        if (authPara == null) {
            callBack.error("NoJwt", "当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }
        // callBack::error also receives the NoSupport and NoFinger errors that startFinger reports
        // before any dialog.
        startFinger(context, new FingerAuthDialogCallback(this, callBack, context, authPara), callBack::error);
    }

    /**
     * Same flow as the overload above, with the message-style callback handed to
     * FingerAuthMessageDialogCallback.
     */
    public void auxAuth(Context context, AuxAuthCallBackByMessage callBack) {
        FingerAuthPara authPara = jwtPara(context);
        if (authPara == null) {
            callBack.error("NoJwt", "当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }
        startFinger(context, new FingerAuthMessageDialogCallback(this, callBack, context, authPara), callBack::error);
    }

    /**
     * 使用session进行指纹认证
     */
    public void directLinkAuth(final Context context, final AuthCallBack callBack) {
        // The lambda runs only from FingerStep.onAuthSucceeded, so doAuth is never called when
        // recognition fails, is cancelled or errors.
        sessionAuth(context, callBack::error, (authPara, session) ->
                AuthManager2.getInstance().doAuth(context, authPara, session, "fr", false, callBack));
    }

    public void linkAuth(final Context context, final AuthCallBackByMessage callBack) {
        // Differs from directLinkAuth only in calling doAuthWithMessage and in the callback type.
        sessionAuth(context, callBack::error, (authPara, session) ->
                AuthManager2.getInstance().doAuthWithMessage(context, authPara, session, "fr", false, callBack));
    }

    public void linkAuth(final Context context, final AuthCallByBindBack callBack) {
        // Bind variant: results go through doAuthWithBind to an AuthCallByBindBack, whose
        // needBindDevice is one of its outcomes.
        sessionAuth(context, callBack::error, (authPara, session) ->
                AuthManager2.getInstance().doAuthWithBind(context, authPara, session, "fr", false, callBack));
    }

    /**
     * 无session报 NoSession；本机识别成功后以 session 提交（submit）
     */
    private void sessionAuth(final Context context, final BiConsumer<String, String> error,
                             final BiConsumer<FingerAuthPara, String> submit) {
        // The default "" makes a missing key behave like a stored empty string, and both end as
        // NoSession.
        final String session = (String) SPUtils.get(context, "bambooclound_request_ep_session", "");
        if ("".equals(session)) {
            error.accept("NoSession", "无Session参数，发生异常");
            return;
        }
        // Built once before the dialog opens, from the device id and the id parsed out of the
        // session, and captured by the step below.
        final FingerAuthPara authPara = sessionPara(context, session);
        startFinger(context, new FingerStep(context, error) {
            @Override
            public void onAuthSucceeded() {
                // submit gets the session string read at the start of this call, not a fresh read
                // taken after recognition.
                submit.accept(authPara, session);
            }
        }, error);
    }

    /**
     * 扫码登录：使用扫码得到的应用及会话标识进行指纹认证
     */
    public void authForElogin(final Context context, final AuthCallBack callBack) {
        final FingerAuthPara authPara = jwtPara(context);
        if (authPara == null) {
            callBack.error("NoJwt", "当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }
        startFinger(context, new FingerStep(context, callBack::error) {
            @Override
            public void onAuthSucceeded() {
                // The app id and session tag are read from QrAuth when recognition succeeds, not
                // when this method is called, so the scanned values must still be in place at that
                // moment.
                AuthManager2.getInstance().doAuthWithEntityId(context, authPara, QrAuth.getInstance().getAppId2(),
                        QrAuth.getInstance().getEpsessionTag2(), "fr", callBack);
            }
        }, callBack::error);
    }

    /**
     * 单因子指纹认证：只做本机识别，识别成功为 true，识别不匹配为 false
     */
    public void signalAuth(Context context, final SingalAuthCallBack callBack) {
        // Overriding onAuthFailed turns a non-matching finger into a false result instead of an
        // error, while cancel, use-password and platform errors still reach callBack.error.
        startFinger(context, new FingerStep(context, callBack::error) {
            @Override
            public void onAuthSucceeded() {
                callBack.signalAuthSuccess(true);
            }

            @Override
            public void onAuthFailed() {
                callBack.signalAuthSuccess(false);
            }
        }, callBack::error);
    }

    public void signalAuth(Context context, final SingalAuthCallBackByMessage callBack) {
        startFinger(context, new FingerStep(context, callBack::error) {
            @Override
            public void onAuthSucceeded() {
                // The two extra string arguments are empty strings in both outcomes.
                callBack.signalAuthSuccess(true, "", "");
            }

            @Override
            public void onAuthFailed() {
                callBack.signalAuthSuccess(false, "", "");
            }
        }, callBack::error);
    }

    /**
     * 由缓存的jwt取用户，无jwt时返回null
     */
    public final FingerAuthPara jwtPara(Context context) {
        // An empty string makes this return null, whether it was stored or is the default for a
        // missing key.
        String jwt = (String) SPUtils.get(context, "bambooclound_jwt", "");
        if ("".equals(jwt)) {
            return null;
        }
        // The user id comes from the decoded token, so the FingerAuthPara pairs this device's id
        // with the logged-in user.
        String userId = AuthManager2.getInstance().decodeJwt(jwt).getUserid();
        return new FingerAuthPara(EpassBaseSDK.Builder().getDeviceID(context), userId);
    }

    public final FingerAuthPara sessionPara(Context context, String session) {
        // Unlike jwtPara, the second argument is the id that FaceAuthHelper parses from the
        // session string, not a user id from a jwt.
        return new FingerAuthPara(EpassBaseSDK.Builder().getDeviceID(context), FaceAuthHelper.getInstance().parseSessionId(session));
    }

    /**
     * 本机指纹识别结果：成功由子类处理，其余结果以 error 回调
     */
    public abstract static class FingerStep implements FingerDialogCallback {
        /**
         * context supplies the message texts for the error codes below, and error receives every
         * non-success outcome.
         */
        public final Context context;
        public final BiConsumer<String, String> error;

        public FingerStep(Context context, BiConsumer<String, String> error) {
            this.context = context;
            this.error = error;
        }

        @Override
        public void onUsePasswordRequested() {
            // Choosing a password is reported as an error with code "UsePassword" and the password
            // hint text.
            error.accept("UsePassword", context.getString(R.string.user_password_hint));
        }

        @Override
        public void onAuthFailed() {
            // A mismatch and a cancel both use code "-1", so only the message text tells them
            // apart.
            error.accept("-1", context.getString(R.string.biometric_dialog_state_error));
        }

        @Override
        public void onCancel() {
            error.accept("-1", context.getString(R.string.biometric_dialog_cancel_auth));
        }

        @Override
        public void onAuthError(int errorCode, String errorMessage) {
            // The int code becomes a string, so platform error 7 arrives as "7" with the
            // platform's message.
            error.accept(errorCode + "", errorMessage);
        }
    }
}
