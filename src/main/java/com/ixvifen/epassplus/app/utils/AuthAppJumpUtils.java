/*
 * Opens other apps by firing ACTION_VIEW intents at their URI schemes, passing data as query
 * parameters. The AuthApp overload builds the URI from the stored app, a sub-account and an
 * encrypted sign-on string, and falls back to the app's download address. The other two overloads
 * return to a calling app after an authorization is granted or refused. Every overload does
 * nothing for a null activity, and callers reach the one shared instance through Holder().
 */
package com.ixvifen.epassplus.app.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixvifen.epassplus.db.table.AuthApp;

import java.util.Map;

/**
 * 通过应用协议（scheme）打开第三方应用
 */
public class AuthAppJumpUtils {

    private AuthAppJumpUtils() {
    }

    /**
     * The nested class is initialized only on the first Holder() call, and JVM class
     * initialization runs once, so exactly one instance is built without locking.
     */
    private static class SingletonHolder {
        private static final AuthAppJumpUtils INSTANCE = new AuthAppJumpUtils();
    }

    public static AuthAppJumpUtils Holder() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 打开原生应用，带上子账号和单点登录加密串；未安装时打开下载地址
     */
    public void jumpAppByEncrypt(Activity activity, AuthApp app, String subAccount, String encrypt) {
        if (activity == null) {
            return;
        }
        // buildUpon keeps any query already present in the protocol and appends after it; values
        // are percent-encoded, so an encrypt string containing '+' or '/' arrives unchanged.
        Uri uri = Uri.parse(app.getAndroidProtocol()).buildUpon()
                .appendQueryParameter("subAccount", subAccount)
                .appendQueryParameter("encrypt", encrypt)
                .build();
        try {
            // With no app registered for the scheme, startActivity throws
            // ActivityNotFoundException, which selects the download fallback below.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            // A null or empty download address leaves the user on the current screen.
            if (!TextUtils.isEmpty(app.getDowndloadAddr())) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getDowndloadAddr())));
            }
        }
    }

    /**
     * 授权后回到第三方应用，paramJson（如 {"code":"..","state":".."}）的各项作为协议地址的查询参数
     */
    public void jumpAppByEncrypt(Activity activity, String androidProtocol, String paramJson) {
        if (activity == null) {
            return;
        }
        Uri.Builder builder = Uri.parse(androidProtocol).buildUpon();
        // A null parse result skips the loop, so the bare protocol is opened with no added
        // parameters.
        JSONObject param = JSON.parseObject(paramJson);
        if (param != null) {
            for (Map.Entry<String, Object> entry : param.entrySet()) {
                // String.valueOf turns each value into text, so {"code":"ab","state":7} adds
                // code=ab and state=7, and a JSON null value becomes the text "null".
                builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, builder.build()));
        } catch (ActivityNotFoundException e) {
            // 第三方应用未安装时不跳转
        }
    }

    /**
     * 拒绝授权后回到第三方应用
     */
    public void jumpAppByEncrypt(Activity activity, String androidProtocolRefused) {
        if (activity == null) {
            return;
        }
        try {
            // The refusal URI is opened exactly as given, with no parameters added.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(androidProtocolRefused)));
        } catch (ActivityNotFoundException e) {
            // 第三方应用未安装时不跳转
        }
    }
}
