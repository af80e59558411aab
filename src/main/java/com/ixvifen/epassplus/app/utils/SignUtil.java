/*
 * Two text-to-hex helpers: a pass-through to the base library's sign-code generator, and a SHA-256
 * digest rendered as hex.
 */
package com.ixvifen.epassplus.app.utils;

import com.garvotor.epassbase.util.MD5Util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 认证签名
 */
public class SignUtil {

    /**
     * 认证请求的 signCode，与 SDK 同一算法
     */
    public static String generateMyTOTP(String text) {
        return com.garvotor.epassbase.util.SignUtil.generateMyTOTP(text);
    }

    /**
     * 手势密码摘要：SHA-256，64 位小写十六进制
     */
    public static String digest(String text) {
        try {
            // The encoding is fixed as UTF-8, so the same text hashes the same on every device; a
            // null text throws NullPointerException.
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            return MD5Util.toHex(hash);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this branch only wraps an unexpected
            // case as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }
}
