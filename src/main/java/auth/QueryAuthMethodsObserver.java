/*
 * Adds nothing to CommonCallBackObserver; it only gives the auth-methods query its own callback
 * type.
 */
package auth;

import android.content.Context;

import com.garvotor.eaccount3.callback.CommonCallBack;

/**
 * 查询认证方式结果：同 CommonCallBackObserver
 */
public class QueryAuthMethodsObserver extends CommonCallBackObserver {
    public QueryAuthMethodsObserver(AuthManager2 service, Context context, CommonCallBack callback) {
        super(service, context, callback);
    }
}
