/*
 * Does the same routing as the AuthCallBack observers, but for an AuthCallBackByMessage. Error
 * codes and successes pass through AuthManager2's message-variant dispatchers, and exceptions are
 * reported to the callback directly.
 */
package auth;

import android.content.Context;

import com.garvotor.eaccount3.callback.AuthCallBackByMessage;
import com.garvotor.epassbase.bean.BaseObserver;
import com.garvotor.epassbase.log.LogUtil;

/**
 * 基于消息的授权观察者
 * 继承自 BaseObserver，用于处理基于消息的授权流程结果回调
 */
public class AuthMessageCallBackObserver extends BaseObserver<Object> {
    public final AuthManager2 service;
    public final Context context;
    public final String requestPath;
    public final AuthCallBackByMessage messageCallBack;

    /**
     * 构造函数
     * @param service 授权管理服务实例
     * @param baseContext 基础上下文
     * @param context 上下文
     * @param requestPath 请求路径
     * @param messageCallBack 基于消息的授权回调
     */
    public AuthMessageCallBackObserver(AuthManager2 service, Context baseContext, Context context, String requestPath, com.garvotor.eaccount3.callback.AuthCallBackByMessage messageCallBack){
        super(baseContext);
        this.service = service;
        this.context = context;
        this.requestPath = requestPath;
        this.messageCallBack = messageCallBack;
    }

    /**
     * The parameter requestPath hides the field, so this.requestPath (fixed at construction) and
     * the reported path are passed as distinct arguments.
     */
    @Override
    public void onCodeError(String requestPath, String message, Object code){
        LogUtil.getInstance().d("请求失败："+requestPath);
        AuthManager2.dispatchDoAuthResultWithMessage(service, context, this.requestPath, message, requestPath, code, messageCallBack);
    }

    /**
     * 失败处理方法
     * 当请求失败时，将异常信息通知给回调
     * @param e 异常对象
     * @param isNetWorkError 是否网络错误
     */
    @Override
    public void onFailure(Throwable e, boolean isNetWorkError) {
        super.onFailure(e, isNetWorkError);
        if (messageCallBack != null){
            // Both arguments carry the exception message, and nothing is reported when
            // messageCallBack is null.
            messageCallBack.error(e.getMessage(), e.getMessage());
        }
    }

    @Override
    public void onSuccess(Object o, String requestPath, String message){
        LogUtil.getInstance().i("请求成功："+o);
        // Unlike dispatchAuthSuccess in the AuthCallBack observers, this call also gets the
        // reported path and the server message alongside the stored path.
        AuthManager2.dispatchAuthSuccessWithMessage(service, context, this.requestPath, o, this.messageCallBack, requestPath, message);
    }
}
