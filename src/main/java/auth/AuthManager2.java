/*
 * Runs the client side of authentication against a remote service. Most request methods first read
 * stored settings such as the login URL, app ID, user ID or login name through SPUtils, falling
 * back to empty strings. Each one then builds a request, sends it through an AuthApi client on an
 * RxJava IO thread and hands the response to an observer on the Android main thread. The static
 * dispatch methods forward to the handle methods, which parse response data with fastjson into
 * DoAuthResponse and update the preference store before notifying the caller's callback. A
 * returned JWT is stored and the pending session is reset. Device-binding and follow-up responses
 * store a session ID instead.
 */
package auth;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.garvotor.eaccount3.bean.AuthExecuteReq;
import com.garvotor.eaccount3.bean.CommonAuthBaseData;
import com.garvotor.eaccount3.bean.DoAuthBaseData;
import com.garvotor.eaccount3.bean.DoAuthResponse;
import com.garvotor.eaccount3.bean.GetAuthTypePara;
import com.garvotor.eaccount3.bean.JwtDecodeData;
import com.garvotor.eaccount3.bean.LoginAuthReq;
import com.garvotor.eaccount3.bean.QueryAuthMethodsReq;
import com.garvotor.eaccount3.callback.AuthCallBack;
import com.garvotor.eaccount3.callback.AuthCallBackByMessage;
import com.garvotor.eaccount3.callback.AuthCallByBindBack;
import com.garvotor.eaccount3.callback.CommonCallBack;
import com.garvotor.eaccount3.callback.GetAuthTypeCallBack;
import com.garvotor.eaccount3.callback.LoginAuthCallBack;
import com.garvotor.eaccount3.callback.SingalAuthCallBack;
import com.garvotor.eaccount3.callback.SingalAuthCallBackByMessage;
import com.garvotor.epassbase.api.EpassBaseSDK;
import com.garvotor.epassbase.api.EpassUtils;
import com.garvotor.epassbase.bean.BaseResponse;
import com.garvotor.epassbase.log.LogUtil;
import com.garvotor.epassbase.sp.SPUtils;
import com.garvotor.epassbase.util.SignUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * AuthManager2 -- 认证能力
 */
public class AuthManager2 {
    /**
     * Returns the shared instance created when the class loads. The constructor below is public,
     * so new instances can still be made. They hold no fields, so every instance reads and writes
     * the same preference store through the Context it is given.
     */
    public static AuthManager2 getInstance() {
        return INSTANCE;
    }

    public static final AuthManager2 INSTANCE = new AuthManager2();

    public AuthManager2() {
    }

    /**
     * 获取公钥
     */
    public void getJsPublicKey(Context context, CommonCallBack commonCallBack) {
        // Every request method builds its AuthApi client this way on each call instead of keeping
        // one in a field.
        AuthApi api = EpassBaseSDK.Builder().getAPi(context, AuthApi.class);
        // Falls back to an empty string when no login URL is stored, in which case the request
        // goes to the bare suffix path.
        String serverUrl = (String) SPUtils.get(context, "bambooclound_login_url", "");
        String suffix = "authCenterSdk/getJsPublicKey";
        // Plain concatenation adds no separator, so the stored base must end with a slash: a base
        // B yields B + "authCenterSdk/getJsPublicKey".
        String url = serverUrl + suffix;

        Observable<BaseResponse<Object>> jsPublicKey = api.postToUrl(url);
        PublicKeyCallback publicKeyCallback = new PublicKeyCallback(this, context, commonCallBack);
        // The request runs on an RxJava IO thread and the observer is called on the Android main
        // thread, so callbacks can touch UI. Every request method below uses the same pairing.
        jsPublicKey.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(publicKeyCallback);
    }

    /**
     * 获取OTP密钥
     */
    public void getOtpKey(Context context, CommonCallBack commonCallBack) {
        AuthApi api = EpassBaseSDK.Builder().getAPi(context, AuthApi.class);
        // An absent user ID becomes an empty string, which produces a query of "userId=" with no
        // value.
        String user_id = (String) SPUtils.get(context, "H5_USER_ID", "");

        String suffix = "authn/getOtpKey";
        // Unlike getJsPublicKey and initApp, this path is relative and is not prefixed with the
        // stored login URL.
        String url = suffix + "?userId=" + user_id + "&accessToken=xxx";
        Observable<BaseResponse<Object>> otpKey = api.getUrl(url);

        OtpKeyCallback otpKeyCallback = new OtpKeyCallback(this, context, commonCallBack, context);
        otpKey.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(otpKeyCallback);
    }

    /**
     * 查询appID授权方式
     */
    public void queryAuthMethods(Context context, CommonCallBack commonCallBack) {
        AuthApi api = EpassBaseSDK.Builder().getAPi(context, AuthApi.class);
        String appId = (String) SPUtils.get(context, "bambooclound_app_id", "");
        // The stored app ID is paired with the fixed values "chain_type" and "1" as the request's
        // other two fields.
        QueryAuthMethodsReq queryAuthMethodsReq = new QueryAuthMethodsReq(appId, "chain_type", "1");

        // The request object is serialized here with fastjson and wrapped in an OkHttp RequestBody
        // with a UTF-8 JSON media type. executeAuth and loginAuth build their bodies the same way.
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        String paraJson = JSON.toJSONString(queryAuthMethodsReq);
        RequestBody requestBody = RequestBody.create(jsonType, paraJson);

        Observable<BaseResponse<Object>> queryAuthMethods = api.queryAuthMethods(requestBody);
        QueryAuthMethodsObserver queryAuthMethodsObserver = new QueryAuthMethodsObserver(this, context, commonCallBack);
        queryAuthMethods.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(queryAuthMethodsObserver);
    }

    /**
     * 发送短信
     */
    public void sendSmsCode(Context context, String loginName, CommonCallBack commonCallBack) {
        AuthApi api = EpassBaseSDK.Builder().getAPi(context, AuthApi.class);
        // The login name is appended to the query as given. The response is read as a plain String
        // rather than a BaseResponse wrapper, so the observer receives the raw text.
        String url = "authn/authn/sendSmsMsg?lang=zh_CN&loginName=" + loginName;
        Observable<String> stringObservable = api.postForText(url);

        CommonCallBackNoWrapObserver sendSmsObserver =
                new CommonCallBackNoWrapObserver(this, context, commonCallBack);
        stringObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sendSmsObserver);
    }

    /**
     * 授权能力
     */
    public <T> void doAuth(Context context, T authPara, String authChainCode,
                           String authModuleCode,
                           boolean isWiresAuth, AuthCallBack authCallBack) {
        AuthApi api = EpassBaseSDK.Builder().getAPi(context, AuthApi.class);
        String appId = (String) SPUtils.get(context, "bambooclound_app_id", "");

        // With isWiresAuth true, the constructor gets the extra "3" argument before the device ID;
        // with false, that argument is left out. Note that the module code precedes the chain code
        // here, the reverse of this method's parameter order.
        DoAuthBaseData paraObj = isWiresAuth ?
                new DoAuthBaseData(appId, authPara, authModuleCode, authChainCode, "3", EpassBaseSDK.Builder().getDeviceID(context)) :
                new DoAuthBaseData(appId, authPara, authModuleCode, authChainCode, EpassBaseSDK.Builder().getDeviceID(context));

        // doAuth, doAuthWithMessage and doAuthWithBind post identical bodies to the same endpoint.
        // They differ only in the callback type and the observer that receives the response.
        Observable<BaseResponse<Object>> authObservable = api.postToUrlWithBody("api/auth/doauth", paraObj);
        AuthCallBackObserver authCallBackObserver = new AuthCallBackObserver(this, context, context, authModuleCode, authCallBack);
        authObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(authCallBackObserver);
    }

    /**
     * 带消息体的授权能力
     */
    public <T> void doAuthWithMessage(Context context, T authPara, String authChainCode,
                                      String authModuleCode,
                                      boolean isWiresAuth, AuthCallBackByMessage authCallBackByMessage) {
        AuthApi api = EpassBaseSDK.Builder().getAPi(context, AuthApi.class);
        String appId = (String) SPUtils.get(context, "bambooclound_app_id", "");

        DoAuthBaseData paraObj = isWiresAuth ?
                new DoAuthBaseData(appId, authPara, authModuleCode, authChainCode, "3", EpassBaseSDK.Builder().getDeviceID(context)) :
                new DoAuthBaseData(appId, authPara, authModuleCode, authChainCode, EpassBaseSDK.Builder().getDeviceID(context));

        Observable<BaseResponse<Object>> authObservable = api.postToUrlWithBody("api/auth/doauth", paraObj);
        // Same request as doAuth. The message-carrying callback also lets the caller see the
        // server's message and code alongside each result.
        AuthMessageCallBackObserver authMessageCallBackObserver = new AuthMessageCallBackObserver(this, context, context, authModuleCode, authCallBackByMessage);
        authObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(authMessageCallBackObserver);
    }

    /**
     * 带设备绑定回调的授权能力
     */
    public <T> void doAuthWithBind(Context context, T authPara, String authChainCode,
                                   String authModuleCode,
                                   boolean isWiresAuth, AuthCallByBindBack authCallByBindBack) {
        AuthApi api = EpassBaseSDK.Builder().getAPi(context, AuthApi.class);
        String appId = (String) SPUtils.get(context, "bambooclound_app_id", "");

        DoAuthBaseData paraObj = isWiresAuth ?
                new DoAuthBaseData(appId, authPara, authModuleCode, authChainCode, "3", EpassBaseSDK.Builder().getDeviceID(context)) :
                new DoAuthBaseData(appId, authPara, authModuleCode, authChainCode, EpassBaseSDK.Builder().getDeviceID(context));

        Observable<BaseResponse<Object>> authObservable = api.postToUrlWithBody("api/auth/doauth", paraObj);
        // Same request as doAuth. For this variant, needBindDevice also receives the response's
        // additional info (see handleDoAuthResultWithBind).
        BindCallBackObserver bindCallBackObserver = new BindCallBackObserver(this, context, context, authModuleCode, authCallByBindBack);
        authObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bindCallBackObserver);
    }

    /**
     * 指定实体的授权能力，entityId为空时使用appId
     */
    public <T> void doAuthWithEntityId(Context context, T authPara, String entityId, String authChainCode,
                                       String authModuleCode, AuthCallBack authCallBack) {
        AuthApi api = EpassBaseSDK.Builder().getAPi(context, AuthApi.class);
        // Only an exact empty string is replaced by the stored app ID. A null entityId passes
        // through unchanged because "".equals(null) is false.
        if ("".equals(entityId)) {
            entityId = (String) SPUtils.get(context, "bambooclound_app_id", "");
        }
        // There is no isWiresAuth option here, so the request always uses the constructor without
        // the extra "3" argument.
        DoAuthBaseData paraObj = new DoAuthBaseData(entityId, authPara, authModuleCode, authChainCode, EpassBaseSDK.Builder().getDeviceID(context));
        Observable<BaseResponse<Object>> authObservable =
                api.postToUrlWithBody("api/auth/doauth", paraObj);
        AuthCallBackSimpleObserver authCallBackSimpleObserver =
                new AuthCallBackSimpleObserver(this, context, context, authModuleCode, authCallBack);
        authObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(authCallBackSimpleObserver);
    }

    /**
     * 单因子带消息体授权能力
     */
    public <T> void signalAuthWithMessage(Context context, String authData,
                                          String authModuleCode,
                                          boolean isWiresAuth, SingalAuthCallBackByMessage singalAuthCallBackByMessage) {
        AuthApi api = EpassBaseSDK.Builder().getAPi(context, AuthApi.class);
        String appId = (String) SPUtils.get(context, "bambooclound_app_id", "");

        // Single-factor requests carry only the auth data and module code. They post to the
        // commonAuth endpoint instead of doauth.
        CommonAuthBaseData paraObj = new CommonAuthBaseData(authData, authModuleCode);

        Observable<BaseResponse<Object>> authObservable = api.postToUrlWithBody("api/auth/commonAuth", paraObj);
        SingleAuthMessageCallBackObserver singleAuthMessageCallBackObserver = new SingleAuthMessageCallBackObserver(this, context, context, singalAuthCallBackByMessage);
        authObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(singleAuthMessageCallBackObserver);
    }

    /**
     * 单因子授权能力
     */
    public <T> void signalAuth(Context context, String authData,
                               String authModuleCode,
                               boolean isWiresAuth, SingalAuthCallBack singalAuthCallBack) {
        AuthApi api = EpassBaseSDK.Builder().getAPi(context, AuthApi.class);
        String appId = (String) SPUtils.get(context, "bambooclound_app_id", "");

        CommonAuthBaseData paraObj = new CommonAuthBaseData(authData, authModuleCode);

        Observable<BaseResponse<Object>> authObservable = api.postToUrlWithBody("api/auth/commonAuth", paraObj);
        // Success on this path is reported only as a boolean; see handleSignalSuccess.
        SingleAuthCallBackObserver singleAuthCallBackObserver = new SingleAuthCallBackObserver(this, context, context, singalAuthCallBack);
        authObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(singleAuthCallBackObserver);
    }

    /**
     * 单因子授权能力回调
     */
    public final void handleSignalSuccessWithMessage(Context context, Object data, SingalAuthCallBackByMessage singalAuthCallBackByMessage, String message, String code) {
        // A null callback makes this a no-op. Otherwise success is reported as true with the
        // server's message and code, without parsing data.
        if (singalAuthCallBackByMessage != null) {
            singalAuthCallBackByMessage.signalAuthSuccess(true, message, code);
        }
    }

    /**
     * 单因子授权能力回调
     */
    public final void handleSignalSuccess(Context context, Object data, SingalAuthCallBack singalAuthCallBack) {
        // A null callback makes this a no-op; otherwise success is always reported as true.
        if (singalAuthCallBack != null) {
            singalAuthCallBack.signalAuthSuccess(true);
        }
    }

    /**
     * 带消息的授权能力回调
     */
    public final void handleDoAuthResultWithMessage(Context context, final String authModuleCode, String message,
                                                    String code, Object data, AuthCallBackByMessage authCallBackByMessage) {
        // Both device-binding codes are treated alike. The data is parsed into DoAuthResponse, its
        // session ID is stored only if non-empty, and only then is the caller asked to bind a
        // device with the expected auth type. data must be non-null because toString is called on
        // it.
        if ("not.common.device.need.check".equals(code) || "not.common.device.no.check".equals(code)) {
            DoAuthResponse doAuthResponse = JSON.parseObject(data.toString(), DoAuthResponse.class);
            if (!TextUtils.isEmpty(doAuthResponse.getEpsessionId())) {
                LogUtil.getInstance().d("存储Session");
                SPUtils.put(context, "bambooclound_request_ep_session", doAuthResponse.getEpsessionId());
            }
            if (authCallBackByMessage != null) {
                authCallBackByMessage.needBindDevice(doAuthResponse.getDevBindExpectAuthType(), message, code);
            }
        } else if ("riskLevel.need.addtional.auth".equals(code)) {
            // For the additional-auth code, the caller first receives error with that code and
            // message. The same data is then processed as a success, which stores the JWT or
            // session and delivers the auth lists.
            authCallBackByMessage.error(code, message);
            handleAuthSuccessWithMessage(context, authModuleCode, data, authCallBackByMessage, message, code);
        } else {
            // Every other code reaches the callback as an error carrying the server's code and
            // message.
            if (authCallBackByMessage != null) {
                authCallBackByMessage.error(code, message);
            }
        }
    }

    /**
     * 授权能力回调
     */
    public final void handleDoAuthResult(Context context, final String authModuleCode, String message,
                                         String code, Object data, AuthCallBack authCallBack) {
        // Same three-way branching as handleDoAuthResultWithMessage, except that needBindDevice
        // receives only the expected auth type.
        if ("not.common.device.need.check".equals(code) || "not.common.device.no.check".equals(code)) {
            DoAuthResponse doAuthResponse = JSON.parseObject(data.toString(), DoAuthResponse.class);
            if (!TextUtils.isEmpty(doAuthResponse.getEpsessionId())) {
                LogUtil.getInstance().d("存储Session");
                SPUtils.put(context, "bambooclound_request_ep_session", doAuthResponse.getEpsessionId());
            }
            if (authCallBack != null) {
                authCallBack.needBindDevice(doAuthResponse.getDevBindExpectAuthType());
            }
        } else if ("riskLevel.need.addtional.auth".equals(code)) {
            authCallBack.error(code, message);
            handleAuthSuccess(context, authModuleCode, data, authCallBack);
        } else {
            if (authCallBack != null) {
                authCallBack.error(code, message);
            }
        }
    }

    /**
     * 带设备绑定的授权能力回调
     */
    public final void handleDoAuthResultWithBind(Context context, final String authModuleCode, String message,
                                                 String code, Object data, AuthCallByBindBack authCallByBindBack) {
        // Same branching again; here needBindDevice also receives the response's additional info.
        if ("not.common.device.need.check".equals(code) || "not.common.device.no.check".equals(code)) {
            DoAuthResponse doAuthResponse = JSON.parseObject(data.toString(), DoAuthResponse.class);
            if (!TextUtils.isEmpty(doAuthResponse.getEpsessionId())) {
                LogUtil.getInstance().d("存储Session");
                SPUtils.put(context, "bambooclound_request_ep_session", doAuthResponse.getEpsessionId());
            }
            if (authCallByBindBack != null) {
                authCallByBindBack.needBindDevice(doAuthResponse.getDevBindExpectAuthType(), doAuthResponse.getAddtionalInfo());
            }
        } else if ("riskLevel.need.addtional.auth".equals(code)) {
            authCallByBindBack.error(code, message);
            handleAuthSuccessWithBind(context, authModuleCode, data, authCallByBindBack);
        } else {
            if (authCallByBindBack != null) {
                authCallByBindBack.error(code, message);
            }
        }
    }

    /**
     * 授权能力回调
     */
    public final void handleAuthSuccess(Context context, String authModuleCode, Object data,
                                        AuthCallBack authCallBack) {
        // Nothing is parsed or stored unless a callback is supplied, so a null callback leaves the
        // stored JWT and session as they were.
        if (authCallBack != null) {
            DoAuthResponse doAuthResponse = JSON.parseObject(data.toString(), DoAuthResponse.class);
            // A JWT counts only if it is neither null nor empty. When it counts, it is stored and
            // the pending session is reset to an empty string.
            if (!"".equals(doAuthResponse.getJwt()) && doAuthResponse.getJwt() != null) {
                LogUtil.getInstance().d("存储JWT，清除SESSION");
                SPUtils.put(context, "bambooclound_jwt", doAuthResponse.getJwt());
                SPUtils.put(context, "bambooclound_request_ep_session", "");
            } else if (!(doAuthResponse.getNextAuthType().equals(""))
                    || !(doAuthResponse.getNextAuthType().equals("none"))) {
                LogUtil.getInstance().d("存储Session");
                // The "qr" module does not write the session here and keeps whatever session was
                // stored before. Other modules store the response's session ID.
                if (!authModuleCode.equals("qr")) {
                    SPUtils.put(context, "bambooclound_request_ep_session", doAuthResponse.getEpsessionId());
                }
            }
            LogUtil.getInstance().w("存储OTPKey!");

            // The callback receives the auth lists only after the preference writes above have
            // been issued.
            authCallBack.doAuthSuccess(doAuthResponse.getAuthList(), doAuthResponse.getAuthedList());
        }
    }

    /**
     * 带消息的授权能力回调
     */
    public final void handleAuthSuccessWithMessage(Context context, String authModuleCode, Object data,
                                                   AuthCallBackByMessage authCallBackByMessage,
                                                   String message, String code) {
        // Same storage rules as handleAuthSuccess; the only difference is that the callback also
        // receives message and code.
        if (authCallBackByMessage != null) {
            DoAuthResponse doAuthResponse = JSON.parseObject(data.toString(), DoAuthResponse.class);
            if (!"".equals(doAuthResponse.getJwt()) && doAuthResponse.getJwt() != null) {
                LogUtil.getInstance().d("存储JWT，清除SESSION");
                SPUtils.put(context, "bambooclound_jwt", doAuthResponse.getJwt());
                SPUtils.put(context, "bambooclound_request_ep_session", "");
            } else if (!(doAuthResponse.getNextAuthType().equals(""))
                    || !(doAuthResponse.getNextAuthType().equals("none"))) {
                LogUtil.getInstance().d("存储Session");
                if (!authModuleCode.equals("qr")) {
                    SPUtils.put(context, "bambooclound_request_ep_session", doAuthResponse.getEpsessionId());
                }
            }
            LogUtil.getInstance().w("存储OTPKey!");

            authCallBackByMessage.doAuthSuccess(doAuthResponse.getAuthList(), doAuthResponse.getAuthedList(),
                    message, code);
        }
    }

    /**
     * 带设备绑定的授权能力回调
     */
    public final void handleAuthSuccessWithBind(Context context, String authModuleCode, Object data,
                                                AuthCallByBindBack authCallByBindBack) {
        // Same storage rules as handleAuthSuccess, reported through the binding callback.
        if (authCallByBindBack != null) {
            DoAuthResponse doAuthResponse = JSON.parseObject(data.toString(), DoAuthResponse.class);
            if (!"".equals(doAuthResponse.getJwt()) && doAuthResponse.getJwt() != null) {
                LogUtil.getInstance().d("存储JWT，清除SESSION");
                SPUtils.put(context, "bambooclound_jwt", doAuthResponse.getJwt());
                SPUtils.put(context, "bambooclound_request_ep_session", "");
            } else if (!(doAuthResponse.getNextAuthType().equals(""))
                    || !(doAuthResponse.getNextAuthType().equals("none"))) {
                LogUtil.getInstance().d("存储Session");
                if (!authModuleCode.equals("qr")) {
                    SPUtils.put(context, "bambooclound_request_ep_session", doAuthResponse.getEpsessionId());
                }
            }
            LogUtil.getInstance().w("存储OTPKey!");

            authCallByBindBack.doAuthSuccess(doAuthResponse.getAuthList(), doAuthResponse.getAuthedList());
        }
    }

    // 供回调观察者调用的静态入口

    public static void dispatchAuthSuccess(AuthManager2 manager, Context context, String authModuleCode, Object data,
                                           AuthCallBack authCallBack) {
        // Each static entry calls the matching instance method on the given manager, passing its
        // other arguments through unchanged and in the same order.
        manager.handleAuthSuccess(context, authModuleCode, data, authCallBack);
    }

    public static void dispatchDoAuthResult(AuthManager2 manager, Context context, String authModuleCode, String message,
                                            String code, Object data, AuthCallBack authCallBack) {
        manager.handleDoAuthResult(context, authModuleCode, message, code, data, authCallBack);
    }

    public static void dispatchAuthSuccessWithMessage(AuthManager2 manager, Context context, String authModuleCode,
                                                      Object data, AuthCallBackByMessage authCallBackByMessage,
                                                      String message, String code) {
        manager.handleAuthSuccessWithMessage(context, authModuleCode, data, authCallBackByMessage, message, code);
    }

    public static void dispatchDoAuthResultWithMessage(AuthManager2 manager, Context context, String authModuleCode,
                                                       String message, String code, Object data,
                                                       AuthCallBackByMessage authCallBackByMessage) {
        manager.handleDoAuthResultWithMessage(context, authModuleCode, message, code, data, authCallBackByMessage);
    }

    public static void dispatchAuthSuccessWithBind(AuthManager2 manager, Context context, String authModuleCode,
                                                   Object data, AuthCallByBindBack authCallByBindBack) {
        manager.handleAuthSuccessWithBind(context, authModuleCode, data, authCallByBindBack);
    }

    public static void dispatchDoAuthResultWithBind(AuthManager2 manager, Context context, String authModuleCode,
                                                    String message, String code, Object data,
                                                    AuthCallByBindBack authCallByBindBack) {
        manager.handleDoAuthResultWithBind(context, authModuleCode, message, code, data, authCallByBindBack);
    }

    public static void dispatchSignalSuccess(AuthManager2 manager, Context context, Object data,
                                             SingalAuthCallBack singalAuthCallBack) {
        manager.handleSignalSuccess(context, data, singalAuthCallBack);
    }

    public static void dispatchSignalSuccessWithMessage(AuthManager2 manager, Context context, Object data,
                                                        SingalAuthCallBackByMessage singalAuthCallBackByMessage,
                                                        String message, String code) {
        manager.handleSignalSuccessWithMessage(context, data, singalAuthCallBackByMessage, message, code);
    }

    /**
     * 解码JWT
     */
    public JwtDecodeData decodeJwt(String jwt) {
        // Takes the second dot-separated segment; for "h.p.s" that is "p". A null jwt, or one with
        // no dot, throws before anything is decoded.
        String[] split = jwt.split("\\.");
        // The segment is decoded with the URL-safe Base64 alphabet, turned into a String with the
        // platform default charset, and then parsed as JSON into JwtDecodeData.
        String decodedString = new String(Base64.decode(split[1], Base64.URL_SAFE));
        return JSON.parseObject(decodedString, JwtDecodeData.class);
    }

    /**
     * 查询用户认证方式
     */
    public void getAuthType(Context context, String loginName, GetAuthTypeCallBack getAuthTypeCallBack) {
        AuthApi api = EpassBaseSDK.Builder().getAPi(context, AuthApi.class);
        // The login name is the only field sent; the result goes to the auth-type observer
        // together with the caller's callback.
        GetAuthTypePara getAuthTypePara = new GetAuthTypePara(loginName);
        Observable<BaseResponse<Object>> authTypeObservable =
                api.postToUrlWithBody("api/auth/getAuthType", getAuthTypePara);

        GetAuthTypeObserver getGetAuthTypeObserver = new GetAuthTypeObserver(this, context, getAuthTypeCallBack);
        authTypeObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getGetAuthTypeObserver);
    }

    /**
     * 初始化应用
     */
    public void initApp(Context context) {
        AuthApi api = EpassBaseSDK.Builder().getAPi(context, AuthApi.class);
        String loginUrl = (String) SPUtils.get(context, "bambooclound_login_url", "");
        String suffix = "authCenter/initApp";
        String url = loginUrl + suffix;

        Observable<BaseResponse<Object>> initApp = api.postToUrl(url);
        // No callback is taken, so the result of this request is handled only by the observer and
        // never reaches the caller.
        InitAppObserver initAppObserver = new InitAppObserver(this, context);
        initApp.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(initAppObserver);
    }

    /**
     * 授权方法
     */
    public void executeAuth(Context context, String authChainCode, String authModuleCode, String authType, String authKey, CommonCallBack commonCallBack) {
        AuthApi api = EpassBaseSDK.Builder().getAPi(context, AuthApi.class);
        AuthExecuteReq authExecuteReq = new AuthExecuteReq();
        // The request targets the stored app ID with request type "chain_type" and an empty
        // request number. The login name comes from storage and is empty if none is stored.
        String appId = (String) SPUtils.get(context, "bambooclound_app_id", "");
        authExecuteReq.setAuthChainCode(authChainCode);
        authExecuteReq.setAuthModuleCode(authModuleCode);
        authExecuteReq.setEntityId(appId);
        authExecuteReq.setRequestType("chain_type");
        authExecuteReq.setRequestNumber("");
        String loginName = (String) SPUtils.get(context, "H5_LOGIN_NAME", "");
        AuthExecuteReq.AuthParaBean authParaBean = new AuthExecuteReq.AuthParaBean();
        authParaBean.setLoginName(loginName);

        // authType decides which key field is filled. "appFinger" sets a fixed "true" instead of
        // authKey, "appQr" blanks the session key and login entity ID on the outer request, and
        // unknown types add nothing. A null authType throws, because switching on a null String
        // does.
        switch (authType) {
            case "appQr":
                authExecuteReq.setEpSessionKey("");
                authExecuteReq.setLoginEntityId("");
                break;
            case "appFinger":
                authParaBean.setFingerKey("true");
                break;
            case "appGesture":
                authParaBean.setGestureKey(authKey);
                break;
            case "appVoice":
                authParaBean.setVoiceKey(authKey);
                break;
            case "appFace":
                authParaBean.setFaceKey(authKey);
                break;
            default:
                break;
        }
        authExecuteReq.setAuthPara(authParaBean);

        // The sign code is SignUtil.generateMyTOTP applied to module + chain + app ID + login
        // name. For module "m", chain "c", app ID "a" and login "u", the input is "mcau". It is
        // set after the bean is attached to the request but before serialization below.
        String tmp = authModuleCode + authChainCode + appId + loginName;
        String oneTimePass = SignUtil.generateMyTOTP(tmp);
        authParaBean.setSignCode(oneTimePass);

        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        String paraJson = JSON.toJSONString(authExecuteReq);
        RequestBody requestBody = RequestBody.create(jsonType, paraJson);

        Observable<BaseResponse<Object>> executeAuth = api.postToUrlWithRawBody("authn/authn/authExecute", requestBody);
        CommonCallObserver commonCallObserver = new CommonCallObserver(this, context, commonCallBack);
        executeAuth.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commonCallObserver);
    }

    /**
     * 请求指定地址并返回文本结果
     */
    public void fetchAuthInfo(Context context, String qrUrl, CommonCallBack commonCallBack) {
        AuthApi api = EpassBaseSDK.Builder().getAPi(context, AuthApi.class);

        // The caller-supplied URL is posted to as given, and the body is read as raw text.
        Observable<String> fetchAuthInfo = api.postForRawText(qrUrl);

        QrAuthObserver qrAuthObserver = new QrAuthObserver(this, context, context, commonCallBack);
        fetchAuthInfo.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(qrAuthObserver);
    }

    /**
     * 查询授权状态
     */
    public void queryAuthState(Context context, String url, String state, String responseType, CommonCallBack commonCallBack) {
        AuthApi api = EpassBaseSDK.Builder().getAPi(context, AuthApi.class);

        // url, state and responseType are passed to the API unchanged.
        Observable<BaseResponse<Object>> authorization = api.getAuthorization(url, state, responseType);

        CommonCallBackObserver commonCallBackObserver = new CommonCallBackObserver(this, context, commonCallBack);
        authorization.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commonCallBackObserver);
    }

    /**
     * 获取认证链编码
     */
    public void getAuthChainCode(Context context, CommonCallBack commonCallBack) {
        AuthApi api = EpassBaseSDK.Builder().getAPi(context, AuthApi.class);
        String endPoint = (String) SPUtils.get(context, "bambooclound_login_url", "");
        String suffix = "authCenterSdk/getAuthChainCode";
        String appId = (String) SPUtils.get(context, "bambooclound_app_id", "");
        // Identifies this install by app ID, the device ID from EpassUtils and Android's Build.ID.
        // It sends them to the stored login URL plus the suffix.
        Observable<BaseResponse<Object>> entityDevice =
                api.getEntityDevice(endPoint + suffix, appId, EpassUtils.get().getDeviceID(context), Build.ID);
        SimpleCallBackObserver simpleCallBackObserver =
                new SimpleCallBackObserver(this, context, commonCallBack);
        entityDevice.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(simpleCallBackObserver);
    }

    /**
     * 登录认证
     */
    public void loginAuth(Context context, String authChainCode, String authModuleCode,
                          LoginAuthReq.AuthParaBean authParaBean, String lck,
                          String requestNumber, String requestType, LoginAuthCallBack loginAuthCallBack) {
        AuthApi api = EpassBaseSDK.Builder().getAPi(context, AuthApi.class);
        String endPoint = (String) SPUtils.get(context, "bambooclound_login_url", "");
        String suffix = "authCenterSdk/authExecute";
        String appId = (String) SPUtils.get(context, "bambooclound_app_id", "");

        LoginAuthReq loginAuthReq = new LoginAuthReq();
        loginAuthReq.setAuthChainCode(authChainCode);
        loginAuthReq.setAuthModuleCode(authModuleCode);
        loginAuthReq.setLck(lck);
        loginAuthReq.setRequestNumber(requestNumber);
        loginAuthReq.setEntityId(appId);
        loginAuthReq.setRequestType(requestType);

        // For "sdkAuthFace", "sdkAuthFinger" and "sdkAuthVoice" only, the stored app ID is written
        // into the caller's own auth parameter bean, changing the passed-in object. Other module
        // codes leave the bean as supplied. A null authModuleCode throws.
        switch (authModuleCode) {
            case "sdkAuthFace":
            case "sdkAuthFinger":
            case "sdkAuthVoice":{
                authParaBean.setEntityId(appId);
            }break;
            default:break;
        }

        loginAuthReq.setAuthPara(authParaBean);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        String paraJson = JSON.toJSONString(loginAuthReq);
        RequestBody requestBody = RequestBody.create(jsonType, paraJson);
        // Unlike executeAuth, this posts to the stored login URL plus suffix rather than a
        // relative path.
        Observable<BaseResponse<Object>> loginAuth = api.postToUrlWithRawBody(endPoint + suffix, requestBody);
        LoginResultObserver loginResultObserver = new LoginResultObserver(this, context, context, loginAuthCallBack);
        loginAuth.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginResultObserver);
    }
}
