// Stands in for JPush's UPSRegisterCallBack.
package cn.jpush.android.ups;

public interface UPSRegisterCallBack {

    void onResult(TokenResult result);
}
