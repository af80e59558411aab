package com.garvotor.eaccount3.call;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import auth.AuthHost;
import auth.AuthManager;
import auth.AuthManager2;
import auth.AuthRequestHandler;
import auth.FaceAuthHelper;
import auth.FingerprintHelper;
import auth.FingerprintLoginCallback;
import auth.PasswordAuth;
import auth.QrAuth;
import auth.SmsAuth;
import auth.ViewScaleAnimator;
import auth.WebAuthLauncher;

import com.garvotor.eaccount3.bean.LoginAuthReq;
import com.garvotor.eaccount3.callback.AuthCallBack;
import com.garvotor.eaccount3.callback.AuthCallBackByMessage;
import com.garvotor.eaccount3.callback.AuthCallByBindBack;
import com.garvotor.eaccount3.callback.AuxAuthCallBack;
import com.garvotor.eaccount3.callback.AuxAuthCallBackByMessage;
import com.garvotor.eaccount3.callback.CommonCallBack;
import com.garvotor.eaccount3.callback.GetAuthTypeCallBack;
import com.garvotor.eaccount3.callback.LoginAuthCallBack;
import com.garvotor.eaccount3.callback.QrTypeResultCallback;
import com.garvotor.eaccount3.callback.SingalAuthCallBack;
import com.garvotor.eaccount3.callback.SingalAuthCallBackByMessage;
import com.garvotor.epassbase.R;

/**
 * <p>认证SDK，对外提供的方法</p>
 * // ===== 内置认证方法 =====
 * AUTH_TYPE_FR: 指纹认证
 * AUTH_TYPE_FACE: 人脸认证
 * AUTH_TYPE_VOICE: 语音认证
 * AUTH_TYPE_GESTURE: 手势认证
 * AUTH_TYPE_OTP: OTP验证码认证
 * AUTH_TYPE_QR: 扫码认证
 *
 * // ===== 交易码 =====
 * LOGIN_TYPE_FR: 指纹登录（sdkAuthFinger）
 * LOGIN_TYPE_FACE: 人脸登录（sdkAuthFace）
 * LOGIN_TYPE_VOICE: 语音登录（sdkAuthVoice）
 * LOGIN_TYPE_GESTRUE: 手势登录（sdkAuthGesture）
 * LOGIN_TYPE_BIND: 设备绑定（epassDeviceBind）
 * LOGIN_TYPE_PASSWORD: 用户名密码登录（userAndPwd）
 * LOGIN_TYPE_SMS: 短信验证码登录（userAndSms）
 * LOGIN_TYPE_OTP: OTP验证码登录（userAndOtp）
 */
public class EpassAuthSDK {

    /**
     * Shared instance. The class has no fields of its own, so this instance and any new
     * EpassAuthSDK() behave the same.
     */
    public static final EpassAuthSDK eaccount = new EpassAuthSDK();

    /**
     * Returns the same shared instance on every call; despite the name, it builds nothing.
     */
    public static EpassAuthSDK Builder() {
        return eaccount;
    }

    // ==================== 内置认证方式 ====================

    public static final String AUTH_TYPE_FR = "appFinger";
    public static final String AUTH_TYPE_FACE = "appFace";
    public static final String AUTH_TYPE_VOICE = "appVoice";
    public static final String AUTH_TYPE_GESTURE = "appGesture";
    public static final String AUTH_TYPE_OTP = "appOtp";
    public static final String AUTH_TYPE_QR = "appQr";


    // ==================== 交易码 ====================

    public static final String LOGIN_TYPE_FACE = "sdkAuthFace";
    /**
     * The misspelling is part of the public constant name, so callers must refer to it exactly as
     * written.
     */
    public static final String LOGIN_TYPE_GESTRUE = "sdkAuthGesture";
    public static final String LOGIN_TYPE_VOICE = "sdkAuthVoice";
    public static final String LOGIN_TYPE_FR = "sdkAuthFinger";
    public static final String LOGIN_TYPE_BIND = "epassDeviceBind";
    public static final String LOGIN_TYPE_OTP = "userAndOtp";
    public static final String LOGIN_TYPE_SMS = "userAndSms";
    public static final String LOGIN_TYPE_PASSWORD = "userAndPwd";

    /**
     * 【扫一扫】扫码结果认证
     *
     * @param context
     * @param result           扫码结果
     * @param authCallBackByMessage
     */
    public void authQR(Context context, String result, final AuthCallBackByMessage authCallBackByMessage) {
        // Most public methods here are overloads that differ only by callback type. A bare null
        // callback matches more than one and will not compile without a cast.
        QrAuth.getInstance().authByQrCodeMessage(context, result, authCallBackByMessage);
    }

    /**
     * 【扫一扫】扫码结果认证
     *
     * @param context
     * @param result           扫码结果
     * @param authCallBack
     */
    public void authQR(Context context, String result, final AuthCallBack authCallBack) {
        QrAuth.getInstance().authByQrCode(context, result, authCallBack);
    }

    /**
     * 辅助认证：指纹方式先校验设备是否支持及是否已录入指纹，再发起指纹认证；
     * 其他方式直接提交认证
     *
     * @param context  指纹方式时须为Activity
     * @param authType 认证方式
     */
    public void auxAuth(Context context, String authChainCode, String authModuleCode, String authType, String authKey, CommonCallBack commonCallBack) {
        // The constant is on the left, so a null authType skips this branch and falls to
        // AuthManager2.
        if (AUTH_TYPE_FR.equals(authType)) {
            // The cast to Activity happens only on this branch. Any other kind of Context passed
            // with AUTH_TYPE_FR throws ClassCastException.
            FingerprintHelper fingerprintHelper = FingerprintHelper.create((Activity) context);
            // Built before the checks below but used only if both pass. It receives this SDK
            // instance and all the request data.
            FingerprintLoginCallback fingerprintCallback = new FingerprintLoginCallback(this, commonCallBack, context, authChainCode, authModuleCode, authType, authKey);
            // Checks run in this order: no sensor reports "NoSupport" before an unenrolled device
            // reports "NoFinger". Either failure ends the call without starting authentication.
            if (!fingerprintHelper.isFingerprintHardwareDetected()) {
                commonCallBack.fail("NoSupport", context.getString(R.string.current_device_no_support));
            } else if (!fingerprintHelper.hasEnrolledFingerprints()) {
                commonCallBack.fail("NoFinger", context.getString(R.string.current_no_fr));
            } else {
                fingerprintHelper.authenticate(fingerprintCallback);
            }
        } else {
            // Every other type, including unknown or null ones, goes straight to AuthManager2 with
            // no local check.
            AuthManager2.getInstance().executeAuth(context, authChainCode, authModuleCode, authType, authKey, commonCallBack);
        }
    }

    /**
     * 【绑定】
     *
     * @param context
     * @param mobile
     * @param smsCode
     * @param authCallBackByMessage
     */
    public void bindDevice(Context context, String mobile, String smsCode, final AuthCallBackByMessage authCallBackByMessage) {
        // With an SMS code, the bind call runs with the flag false. The overloads without a code
        // call a different SmsAuth method instead.
        SmsAuth.getInstance().smsBindAuthMessage(context, mobile, false, smsCode, authCallBackByMessage);
    }

    /**
     * 【绑定】
     *
     * @param context
     * @param mobile
     * @param smsCode
     * @param authCallBack
     */
    public void bindDevice(Context context, String mobile, String smsCode, final AuthCallBack authCallBack) {
        SmsAuth.getInstance().smsBindAuth(context, mobile, false, smsCode, authCallBack);
    }

    /**
     * 【绑定】
     *
     * @param context
     * @param mobile
     * @param authCallBackByMessage
     */
    public void bindDevice(Context context, String mobile, final AuthCallBackByMessage authCallBackByMessage) {
        // No code is passed here, so this goes to smsAuthMessage rather than the bind call.
        SmsAuth.getInstance().smsAuthMessage(context, mobile, authCallBackByMessage);
    }

    /**
     * 【绑定】
     *
     * @param context
     * @param mobile
     * @param authCallBack
     */
    public void bindDevice(Context context, String mobile, final AuthCallBack authCallBack) {
        SmsAuth.getInstance().smsAuth(context, mobile, authCallBack);
    }

    /**
     * 【指纹】
     *
     * @param context
     * @param authCallBack
     */
    public void frAuthForElogin(Context context, final AuthCallBack authCallBack) {
        // Uses authForElogin, a different AuthHost path from the frLinkAuth overloads.
        AuthHost.getInstance().authForElogin(context, authCallBack);
    }

    /**
     * 【指纹】
     *
     * @param context
     * @param authCallBack
     */
    public void frLinkAuth(Context context, final AuthCallBack authCallBack) {
        // The frLinkAuth overloads do not share one flow. AuthCallBack goes to directLinkAuth,
        // while the other two callback types go to linkAuth. Choosing a callback type therefore
        // also chooses the path.
        AuthHost.getInstance().directLinkAuth(context, authCallBack);
    }

    /**
     * 【指纹】
     *
     * @param context
     * @param authCallBackByMessage
     */

    public void frLinkAuth(Context context, final AuthCallBackByMessage authCallBackByMessage) {
        AuthHost.getInstance().linkAuth(context, authCallBackByMessage);
    }

    /**
     * 【指纹】
     *
     * @param context
     * @param authCallBackByBind
     */

    public void frLinkAuth(Context context, final AuthCallByBindBack authCallBackByBind) {
        AuthHost.getInstance().linkAuth(context, authCallBackByBind);
    }

    /**
     * 【指纹】【单认证】
     *
     * @param context
     * @param singalAuthCallBackByMessage
     */
    public void frSignalAuth(Context context, final SingalAuthCallBackByMessage singalAuthCallBackByMessage) {
        AuthHost.getInstance().signalAuth(context, singalAuthCallBackByMessage);
    }

    /**
     * 【指纹】【单认证】
     *
     * @param context
     * @param singalAuthCallBack
     */
    public void frSignalAuth(Context context, final SingalAuthCallBack singalAuthCallBack) {
        AuthHost.getInstance().signalAuth(context, singalAuthCallBack);
    }

    /**
     * 【指纹】【辅助认证】
     *
     * @param context
     * @param auxAuthCallBackByMessage
     */
    public void auxFrAuth(Context context, AuxAuthCallBackByMessage auxAuthCallBackByMessage) {
        AuthHost.getInstance().auxAuth(context, auxAuthCallBackByMessage);
    }

    /**
     * 【指纹】【辅助认证】
     *
     * @param context
     * @param auxAuthCallBack
     */
    public void auxFrAuth(Context context, AuxAuthCallBack auxAuthCallBack) {
        AuthHost.getInstance().auxAuth(context, auxAuthCallBack);
    }

    /**
     * 【人脸】
     *
     * @param context
     * @param faceData
     * @param authCallBackByMessage
     */
    public void faceAuth(Context context, String faceData, final AuthCallBackByMessage authCallBackByMessage) {
        FaceAuthHelper.getInstance().faceFirstAuthWithMessage(context, faceData, authCallBackByMessage);
    }

    /**
     * 【人脸】
     *
     * @param context
     * @param faceData
     * @param authCallBack
     */
    public void faceAuth(Context context, String faceData, final AuthCallBack authCallBack) {
        FaceAuthHelper.getInstance().faceFirstAuth(context, faceData, authCallBack);
    }

    /**
     * 【手势】
     *
     * @param context
     * @param password
     * @param authCallBack
     */
    public void gestureAuthForElogin(Context context, String password, final AuthCallBack authCallBack) {
        // Uses authWithCachedSession, unlike the linkGestureAuth overloads, which call the session
        // methods.
        AuthManager.getInstance().authWithCachedSession(context, password, authCallBack);
    }

    public void faceAuthForElogin(Context context, String faceData, final AuthCallBack authCallBack) {
        // Unlike faceAuth, this goes through jwtDecodeAuth rather than the first-auth methods.
        FaceAuthHelper.getInstance().jwtDecodeAuth(context, faceData, authCallBack);
    }

    /**
     * 【人脸】【辅助认证】
     *
     * @param context
     * @param faceData
     * @param auxAuthCallBack
     */
    public void faceAuxAuth(Context context, String faceData, AuxAuthCallBack auxAuthCallBack) {
        FaceAuthHelper.getInstance().jwtAuxAuth(context, faceData, auxAuthCallBack);
    }

    /**
     * 【人脸】【辅助认证】
     *
     * @param context
     * @param faceData
     * @param auxAuthCallBackByMessage
     */
    public void faceAuxAuth(Context context, String faceData, AuxAuthCallBackByMessage auxAuthCallBackByMessage) {
        FaceAuthHelper.getInstance().jwtAuxAuthWithMessage(context, faceData, auxAuthCallBackByMessage);
    }

    /**
     * 【人脸】
     *
     * @param context
     * @param faceData
     * @param authCallBack
     */
    public void linkFaceAuth(Context context, String faceData, final AuthCallBack authCallBack) {
        // Each linkFaceAuth overload calls a different FaceAuthHelper method: sessionSignalAuth,
        // sessionBindAuth or sessionSignalAuthWithMessage. Changing the callback type changes the
        // flow, not only how results arrive.
        FaceAuthHelper.getInstance().sessionSignalAuth(context, faceData, authCallBack);
    }

    /**
     * 【人脸】【绑定】
     *
     * @param context
     * @param faceData
     * @param authCallBackByBind
     */
    public void linkFaceAuth(Context context, String faceData, final AuthCallByBindBack authCallBackByBind) {
        FaceAuthHelper.getInstance().sessionBindAuth(context, faceData, authCallBackByBind);
    }

    /**
     * 【人脸】
     *
     * @param context
     * @param faceData
     * @param authCallBackByMessage
     */
    public void linkFaceAuth(Context context, String faceData, final AuthCallBackByMessage authCallBackByMessage) {
        FaceAuthHelper.getInstance().sessionSignalAuthWithMessage(context, faceData, authCallBackByMessage);
    }

    /**
     * 【人脸】【单认证】
     *
     * @param context
     * @param faceData
     * @param singalAuthCallBackByMessage
     */
    public void faceSignalAuth(Context context, String faceData, SingalAuthCallBackByMessage singalAuthCallBackByMessage) {
        FaceAuthHelper.getInstance().jwtSignalAuthWithMessage(context, faceData, singalAuthCallBackByMessage);
    }

    public void faceSignalAuth(Context context, String faceData, final SingalAuthCallBack singalAuthCallBack) {
        FaceAuthHelper.getInstance().jwtSignalAuth(context, faceData, singalAuthCallBack);
    }

    /**
     * 【密码】
     *
     * @param context
     * @param userName
     * @param password
     * @param authCallBack
     */

    public void linkPasswordAuth(Context context, String userName, String password, final AuthCallBack authCallBack) {
        // The three linkPasswordAuth overloads map to passwordAuth, passwordAuthBind and
        // passwordAuthMessage respectively.
        PasswordAuth.getInstance().passwordAuth(context, userName, password, authCallBack);
    }

    public void linkPasswordAuth(Context context, String userName, String password, final AuthCallByBindBack authCallBackByBind) {
        PasswordAuth.getInstance().passwordAuthBind(context, userName, password, authCallBackByBind);
    }


    /**
     * 【密码】
     *
     * @param context
     * @param userName
     * @param password
     * @param authCallBackByMessage
     */

    public void linkPasswordAuth(Context context, String userName, String password, final AuthCallBackByMessage authCallBackByMessage) {
        PasswordAuth.getInstance().passwordAuthMessage(context, userName, password, authCallBackByMessage);
    }

    /**
     * 【密码】【单认证】
     *
     * @param context
     * @param userName
     * @param password
     * @param singalAuthCallBack
     */
    public void singlePasswordAuth(Context context, String userName, String password, SingalAuthCallBack singalAuthCallBack) {
        PasswordAuth.getInstance().passwordAuthSignal(context, userName, password, singalAuthCallBack);
    }

    /**
     * 【短信】
     *
     * @param context
     * @param smsCode           短信验证码
     * @param authCallBackByMessage
     */
    public void linkSmsAuth(Context context, String mobile, String smsCode, AuthCallBackByMessage authCallBackByMessage) {
        SmsAuth.getInstance().smsAuthWithCodeMessage(context, mobile, smsCode, authCallBackByMessage);
    }

    /**
     * 【短信】
     *
     * @param context
     * @param smsCode           短信验证码
     * @param authCallBack
     */
    public void linkSmsAuth(Context context, String mobile, String smsCode, AuthCallBack authCallBack) {
        SmsAuth.getInstance().smsAuthWithCode(context, mobile, smsCode, authCallBack);
    }

    /**
     * 【手势】
     *
     * @param context
     * @param authCallBackByMessage
     */
    public void linkGestureAuth(Context context, String password, final AuthCallBackByMessage authCallBackByMessage) {
        // The three linkGestureAuth overloads map to authWithSessionMessage, authWithSession and
        // authWithSessionBind.
        AuthManager.getInstance().authWithSessionMessage(context, password, authCallBackByMessage);
    }

    /**
     * 【手势】
     *
     * @param context
     */
    public void linkGestureAuth(Context context, String password, final AuthCallBack authCallBack) {
        AuthManager.getInstance().authWithSession(context, password, authCallBack);
    }

    /**
     * 【手势】【绑定】
     *
     * @param context
     * @param authCallBackByBind
     */
    public void linkGestureAuth(Context context, String password, final AuthCallByBindBack authCallBackByBind) {
        AuthManager.getInstance().authWithSessionBind(context, password, authCallBackByBind);
    }

    /**
     * 【手势】【单认证】
     *
     * @param context
     * @param singalAuthCallBackByMessage
     */
    public void signalGestureAuth(Context context, String password, final SingalAuthCallBackByMessage singalAuthCallBackByMessage) {
        AuthManager.getInstance().authBySignalMessage(context, password, singalAuthCallBackByMessage);
    }

    /**
     * 【手势】【单认证】
     *
     * @param context
     * @param singalAuthCallBack
     */
    public void signalGestureAuth(Context context, String password, final SingalAuthCallBack singalAuthCallBack) {
        AuthManager.getInstance().authBySignal(context, password, singalAuthCallBack);
    }

    /**
     * 【语音】
     *
     * @param context
     * @param voiceData
     * @param content
     * @param isFREnable
     * @param authCallBack
     */
    public void voiceAuth(Context context, String voiceData, String content, boolean isFREnable, AuthCallBack authCallBack) {
        // isFREnable picks voiceAuth when true and voiceAuthAlt when false. The message overload
        // below uses the same split, so the two must be kept in step.
        if (isFREnable) {
            AuthRequestHandler.getInstance().voiceAuth(context, voiceData, content, authCallBack);
        } else {
            AuthRequestHandler.getInstance().voiceAuthAlt(context, voiceData, content, authCallBack);
        }
    }

    /**
     * 【语音】
     *
     * @param context
     * @param voiceData
     * @param content
     * @param isFREnable
     */
    public void voiceAuth(Context context, String voiceData, String content, boolean isFREnable, AuthCallBackByMessage authCallBackByMessage) {
        if (isFREnable) {
            AuthRequestHandler.getInstance().voiceAuth(context, voiceData, content, authCallBackByMessage);
        } else {
            AuthRequestHandler.getInstance().voiceAuthAlt(context, voiceData, content, authCallBackByMessage);
        }
    }

    /**
     * 【语音】
     *
     * @param context
     * @param voiceData
     * @param authCallBack
     */
    public void voiceAuthForElogin(Context context, String voiceData, final AuthCallBack authCallBack) {
        AuthRequestHandler.getInstance().voiceLogin(context, voiceData, authCallBack);
    }

    /**
     * 【语音】【绑定】
     *
     * @param context
     * @param voiceData
     * @param content
     * @param authCallBackByBind
     */
    public void voiceLinkAuth(Context context, String voiceData, String content, AuthCallByBindBack authCallBackByBind) {
        AuthRequestHandler.getInstance().voiceBind(context, voiceData, content, authCallBackByBind);
    }

    /**
     * 【语音】【辅助认证】
     *
     * @param context
     * @param voiceData
     * @param content
     * @param auxAuthCallBackByMessage
     */
    public void voiceAuxAuth(Context context, String voiceData, String content, AuxAuthCallBackByMessage auxAuthCallBackByMessage) {
        AuthRequestHandler.getInstance().voiceAux(context, voiceData, content, auxAuthCallBackByMessage);
    }

    /**
     * 【语音】【辅助认证】
     *
     * @param context
     * @param voiceData
     * @param content
     * @param auxAuthCallBack
     */
    public void voiceAuxAuth(Context context, String voiceData, String content, AuxAuthCallBack auxAuthCallBack) {
        AuthRequestHandler.getInstance().voiceAux(context, voiceData, content, auxAuthCallBack);
    }

    /**
     * 【语音】【单认证】
     *
     * @param context
     * @param voiceData
     * @param content
     * @param singalAuthCallBackByMessage
     */
    public void voiceSignalAuth(Context context, String voiceData, String content, SingalAuthCallBackByMessage singalAuthCallBackByMessage) {
        AuthRequestHandler.getInstance().voiceSignal(context, voiceData, content, singalAuthCallBackByMessage);
    }

    /**
     * 【语音】【单认证】
     *
     * @param context
     * @param voiceData
     * @param content
     * @param singalAuthCallBack
     */
    public void voiceSignalAuth(Context context, String voiceData, String content, SingalAuthCallBack singalAuthCallBack) {
        AuthRequestHandler.getInstance().voiceSignal(context, voiceData, content, singalAuthCallBack);
    }

    /**
     * 【扫一扫】
     *
     * @param context
     * @param authCallBack
     */
    public void qrAuthRedirect(Context context, String url, String state,String responseType, CommonCallBack authCallBack) {
        // The parameter named authCallBack is a CommonCallBack.
        AuthManager2.getInstance().queryAuthState(context, url, state,responseType, authCallBack);
    }


    /**
     * 获取当前使用的AuthChainCode
     *
     * @param context
     * @param authCallBack
     */
    public void getAuthChainCode(Context context, CommonCallBack authCallBack) {
        AuthManager2.getInstance().getAuthChainCode(context, authCallBack);
    }

    /**
     * 【扫一扫】
     *
     * @param result
     * @param authCallBack
     */
    public void qrAuth(Context context, String result, CommonCallBack authCallBack) {
        AuthManager2.getInstance().fetchAuthInfo(context, result, authCallBack);
    }

    /**
     * 【手势】【辅助认证】
     *
     * @param context
     * @param password
     * @param authCallBack
     */
    public void auxGestureAuth(Context context, String password, AuxAuthCallBack authCallBack) {
        // Gesture auxiliary auth goes through the JWT methods, not the session ones used by
        // linkGestureAuth.
        AuthManager.getInstance().auxAuth(context, password, authCallBack);
    }

    /**
     * 【手势】【辅助认证】
     *
     * @param context
     * @param password
     * @param auxAuthCallBackByMessage
     */
    public void auxGestureAuth(Context context, String password, AuxAuthCallBackByMessage auxAuthCallBackByMessage) {
        AuthManager.getInstance().auxAuthMessage(context, password, auxAuthCallBackByMessage);
    }

    /**
     * 获取OTP密钥
     *
     * @param context
     * @param authCallBack
     */
    public void otpKeyGet(Context context, CommonCallBack authCallBack) {
        AuthManager2.getInstance().getOtpKey(context, authCallBack);
    }

    /**
     * 更新OTP步数
     *
     * @param context
     */
    public void updateOtpStep(Context context) {
        // Despite the method name, the work is delegated to initApp, and only the context is
        // passed.
        AuthManager2.getInstance().initApp(context);
    }

    /**
     * 获取JS公钥
     *
     * @param context
     * @param authCallBack
     */
    public void getJsPublicKey(Context context, CommonCallBack authCallBack) {
        AuthManager2.getInstance().getJsPublicKey(context, authCallBack);
    }

    /**
     * 【短信】【发送验证码】
     *
     * @param context
     * @param mobile       手机号
     * @param commonCallBack
     */
    public void sendSms(Context context, String mobile, CommonCallBack commonCallBack) {
        AuthManager2.getInstance().sendSmsCode(context, mobile, commonCallBack);
    }

    /**
     * 【二维码】【检测识别类型】
     *
     * @param context
     * @param qrCode            二维码内容
     * @param qrTypeResultCallback
     */
    public void getQrType(Context context, String qrCode, QrTypeResultCallback qrTypeResultCallback) {
        // Takes the raw QR content. getAuthType below takes a request number instead.
        QrAuth.getInstance().detectQrType(context, qrCode, qrTypeResultCallback);
    }

    /**
     * 跳转H5登录页
     */
    public void gotoH5LoginPage(Activity activity, int requestCode) {
        WebAuthLauncher.getInstance().gotoAuthPage(activity, requestCode);
    }

    /**
     * 登录认证
     *
     * @param authCallBack
     */
    public void loginAuth(Context context, String authChainCode, String authModuleCode, LoginAuthReq.AuthParaBean authPara, String lck, String requestNumber, String entityId, LoginAuthCallBack authCallBack) {
        // No requestType is passed, unlike LoginAuthReq's constructor. authPara must be
        // LoginAuthReq.AuthParaBean, not AuthExecuteReq's type of the same name.
        AuthManager2.getInstance().loginAuth(context, authChainCode, authModuleCode, authPara, lck, requestNumber, entityId, authCallBack);
    }

    /**
     * 查询认证方式
     *
     * @param context
     * @param commonCallBack
     */
    public void queryAuthMethods(Context context, CommonCallBack commonCallBack) {
        AuthManager2.getInstance().queryAuthMethods(context, commonCallBack);
    }

    /**
     * 卡片缩放动画
     *
     * @param view
     */
    public void setCardScaleAnimation(View view, boolean isUp) {
        // UI helper only. It makes no auth call and needs no Context.
        ViewScaleAnimator.animateScale(view, isUp);
    }

    /**
     * 【扫二维码】获取认证类型
     *
     * @param context
     * @param requestNum
     * @param callBack
     */
    public void getAuthType(Context context, String requestNum, GetAuthTypeCallBack callBack) {
        QrAuth.getInstance().getAuthType(context, requestNum, callBack);
    }

    public void init(Context context) {
    }

}
