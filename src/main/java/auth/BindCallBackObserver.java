/*
 * Adapts the outcome of one bind request to an AuthCallByBindBack. Error codes and successes go to
 * AuthManager2's bind-variant static dispatchers with the path stored at construction, and thrown
 * failures are reported straight to the callback.
 */
package auth;

import android.content.Context;

import com.garvotor.eaccount3.callback.AuthCallByBindBack;
import com.garvotor.epassbase.bean.BaseObserver;
import com.garvotor.epassbase.log.LogUtil;

public class BindCallBackObserver extends BaseObserver<Object> {
    public final AuthManager2 service;
    public final Context context;
    public final String requestPath;
    public final AuthCallByBindBack callback;


    public BindCallBackObserver(AuthManager2 service, Context baseContext, Context context, String requestPath, AuthCallByBindBack authCallBack){
        super(baseContext);
        this.service = service;

        this.context = context;
        this.requestPath = requestPath;
        this.callback = authCallBack;
    }

    /**
     * 失败处理方法
     * 当请求失败时，记录日志并调用授权管理服务处理错误
     * @param requestPath 请求路径
     * @param message 错误消息
     * @param code 错误代码
     */
    @Override
    public void onCodeError(String requestPath, String message, Object code){
        LogUtil.getInstance().d("请求失败："+requestPath);
        // this.requestPath is the stored path, and the plain requestPath is the parameter that
        // hides it.
        AuthManager2.dispatchDoAuthResultWithBind(service, context, this.requestPath, message, requestPath, code, callback);
    }

    @Override
    public void onFailure(Throwable e, boolean isNetWorkError) {
        super.onFailure(e, isNetWorkError);
        // Runs after the superclass handling; the exception message fills both arguments, and a
        // null callback is skipped.
        if (callback != null) callback.error(e.getMessage(), e.getMessage());
    }

    @Override
    public void onSuccess(Object o, String requestPath, String message){
        LogUtil.getInstance().i("请求成功："+o);
        // Success passes only the stored path, not the reported path or the message.
        AuthManager2.dispatchAuthSuccessWithBind(service, context, this.requestPath, o, callback);
    }
}
