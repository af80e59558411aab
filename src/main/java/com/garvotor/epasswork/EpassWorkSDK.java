/*
 * Process-wide entry point that forwards every request to EpassWorkClient.getInstance(), passing
 * the caller's Context and RequestListener through unchanged. The one exception is setJwtString,
 * which writes the token straight to SPUtils under a fixed key. Reading the token back goes
 * through EpassWorkClient.getJwt instead.
 */
package com.garvotor.epasswork;

import android.content.Context;

import com.garvotor.epassbase.sp.SPUtils;
import com.garvotor.epasswork.callback.RequestListener;

import work.EpassWorkClient;

public class EpassWorkSDK {

    /**
     * Returns the shared static instance instead of building a new one, so every call yields the
     * same object as the field below.
     */
    public static EpassWorkSDK Builder(){

        return eaccount;

    }

    /**
     * Created once when the class loads. Builder() hands out this same reference.
     */
    public static final EpassWorkSDK eaccount = new EpassWorkSDK();

    public void getAmToken(Context context, String amTokenUrl, RequestListener listener) {
        EpassWorkClient.getInstance().getAmToken(context,amTokenUrl,listener);
    }

    public void getAuthAppList(Context context, RequestListener listener) {
        EpassWorkClient.getInstance().getApplicationList(context,listener);
    }

    public void querySubAccount(Context context, String appId, RequestListener listener) {
        EpassWorkClient.getInstance().getChildUsers(context, appId, listener);
    }

    public void getEncryptString(Context context, String appId, String subAccount, RequestListener listener) {
        EpassWorkClient.getInstance().getEncryptedString(context,appId,subAccount,listener);
    }


    public void authenticate(Context context, RequestListener requestListener) {
        EpassWorkClient.getInstance().authenticateSession(context,requestListener);
    }

    /**
     * A null or empty argument stores an empty string rather than removing the key, so the key
     * always holds a String after this call.
     */
    public void setJwtString(Context context, String jwtString) {
        if (!"".equals(jwtString) && jwtString != null) {
            SPUtils.put(context, "bambooclound_jwt", jwtString);
        }else {
            SPUtils.put(context, "bambooclound_jwt", "");
        }
    }

    /**
     * Reads through EpassWorkClient rather than SPUtils directly, so what it returns depends on
     * that client.
     */
    public String getJwtString(Context context) {
        return EpassWorkClient.getInstance().getJwt(context);
    }

    public void verifyJwt(Context context, RequestListener listener) {
        EpassWorkClient.getInstance().verifyJwt(context, listener);
    }
}
