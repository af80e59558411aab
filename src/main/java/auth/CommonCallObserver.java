/*
 * Forwards BaseObserver outcomes to a CommonCallBack: coded errors go to fail, and successes go to
 * success as the data's string form.
 */
package auth;

import android.content.Context;

import com.garvotor.eaccount3.callback.CommonCallBack;
import com.garvotor.epassbase.bean.BaseObserver;

public class CommonCallObserver extends BaseObserver<Object> {

    public final AuthManager2 authManager;
    public final CommonCallBack callback;

    public CommonCallObserver(AuthManager2 authManager, Context context, CommonCallBack callback) {
        super(context);
        this.authManager = authManager;
        this.callback = callback;
    }

    @Override
    public void onCodeError(String code, String message, Object data) {
        callback.fail(code,message);
    }

    @Override
    public void onSuccess(Object data, String code, String message) {
        // Calls toString on data, so a null payload throws NullPointerException here instead of
        // reaching the callback.
        callback.success(data.toString());
    }
}
