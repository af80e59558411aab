/*
 * Takes an encrypted reply, decrypts its u field with the stored encryption key, parses the text
 * as a BaseResponse and passes it to an inner BaseObserver. That inner observer forwards success,
 * code errors and failures back to this class's own methods. Subclasses therefore get the same
 * branching and ApiErrorHandler step as with BaseObserver.
 */
package com.garvotor.epassbase.bean;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.garvotor.epassbase.log.LogUtil;
import com.garvotor.epassbase.sp.SPUtils;
import com.garvotor.epassbase.util.auth.V2SignUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 加密返回：以保存的加密密钥解密 u，得到统一返回结构后按 BaseObserver 的规则回调
 */
public abstract class BaseEncryptObserver implements Observer<EncrypteData> {
    protected Context mContext;
    /**
     * Built once in the constructor; its three callbacks call back into this instance.
     */
    private final BaseObserver<Object> plain;

    public BaseEncryptObserver(Context context) {
        this.mContext = context;
        this.plain = new BaseObserver<Object>(context) {
            @Override
            public void onSuccess(Object data, String message, String code) {
                BaseEncryptObserver.this.onSuccess(data, message, code);
            }

            @Override
            public void onCodeError(String code, String message, Object data) {
                BaseEncryptObserver.this.onCodeError(code, message, data);
            }

            @Override
            public void onFailure(Throwable e, boolean isNetWorkError) {
                BaseEncryptObserver.this.onFailure(e, isNetWorkError);
            }
        };
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(EncrypteData data) {
        // The key is read again for each reply, so a key updated through EpassBaseSDK applies from
        // the next reply on.
        String key = (String) SPUtils.get(mContext, "bambooclound_key_encrypt", "");
        // TypeReference keeps the BaseResponse<Object> type at runtime; data is left as fastjson's
        // generic parsed value, for example a JSONObject, for subclasses to convert.
        plain.onNext(JSON.parseObject(V2SignUtil.decrypt(data.getU(), key), new TypeReference<BaseResponse<Object>>() {
        }));
    }

    @Override
    public void onError(Throwable e) {
        // Routed through the inner observer so errors are classified as in BaseObserver, with an
        // IOException counted as a network error.
        plain.onError(e);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(Object data, String message, String code);

    public abstract void onCodeError(String code, String message, Object data);

    /**
     * The default only logs a warning; a subclass that must react to failures has to override it.
     */
    public void onFailure(Throwable e, boolean isNetWorkError) {
        LogUtil.getInstance().w("请求异常：" + e);
    }
}
