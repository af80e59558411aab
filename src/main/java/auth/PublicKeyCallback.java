/*
 * Adds nothing to CommonCallBackObserver; it only gives the public-key request its own callback
 * type.
 */
package auth;

import android.content.Context;

import com.garvotor.eaccount3.callback.CommonCallBack;

/**
 * 获取JS公钥结果：同 CommonCallBackObserver
 */
public class PublicKeyCallback extends CommonCallBackObserver {
    public PublicKeyCallback(AuthManager2 service, Context context, CommonCallBack callback) {
        super(service, context, callback);
    }
}
