/*
 * Forwards each result of a bind-capable authentication to the wrapped AuthCallByBindBack
 * unchanged and at once; when that callback is null, every result is dropped.
 */
package auth;

import com.garvotor.eaccount3.bean.DoAuthResponse;
import com.garvotor.eaccount3.callback.AuthCallByBindBack;

/**
 * 手势认证（绑定设备回调）结果转发给调用方
 */
public class BindAuthCallBack implements AuthCallByBindBack {
    public final AuthManager manager;
    public final AuthCallByBindBack callBack;

    public BindAuthCallBack(AuthManager manager, AuthCallByBindBack callBack) {
        this.manager = manager;
        this.callBack = callBack;
    }

    @Override
    public void doAuthSuccess(String authList, String authedList) {
        if (callBack != null) callBack.doAuthSuccess(authList, authedList);
    }

    @Override
    public void needBindDevice(String authType, DoAuthResponse.AddtionalInfoBean addtionalInfo) {
        if (callBack != null) callBack.needBindDevice(authType, addtionalInfo);
    }

    @Override
    public void error(String code, String msg) {
        if (callBack != null) callBack.error(code, msg);
    }
}
