/*
 * Forwards BaseObserver outcomes to a GetAuthTypeCallBack and logs each one: coded errors and
 * thrown failures both end in error, while successes reach success as the payload's string form.
 */
package auth;

import android.content.Context;

import com.garvotor.eaccount3.callback.GetAuthTypeCallBack;
import com.garvotor.epassbase.bean.BaseObserver;
import com.garvotor.epassbase.log.LogUtil;

public class GetAuthTypeObserver extends BaseObserver<Object> {
    public final AuthManager2 authManager;
    public final GetAuthTypeCallBack callback;

    public GetAuthTypeObserver(AuthManager2 authManager, Context context, GetAuthTypeCallBack callback){
        super(context);
        this.authManager=authManager;
        this.callback=callback;
    }

    @Override
    public void onCodeError(String code, String message, Object data) {
        LogUtil.getInstance().d("请求失败："+code);
        callback.error(code,message);
    }

    @Override
    public void onSuccess(Object data, String code, String message) {
        LogUtil.getInstance().i("请求成功："+data);
        callback.success(data.toString());
    }

    /**
     * Runs the base failure handling first, then reports the throwable's message in both the code
     * and message slots; getMessage can return null, so the callback may receive nulls.
     */
    @Override
    public void onFailure(Throwable e, boolean isNetWorkError) {
        super.onFailure(e, isNetWorkError);
        callback.error(e.getMessage(),e.getMessage());
    }
}
