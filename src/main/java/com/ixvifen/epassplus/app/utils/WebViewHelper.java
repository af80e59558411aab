/*
 * Starts WebActivity with the page address in the "url" extra, plus optional extras that mark a
 * login page or carry single sign-on data. Each method returns without action when the activity is
 * null.
 */
package com.ixvifen.epassplus.app.utils;

import android.app.Activity;
import android.content.Intent;

import com.ixvifen.epassplus.mvp.ui.activity.WebActivity;

/**
 * 打开 WebActivity
 */
public class WebViewHelper {

    /**
     * H5 登录页，返回键为“重新激活”
     */
    public static void toComWebActivityLogin(Activity activity, String url) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", url);
        // Only this entry point sets "type"; the other methods leave it absent.
        intent.putExtra("type", "login");
        activity.startActivity(intent);
    }

    /**
     * Plain page: only the "url" extra is set.
     */
    public static void toComWebActivity(Activity activity, String url) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    /**
     * H5 应用，带子账号、应用id和单点登录加密串
     */
    public static void toComWebActivity(Activity activity, String url, String subAccount, String appId, String encrypt) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", url);
        // The extra keys differ from the parameter names: the sub-account travels as "username"
        // and the app id as "appid".
        intent.putExtra("username", subAccount);
        intent.putExtra("appid", appId);
        intent.putExtra("encrypt", encrypt);
        activity.startActivity(intent);
    }

    /**
     * 工作台 H5 应用
     */
    public static void toAppH5WebActivity(Activity activity, String url) {
        // Identical to the one-argument toComWebActivity and adds no extras.
        toComWebActivity(activity, url);
    }
}
