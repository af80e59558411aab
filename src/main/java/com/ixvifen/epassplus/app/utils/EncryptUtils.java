/*
 * Derives a per-package default authentication key from two build constants and the package name;
 * SM4Utils also uses it, truncated, as its default decryption key.
 */
package com.ixvifen.epassplus.app.utils;

import android.content.Context;

import com.garvotor.epassbase.util.MD5Util;
import com.ixvifen.epassplus.BuildConfig;

/**
 * 内置密钥
 */
public class EncryptUtils {

    /**
     * 缺省操作者（appUsers:appActive）的认证密钥，服务端持有同一值：
     * MD5(authKeyPre + 包名 + appKeyPre)，32 位小写十六进制
     */
    public static String geDefaultAuthKey(Context context) {
        return MD5Util.getMD5(BuildConfig.authKeyPre + context.getPackageName() + BuildConfig.appKeyPre);
    }
}
