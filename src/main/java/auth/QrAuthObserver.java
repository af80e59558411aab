package auth;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.garvotor.eaccount3.bean.QrAuthFirstRsp;
import com.garvotor.eaccount3.callback.CommonCallBack;
import com.garvotor.epassbase.bean.BaseObserverNoWrap;

/**
 * QR 授权观察者类
 * 继承自 BaseObserverNoWrap，用于处理二维码授权的首次请求响应
 * 接收第一次授权请求的结果，并将其转发给实际的授权执行service
 */
public class QrAuthObserver extends BaseObserverNoWrap {
    /**
     * The first QR step's result goes on to service.queryAuthState. The second step's result
     * reaches callback through ForwardingCallBack.
     */
    public final AuthManager2 service;
    public final Context context;
    public final CommonCallBack callback;

    /**
     * 构造函数
     * @param service 授权管理服务实例
     * @param context 上下文
     * @param baseContext 基础上下文
     * @param callback 授权回调接口
     */
    public QrAuthObserver(AuthManager2 service,Context context, Context baseContext, CommonCallBack callback) {
        super(context);
        this.service = service;
        // The base observer gets context, but queryAuthState later receives baseContext.
        this.context = baseContext;
        this.callback = callback;
    }

    /**
     * 授权失败回调
     * 直接调用原始回调的失败方法
     * @param requestPath 请求路径
     * @param message 错误信息
     * @param code 错误码
     */
    public void onCodeError(String requestPath, String message, Object code) {
        // requestPath is passed as fail's code argument, and the numeric code is dropped.
        callback.fail(requestPath, message);
    }

    /**
     * 授权成功回调
     * 处理第一次授权请求的成功响应，解析服务器返回的数据并执行实际授权
     * @param rawData 原始响应数据
     * @param requestPath 请求路径
     * @param message 响应消息
     */
    public void onSuccess(String rawData, String requestPath, String message) {
        // 解析JSON数据到 QrAuthFirstRsp 对象
        QrAuthFirstRsp rsp = JSON.parseObject(rawData.toString(), QrAuthFirstRsp.class);
        // 将服务器返回的授权信息交给授权管理器继续处理
        service.queryAuthState(context, rsp.getRedirect_uri(), rsp.getState(), rsp.getResponse_type(), new ForwardingCallBack(this));
    }
}
