package auth;

import com.garvotor.eaccount3.callback.CommonCallBack;

/**
 * 转发回调实现类
 * 用于将 QR 授权的结果转发到原始的回调对象
 */
public class ForwardingCallBack implements CommonCallBack {

    /**
     * The observer is read at call time, so results reach whatever callback that observer holds.
     */
    public final QrAuthObserver observer;

    /**
     * 构造函数
     * @param observer QR 授权观察者，用于获取原始回调
     */
    public ForwardingCallBack(QrAuthObserver observer) {
        this.observer = observer;
    }


    /**
     * 授权失败回调
     * 直接转发给原始回调
     * @param code 错误码
     * @param msg 错误信息
     */
    @Override
    public void fail(String code, String msg) {
        // Code and message pass through unchanged.
        observer.callback.fail(code, msg);
    }

    /**
     * 授权成功回调
     * 直接转发给原始回调
     * @param msg 成功消息
     */
    @Override
    public void success(String msg) {
        observer.callback.success(msg);
    }
}
