/*
 * Keeps one shared application Context, writes SDK settings through SPUtils and hands out Retrofit
 * service proxies from ApiClient. getAPi, getDeviceID and clearSession go through keep, which can
 * capture a context by itself. setOtpStep and every update method write through the saved context
 * directly, so init must run before them. getOtpStep returns 30 when no context is saved or when
 * the stored step is not positive.
 */
package com.garvotor.epassbase.api;

import android.content.Context;

import com.garvotor.epassbase.sp.SPUtils;
import com.garvotor.epassbase.util.auth.V2SignUtil;

import base.ApiClient;

/**
 * SDK 基础入口：保存公司配置（地址、运营方、密钥、签名与加密开关），并创建网络接口。
 * 配置写入 SPUtils 中 SDK 读取的 bambooclound_* 键，因此保存应用的 Context。
 */
public class EpassBaseSDK {
    /**
     * Created eagerly and returned by Builder, so every caller shares the same saved context.
     */
    private static final EpassBaseSDK instance = new EpassBaseSDK();
    private Context context;

    public static EpassBaseSDK Builder() {
        return instance;
    }

    /**
     * Stores the application context rather than the one passed in, so a short-lived context is
     * not held. A second call replaces the saved context. Returns this so calls can be chained.
     */
    public EpassBaseSDK init(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }

    /**
     * Saves the argument only when no context is stored yet. After that, arguments are ignored and
     * the first saved context is returned. Returns null if nothing was ever saved and the argument
     * is null.
     */
    private Context keep(Context context) {
        if (this.context == null && context != null) {
            init(context);
        }
        return this.context;
    }

    public <T> T getAPi(Context context, Class<T> service) {
        return ApiClient.getInstance(keep(context)).getRetrofit().create(service);
    }

    public String getDeviceID(Context context) {
        return EpassUtils.get().getDeviceID(keep(context));
    }

    public String encryt(String plain, String key) {
        return V2SignUtil.encrypt(plain, key);
    }

    /**
     * Writes an empty string instead of removing the key, so a reader with a non-empty default
     * gets the empty string, not that default.
     */
    public void clearSession(Context context) {
        SPUtils.put(keep(context), "bambooclound_request_ep_session", "");
    }

    public void setOtpStep(int step) {
        SPUtils.put(context, "bambooclound_otp_step", step);
    }

    public int getOtpStep() {
        // Worked cases: with no saved context the result is 30; a stored 0 or -5 also gives 30; a
        // stored 60 gives 60. The value is read with an Integer default, so it must have been
        // written as an Integer.
        int step = context == null ? 30 : (Integer) SPUtils.get(context, "bambooclound_otp_step", 30);
        return step > 0 ? step : 30;
    }

    /**
     * A null step is skipped and the stored step stays as it is. Any non-null value is stored
     * unchanged, even zero or a negative number, and getOtpStep later maps those to 30.
     */
    public void updateOtpStep(Integer step) {
        if (step != null) {
            setOtpStep(step);
        }
    }

    /**
     * This method and the other update methods each write one key through the saved context with
     * no validation. A null argument removes the key, because of SPUtils.put.
     */
    public void updateBaseUrl(String baseUrl) {
        SPUtils.put(context, "bambooclound_base_url", baseUrl);
    }

    public void updateLoginUrl(String loginUrl) {
        SPUtils.put(context, "bambooclound_login_url", loginUrl);
    }

    public void updateAppId(String appId) {
        SPUtils.put(context, "bambooclound_app_id", appId);
    }

    public void updateOperator(String operator) {
        SPUtils.put(context, "bambooclound_user_operator", operator);
    }

    public void updateAuthKey(String authKey) {
        SPUtils.put(context, "bambooclound_key_auth", authKey);
    }

    /**
     * Stored as a Boolean, the type SPUtils.isSignContent reads back with a false default.
     */
    public void updateIsSign(boolean isSign) {
        SPUtils.put(context, "bambooclound_is_sign", isSign);
    }

    public void updateSign(String signKey) {
        SPUtils.put(context, "bambooclound_key_sign", signKey);
    }

    public void updateIsEncrypt(boolean isEncrypt) {
        SPUtils.put(context, "bambooclound_is_encrypt", isEncrypt);
    }

    /**
     * BaseEncryptObserver reads this key on every encrypted reply to decrypt it.
     */
    public void updateEncryptKey(String encryptKey) {
        SPUtils.put(context, "bambooclound_key_encrypt", encryptKey);
    }

    public void updateIsCheckSession(boolean isCheckSession) {
        SPUtils.put(context, "bambooclound_body_is_check_session", isCheckSession);
    }
}
