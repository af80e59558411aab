/*
 * Handles the app-initialisation response by parsing its JSON into InitAppRsp and passing the OTP
 * generation time to the EpassBaseSDK builder as the OTP step; coded errors produce no action.
 */
package auth;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.garvotor.eaccount3.bean.InitAppRsp;
import com.garvotor.epassbase.api.EpassBaseSDK;
import com.garvotor.epassbase.bean.BaseObserver;
import com.garvotor.epassbase.log.LogUtil;

public class InitAppObserver extends BaseObserver<Object> {
    public final AuthManager2 authManager;

    public InitAppObserver(AuthManager2 authManager, Context context) {
        super(context);
        this.authManager = authManager;
    }

    @Override
    public void onSuccess(Object data, String code, String message) {
        InitAppRsp initAppRsp = JSON.parseObject(data.toString(), InitAppRsp.class);
        LogUtil.getInstance().d("获取的OTP步长为："+initAppRsp.getOtpGenerateTime()+"，已存储");
        // Integer.parseInt throws NumberFormatException if the time is not a plain decimal
        // integer, such as "30s", and then the step is not set.
        EpassBaseSDK.Builder().setOtpStep(Integer.parseInt(initAppRsp.getOtpGenerateTime()));
    }

    @Override
    public void onCodeError(String code, String message, Object data) {

    }
}
