package com.ixvifen.epassplus.app.utils;

import android.content.Context;

import com.ixvifen.epassplus.BuildConfig;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 内置密钥
 */
public class EncryptUtils {

    /**
     * 缺省操作者（appUsers:appActive）的认证密钥，服务端持有同一值：
     * MD5(authKeyPre + 包名 + appKeyPre)，32 位小写十六进制
     */
    public static String geDefaultAuthKey(Context context) {
        String text = BuildConfig.authKeyPre + context.getPackageName() + BuildConfig.appKeyPre;
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
