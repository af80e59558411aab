/*
 * Observes a raw String body that has no shared envelope. Any delivered body counts as success.
 * Errors split into HTTP failures, which carry the status and error body, and all other failures,
 * which carry an empty code.
 */
package com.garvotor.epassbase.bean;

import android.content.Context;

import com.garvotor.epassbase.log.LogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * 未包装的文本返回：HTTP 成功即 onSuccess(body, message, code)，HTTP 错误回调 onCodeError(状态码, 消息, 返回体)
 */
public abstract class BaseObserverNoWrap implements Observer<String> {
    protected Context mContext;

    public BaseObserverNoWrap(Context context) {
        this.mContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(String body) {
        // The message is empty and the code is the fixed text "200"; the real HTTP status is not
        // read on this path.
        onSuccess(body, "", "200");
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.getInstance().w("请求异常：" + e);
        if (e instanceof HttpException) {
            HttpException http = (HttpException) e;
            String body = null;
            try {
                // Reading the error body may throw or find no body. Any exception is swallowed and
                // body stays null, but onCodeError still runs; for example, a 404 with an
                // unreadable body gives onCodeError("404", its message, null).
                body = http.response().errorBody().string();
            } catch (Exception ignored) {
            }
            onCodeError(String.valueOf(http.code()), http.message(), body);
        } else {
            // Non-HTTP failures get an empty code and null data, and that empty code tells them
            // apart from HTTP errors.
            onCodeError("", e.getMessage(), null);
        }
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(String body, String message, String code);

    public abstract void onCodeError(String code, String message, Object data);
}
