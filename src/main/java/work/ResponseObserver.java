/*
 * Observer for the GET requests sent by getByUrl, such as session authentication. It logs each
 * outcome and maps it to the caller's RequestListener. Success passes data through unchanged.
 * Errors carry the server message, the Throwable message, or, for the additional-auth code, the
 * next auth type.
 */
package work;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.garvotor.epassbase.bean.BaseObserver;
import com.garvotor.epassbase.log.LogUtil;
import com.garvotor.epasswork.bean.AdditionnalAuthData;
import com.garvotor.epasswork.callback.RequestListener;

public class ResponseObserver extends BaseObserver<Object> {
    public final EpassWorkClient client;
    public final RequestListener listener;

    public ResponseObserver(EpassWorkClient client, Context context, RequestListener listener) {
        super(context);
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onCodeError(String code, String msg, Object data) {
        LogUtil.getInstance().d("请求失败："+code);
        // For this code, the message slot gets the next auth type parsed from the
        // AdditionnalAuthData JSON in data. Null or empty data gives "".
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
        // The base failure handling runs first. The listener then receives the exception message
        // as both code and message.
        super.onFailure(t,isNetWorkError);
        listener.onCodeError(t.getMessage(),t.getMessage());
    }

    @Override
    public void onSuccess(Object data, String code, String msg) {

        LogUtil.getInstance().i("请求成功："+data);
        listener.onSuccess(data);
    }
}
