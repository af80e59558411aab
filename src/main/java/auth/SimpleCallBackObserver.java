package auth;

import android.content.Context;

import com.garvotor.eaccount3.callback.CommonCallBack;
import com.garvotor.epassbase.bean.BaseObserver;

/**
 * SimpleCallBack观察类
 *继承自 BaseObserver，用于处理异步请求的结果回调
 */
public class SimpleCallBackObserver extends BaseObserver<Object> {
    /**
     * Behaves the same as CommonCallBackObserver. Errors and results go straight to callback
     * without going through service.
     */
    public final AuthManager2 service;
    public final CommonCallBack callback;

    /**
     * 构造函数
     * @param service 授权管理服务实例
     * @param context 上下文
     * @param callback 通用回调接口
     */
    public SimpleCallBackObserver(AuthManager2 service, Context context, CommonCallBack callback){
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
    @Override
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
    @Override
    public void onSuccess(Object s, String requestPath, String message) {
        // A null response body throws NullPointerException here.
        callback.success(s.toString());
    }
}
