/*
 * Message-based counterpart of SingleAuthCallBackObserver. Error codes and thrown failures go
 * directly to the SingalAuthCallBackByMessage when it is set, and a success is passed to
 * AuthManager2.dispatchSignalSuccessWithMessage.
 */
package auth;

import android.content.Context;

import com.garvotor.eaccount3.callback.SingalAuthCallBackByMessage;
import com.garvotor.epassbase.bean.BaseObserver;
import com.garvotor.epassbase.log.LogUtil;

/**
 * 单授权消息回调观察者
 * 继承自 BaseObserver，用于处理基于消息的单一授权流程结果回调
 */
public class SingleAuthMessageCallBackObserver extends BaseObserver<Object> {
    public final AuthManager2 service;
    public final Context context;
    public final SingalAuthCallBackByMessage messageCallBack;

    /**
     * 构造函数
     * @param service 授权管理服务实例
     * @param baseContext 基础上下文
     * @param context 上下文
     * @param messageCallBack 基于消息的单授权回调
     */
    public SingleAuthMessageCallBackObserver(AuthManager2 service, Context baseContext, Context context, SingalAuthCallBackByMessage messageCallBack){
        // baseContext goes to BaseObserver, and context is kept for the success dispatch.
        super(baseContext);
        this.service = service;
        this.context = context;
        this.messageCallBack = messageCallBack;
    }

    @Override
    public void onCodeError(String requestPath, String message, Object code){
        LogUtil.getInstance().d("请求失败："+requestPath);
        // The reported path and message are passed on unchanged, with no AuthManager2 dispatch.
        if (messageCallBack != null) messageCallBack.error(requestPath, message);
    }

    @Override
    public void onFailure(Throwable e, boolean isNetWorkError) {
        super.onFailure(e, isNetWorkError);
        // Runs after the superclass handling, with the exception message in both arguments.
        if (messageCallBack != null) messageCallBack.error(e.getMessage(), e.getMessage());
    }

    @Override
    public void onSuccess(Object o, String requestPath, String message){
        // The dispatch below also gets the reported path and message, unlike
        // dispatchSignalSuccess.
        LogUtil.getInstance().i("请求成功："+o);
        // 交给授权管理服务处理授权成功后的操作
        AuthManager2.dispatchSignalSuccessWithMessage(service, context, o, messageCallBack, requestPath, message);
    }
}
