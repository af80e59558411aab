/*
 * Adds to CommonCallBackObserver only a second Context, kept in its own field beside the base
 * context passed to the superclass.
 */
package auth;

import android.content.Context;

import com.garvotor.eaccount3.callback.CommonCallBack;

/**
 * 获取OTP密钥结果：同 CommonCallBackObserver，密钥数据以文本交给调用方
 */
public class OtpKeyCallback extends CommonCallBackObserver {
    public final Context context;

    public OtpKeyCallback(AuthManager2 service, Context baseContext, CommonCallBack callback, Context context) {
        super(service, baseContext, callback);
        this.context = context;
    }
}
