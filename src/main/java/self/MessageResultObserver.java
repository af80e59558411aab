/*
 * Adapts BaseObserver events into a RawResponseCallback. Server code errors and thrown failures
 * both become onError, and a success passes its result, message and code through onResult.
 * callback is used without a null check, so it must be supplied.
 */
package self;

import android.content.Context;

import com.garvotor.epassbase.bean.BaseObserver;
import com.garvotor.epassbase.log.LogUtil;

public class MessageResultObserver extends BaseObserver<Object> {
    public final SelfServiceClient client;
    public final SelfServiceClient.RawResponseCallback callback;

    public MessageResultObserver(SelfServiceClient client, Context context, SelfServiceClient.RawResponseCallback callback) {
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
        // A thrown failure has no server code, so the exception message, which may be null, fills
        // both the code and message slots.
        callback.onError(e.getMessage(), e.getMessage());
    }

    /**
     * message and code are handed to the callback in that order.
     */
    @Override
    public void onSuccess(Object o, String message, String code) {
        LogUtil.getInstance().i("请求成功：" + o);
        callback.onResult(o, message, code);
    }
}
