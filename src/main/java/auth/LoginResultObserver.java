/*
 * Completes a login request. On success it parses the response JSON into a JsCallAndroidResult,
 * stores its authorization header, usk, login name and user id through SPUtils, and then passes
 * the raw response and message to the LoginAuthCallBack. Error codes go to the callback's fail
 * with the path, the message and the code text.
 */
package auth;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.garvotor.eaccount3.callback.LoginAuthCallBack;
import com.garvotor.epassbase.bean.BaseObserver;
import com.garvotor.epassbase.bean.JsCallAndroidResult;
import com.garvotor.epassbase.sp.SPUtils;

/**
 * 登录结果观察者类
 * 继承自 BaseObserver，用于处理登录结果的回调
 */
public class LoginResultObserver extends BaseObserver<Object> {
    public final AuthManager2 service;
    public final LoginAuthCallBack callback;
    public final Context context;

    /**
     * 构造函数
     * @param service 授权管理服务实例
     * @param baseContext 基础上下文
     * @param context 上下文
     * @param callback 登录授权回调接口
     */
    public LoginResultObserver(AuthManager2 service, Context baseContext, Context context, LoginAuthCallBack callback){
        super(baseContext);
        this.service = service;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onCodeError(String requestPath, String message, Object code){
        // A null code is passed on as null.
        callback.fail(requestPath, message, code == null ? null : code.toString());
    }

    @Override
    public void onSuccess(Object o, String requestPath, String message) {
        // The string form of o must be JSON matching JsCallAndroidResult. The four values are
        // saved before success is called, so the callback runs after they are stored.
        JsCallAndroidResult result = JSON.parseObject(o.toString(), JsCallAndroidResult.class);
        SPUtils.put(context, "bambooclound_jwt", result.getHeaderAuthorization());
        SPUtils.put(context, "H5_LOGIN_USK", result.getUsk());
        SPUtils.put(context, "H5_LOGIN_NAME", result.getLoginName());
        SPUtils.put(context, "H5_USER_ID", result.getUserId());
        callback.success(o.toString(), message);
    }
}
