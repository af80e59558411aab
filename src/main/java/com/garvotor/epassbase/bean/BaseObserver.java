/*
 * Turns each BaseResponse from an RxJava stream into one of three callbacks. For a failed
 * response, ApiErrorHandler acts on it before onCodeError runs, so any local state it changes is
 * already in place when the subclass callback executes.
 */
package com.garvotor.epassbase.bean;

import android.content.Context;

import com.garvotor.epassbase.log.LogUtil;

import java.io.IOException;

import base.ApiErrorHandler;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 解析服务端统一返回：成功回调 onSuccess(data, message, code)；错误码先交 ApiErrorHandler 处理本地状态，
 * 再回调 onCodeError(code, message, data)；网络等异常回调 onFailure。
 */
public abstract class BaseObserver<T> implements Observer<BaseResponse<T>> {
    protected Context mContext;

    public BaseObserver(Context context) {
        this.mContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        // Only the success flag picks the branch; the code is not inspected, so a response with
        // success true counts as success whatever its code.
        if (response.isSuccess()) {
            onSuccess(response.getData(), response.getMessage(), response.getCode());
        } else {
            ApiErrorHandler.getInstance().handleError(mContext, response.getCode(), response);
            onCodeError(response.getCode(), response.getMessage(), response.getData());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Only IOException and its subclasses count as network errors. For example, Retrofit's
        // HttpException is not an IOException, so it arrives with false.
        onFailure(e, e instanceof IOException);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T data, String message, String code);

    public abstract void onCodeError(String code, String message, Object data);

    public void onFailure(Throwable e, boolean isNetWorkError) {
        LogUtil.getInstance().w("请求异常：" + e);
    }
}
