/*
 * Adapts the base observer's callbacks for unencrypted POSTs, which postRequest uses when content
 * encryption is off, into RequestListener calls with logging. Every callback ends in exactly one
 * listener call. Errors carry the server message, the Throwable message, or, for the
 * additional-auth code, the next auth type.
 */
package work;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.garvotor.epassbase.bean.BaseObserver;
import com.garvotor.epassbase.log.LogUtil;
import com.garvotor.epasswork.bean.AdditionnalAuthData;
import com.garvotor.epasswork.callback.RequestListener;

public class PlainObserver extends BaseObserver<Object> {
    public final EpassWorkClient client;
    public final RequestListener listener;

    public PlainObserver(EpassWorkClient client, Context context, RequestListener listener) {
        super(context);
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onCodeError(String code, String msg, Object data) {
        LogUtil.getInstance().d("请求失败："+code);
        // For this code, data is parsed as AdditionnalAuthData JSON. A null or empty data gives ""
        // in place of the auth type.
        if("error.dispatchercenter.jwt.additional.auth".equals(code)){
            if(data==null||"".equals(data)){
                listener.onCodeError(code,"");
            }else {
                AdditionnalAuthData additionalAuthData = JSON.parseObject(data.toString(),AdditionnalAuthData.class);
                listener.onCodeError(code,additionalAuthData.getNextAuthType());
            }
        }else {
            listener.onCodeError(code,msg);
        }
    }

    @Override
    public void onFailure(Throwable t,boolean isNetWorkError) {
        // The base handler runs before the listener hears of the failure. The exception message
        // then fills both the code and the message slots.
        super.onFailure(t,isNetWorkError);
        listener.onCodeError(t.getMessage(),t.getMessage());
    }

    @Override
    public void onSuccess(Object data, String code, String msg) {

        LogUtil.getInstance().i("请求成功："+data);
        listener.onSuccess(data);
    }
}
