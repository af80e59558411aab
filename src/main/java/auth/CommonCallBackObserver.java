/*
 * Maps a BaseObserver result onto a CommonCallBack: an error code becomes fail with the path and
 * message, and a success becomes success with the data's string form.
 */
package auth;

import android.content.Context;

import com.garvotor.eaccount3.callback.CommonCallBack;
import com.garvotor.epassbase.bean.BaseObserver;

/**
 * 通用回调观察者类
 * 继承自 BaseObserver，用于处理异步请求的结果回调
 */
public class CommonCallBackObserver extends BaseObserver<Object> {
    public final AuthManager2 service;
    public final CommonCallBack callback;

    /**
     * 构造函数
     * @param service 授权管理服务实例
     * @param context 上下文
     * @param callback 通用回调接口
     */
    public CommonCallBackObserver(AuthManager2 service, Context context, CommonCallBack callback){
        super(context);
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onCodeError(String requestPath, String message, Object code){
        callback.fail(requestPath, message);
    }

    @Override
    public void onSuccess(Object s, String requestPath, String message) {
        // callback is not null-checked here, and a null s would throw on toString().
        callback.success(s.toString());
    }
}
