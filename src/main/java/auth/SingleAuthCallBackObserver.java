/*
 * Routes the outcome of one request to a SingalAuthCallBack. Error codes and thrown failures go
 * straight to the callback's error, skipped when it is null. A success is handed to
 * AuthManager2.dispatchSignalSuccess with the stored context.
 */
package auth;

import android.content.Context;

import com.garvotor.eaccount3.callback.SingalAuthCallBack;
import com.garvotor.epassbase.bean.BaseObserver;
import com.garvotor.epassbase.log.LogUtil;

/**
 * 单授权回调观察者
 * 继承自 BaseObserver，用于处理单一授权流程的结果回调
 */
public class SingleAuthCallBackObserver extends BaseObserver<Object> {
    public final AuthManager2 service;
    public final Context context;
    public final SingalAuthCallBack callback;

    /**
     * 构造函数
     * @param service 授权管理服务实例
     * @param baseContext 基础上下文
     * @param context 上下文
     * @param callback 单授权回调接口
     */
    public SingleAuthCallBackObserver(AuthManager2 service, Context baseContext, Context context, SingalAuthCallBack callback){
        super(baseContext);
        this.service = service;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onCodeError(String requestPath, String message, Object code){
        LogUtil.getInstance().d("请求失败："+requestPath);
        // Unlike the other auth observers, error codes are not sent through AuthManager2; the path
        // and message go to error as given.
        if (callback != null) callback.error(requestPath, message);
    }

    @Override
    public void onFailure(Throwable e, boolean isNetWorkError) {
        super.onFailure(e, isNetWorkError);
        // The exception message is used for both error arguments.
        if (callback != null) callback.error(e.getMessage(), e.getMessage());
    }

    @Override
    public void onSuccess(Object o, String requestPath, String message){
        LogUtil.getInstance().i("请求成功："+o);
        AuthManager2.dispatchSignalSuccess(service, context, o, callback);
    }
}
