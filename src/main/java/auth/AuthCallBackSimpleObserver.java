/*
 * Routes the outcome of one auth request to an AuthCallBack with the same handling as
 * AuthCallBackObserver. Error codes and successes go through AuthManager2's static dispatchers
 * together with the path stored at construction, and thrown failures are reported directly.
 */
package auth;

import android.content.Context;

import com.garvotor.eaccount3.callback.AuthCallBack;
import com.garvotor.epassbase.bean.BaseObserver;
import com.garvotor.epassbase.log.LogUtil;

/**
 * 基于回调的授权观察者
 * 继承自 BaseObserver，用于处理授权流程的结果回调
 */
public class AuthCallBackSimpleObserver extends BaseObserver<Object> {
    public final AuthManager2 service;
    public final Context context;
    public final String requestPath;
    public final AuthCallBack callback;


    /**
     * The callback type is written fully qualified but is the same AuthCallBack imported above,
     * and baseContext is used only by the superclass.
     */
    public AuthCallBackSimpleObserver(AuthManager2 service, Context baseContext, Context context, String requestPath, com.garvotor.eaccount3.callback.AuthCallBack authCallBack){
        super(baseContext);
        this.service = service;

        this.context = context;
        this.requestPath = requestPath;
        this.callback = authCallBack;
    }

    /**
     * 错误回调
     * 当请求失败时，调用授权管理服务的doAuth方法处理错误情况
     * @param requestPath 请求路径
     * @param message 错误消息
     * @param code 错误代码
     */
    @Override
    public void onCodeError(String requestPath, String message, Object code){
        LogUtil.getInstance().d("请求失败："+requestPath);
        // The stored request path and the one BaseObserver reports are sent as separate arguments,
        // because the parameter hides the field of the same name.
        AuthManager2.dispatchDoAuthResult(service, context, this.requestPath, message, requestPath, code, callback);
    }

    /**
     * 失败回调
     * 当请求失败时，将异常信息通知给回调
     * @param e 异常对象
     * @param isNetWorkError 是否网络错误
     */
    @Override
    public void onFailure(Throwable e, boolean isNetWorkError) {
        super.onFailure(e, isNetWorkError);
        // After the superclass handling, the exception message is sent as both error arguments
        // when a callback is set.
        if (callback != null) callback.error(e.getMessage(), e.getMessage());
    }

    /**
     * 成功回调
     * 当请求成功时，调用授权管理服务的doAuth方法处理成功情况
     * @param o 响应数据
     * @param requestPath 请求路径
     * @param message 响应消息
     */
    @Override
    public void onSuccess(Object o, String requestPath, String message){
        LogUtil.getInstance().i("请求成功："+o);
        AuthManager2.dispatchAuthSuccess(service, context, this.requestPath, o, callback);
    }
}
