package auth;

import android.content.Context;

import com.garvotor.eaccount3.callback.CommonCallBack;
import com.garvotor.epassbase.bean.BaseObserverNoWrap;

/**
 * 通用回调观察者类（无包装版本）
 * 继承自 BaseObserverNoWrap，用于处理异步请求的结果回调
 * 与 CommonCallBackObserver 类似，但继承自不同的基类
 */
public class CommonCallBackNoWrapObserver extends BaseObserverNoWrap {
    /**
     * Unlike CommonCallBackObserver, success receives the body as a String and passes it without
     * toString.
     */
    public final AuthManager2 service;
    public final CommonCallBack callback;

    /**
     * 构造函数
     * @param service 授权管理服务实例
     * @param context 上下文
     * @param callback 通用回调接口
     */
    public CommonCallBackNoWrapObserver(AuthManager2 service, Context context, CommonCallBack callback){
        super(context);
        this.service = service;
        this.callback = callback;
    }

    /**
     * 错误回调
     * @param requestPath 请求路径
     * @param message 错误消息
     * @param code 错误代码
     */
    public void onCodeError(String requestPath, String message, Object code){
        // requestPath fills fail's code argument, and code is dropped.
        callback.fail(requestPath, message);
    }

    /**
     * 成功回调
     * @param s 响应数据
     * @param requestPath 请求路径
     * @param message 响应消息
     */
    public void onSuccess(String s, String requestPath, String message) {
        // The body passes unchanged, and null passes as null.
        callback.success(s);
    }
}
