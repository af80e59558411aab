/*
 * Adapts BaseObserver events into a ResponseCallback. Code errors and thrown failures both become
 * onError, and a success passes only the result object to onSuccess. callback must be non-null,
 * because every path calls it directly.
 */
package self;

import android.content.Context;

import com.garvotor.epassbase.bean.BaseObserver;
import com.garvotor.epassbase.log.LogUtil;

public class SimpleResultObserver extends BaseObserver<Object> {
    public final SelfServiceClient client;
    public final SelfServiceClient.ResponseCallback callback;

    public SimpleResultObserver(SelfServiceClient client, Context context, SelfServiceClient.ResponseCallback callback) {
        super(context);
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onCodeError(String code, String message, Object o) {
        LogUtil.getInstance().d("请求失败：" + code);
        callback.onError(code, message);
    }

    @Override
    public void onFailure(Throwable e, boolean isNetWorkError) {
        super.onFailure(e, isNetWorkError);
        // The superclass handler runs first. With no server code available, the exception message,
        // which may be null, is used as both code and message.
        callback.onError(e.getMessage(), e.getMessage());
    }

    /**
     * Only the parsed object reaches the callback. message and code are dropped.
     */
    @Override
    public void onSuccess(Object o, String message, String code) {
        LogUtil.getInstance().i("请求成功：" + o);
        callback.onSuccess(o);
    }
}
