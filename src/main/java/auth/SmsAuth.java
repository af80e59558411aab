/*
 * SMS authentication requests. Each method builds an SMS parameter object and hands it to
 * AuthManager2 with the type "sms" and the stored request session, or an empty string when none is
 * stored. Three pairs of methods differ only in callback type, going to doAuth or
 * doAuthWithMessage. The bind pair carries mobile and auth type, the plain pair only the mobile,
 * and the code pair the mobile and entered code. The first two pairs pass true as the flag and the
 * code pair passes false.
 */
package auth;

import android.content.Context;

import com.garvotor.eaccount3.bean.SmsAuthPara;
import com.garvotor.eaccount3.bean.SmsBindData;
import com.garvotor.eaccount3.callback.AuthCallBack;
import com.garvotor.eaccount3.callback.AuthCallBackByMessage;
import com.garvotor.epassbase.sp.SPUtils;

public class SmsAuth {
    /**
     * Eagerly created shared instance; the class has no other state.
     */
    public static final SmsAuth instance = new SmsAuth();

    public static SmsAuth getInstance() {
        return instance;
    }


    /**
     * 短信认证,直接验证，需要指定绑定短信的认证方式，手机号，是否绑定
     *
     * @param context   上下文
     * @param mobile    手机号
     * @param isBind    是否手机绑定
     * @param authType: 认证类型，为空时取1
     * @param callBack  认证回调
     */

    public void smsBindAuth(Context context, String mobile, boolean isBind, String authType, AuthCallBack callBack) {
        String request_ep_session = (String) SPUtils.get(context, "bambooclound_request_ep_session", "");
        // Both branches keep the value as read, so this yields the stored session or the empty
        // default.
        if (!"".equals(request_ep_session)) {
            request_ep_session = request_ep_session;
        } else {
            request_ep_session = "";
        }

            // Only null becomes "1"; an empty authType string is passed through unchanged.
            if (authType == null) {
                authType = "1";
            }
            SmsBindData smsAuthPara = new SmsBindData(mobile, authType);
            // true is passed as the flag here, as in smsAuth, while the code-verification methods
            // pass false.
            AuthManager2.getInstance().doAuth(context, smsAuthPara, request_ep_session, "sms", true, callBack);

    }


    /**
     * 短信认证,直接验证，需要指定绑定短信的认证方式，手机号，是否绑定
     *
     * @param context   上下文
     * @param mobile    手机号
     * @param isBind    是否手机绑定
     * @param authType: 认证类型，为空时取1
     * @param callBack  认证回调
     */

    public void smsBindAuthMessage(Context context, String mobile, boolean isBind, String authType, AuthCallBackByMessage callBack) {
        String request_ep_session = (String) SPUtils.get(context, "bambooclound_request_ep_session", "");
        if (!"".equals(request_ep_session)) {
            request_ep_session = request_ep_session;
        } else {
            request_ep_session = "";
        }

        // Same null-to-"1" default as smsBindAuth; an empty string is kept.
        if (authType == null) {
            authType = "1";
        }
        SmsBindData smsAuthPara = new SmsBindData(mobile, authType);
        // Differs from smsBindAuth only in the message-style callback and doAuthWithMessage.
        AuthManager2.getInstance().doAuthWithMessage(context, smsAuthPara, request_ep_session, "sms", true, callBack);

    }


    /**
     * 短信认证
     *
     * @param context  上下文
     * @param mobile   手机号
     * @param callBack 认证回调
     */

    public void smsAuth(Context context, String mobile, AuthCallBack callBack) {
        String request_ep_session = (String) SPUtils.get(context, "bambooclound_request_ep_session", "");
        if (!"".equals(request_ep_session)) {
            request_ep_session = request_ep_session;
        } else {
            request_ep_session = "";
        }
        // A null mobile becomes an empty string, so SmsAuthPara is never built with null.
        if (mobile == null) {
            mobile = "";
        }
        SmsAuthPara smsAuthPara = new SmsAuthPara(mobile);
        AuthManager2.getInstance().doAuth(context, smsAuthPara, request_ep_session, "sms", true, callBack);

    }


    /**
     * 短信认证
     *
     * @param context  上下文
     * @param mobile   手机号
     * @param callBack 认证回调
     */

    public void smsAuthMessage(Context context, String mobile, AuthCallBackByMessage callBack) {
        String request_ep_session = (String) SPUtils.get(context, "bambooclound_request_ep_session", "");
        if (!"".equals(request_ep_session)) {
            request_ep_session = request_ep_session;
        } else {
            request_ep_session = "";
        }
        // Same null-to-empty rule for mobile as smsAuth.
        if (mobile == null) {
            mobile = "";
        }
        SmsAuthPara smsAuthPara = new SmsAuthPara(mobile);
        AuthManager2.getInstance().doAuthWithMessage(context, smsAuthPara, request_ep_session, "sms", true, callBack);

    }

    /**
     * 使用短信验证码进行认证
     *
     * @param context  上下文
     * @param mobile   手机号
     * @param code     输入的验证码
     * @param callBack 回调
     */
    public void smsAuthWithCode(Context context, String mobile, String code, AuthCallBack callBack) {
        String request_ep_session = (String) SPUtils.get(context, "bambooclound_request_ep_session", "");
        if (!"".equals(request_ep_session)) {
            request_ep_session = request_ep_session;
        } else {
            request_ep_session = "";
        }

        // Neither mobile nor code is null-checked here; both reach the two-argument SmsAuthPara as
        // given.
        SmsAuthPara smsAuthPara = new SmsAuthPara(mobile, code);
        AuthManager2.getInstance().doAuth(context, smsAuthPara, request_ep_session, "sms", false, callBack);

    }


    /**
     * 使用短信验证码进行认证
     *
     * @param context  上下文
     * @param mobile   手机号
     * @param code     输入的验证码
     * @param callBack 回调
     */
    public void smsAuthWithCodeMessage(Context context, String mobile, String code, AuthCallBackByMessage callBack) {
        String request_ep_session = (String) SPUtils.get(context, "bambooclound_request_ep_session", "");
        if (!"".equals(request_ep_session)) {
            request_ep_session = request_ep_session;
        } else {
            request_ep_session = "";
        }

        SmsAuthPara smsAuthPara = new SmsAuthPara(mobile, code);
        // Differs from smsAuthWithCode only in the message-style callback and doAuthWithMessage.
        AuthManager2.getInstance().doAuthWithMessage(context, smsAuthPara, request_ep_session, "sms", false, callBack);

    }


}
