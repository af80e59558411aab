/*
 * Decrypts Base64 text with SM4 through the base library's V2SignUtil. The key is either a string
 * given by the caller or the package-derived default authentication key.
 */
package com.ixvifen.epassplus.app.utils.sm4;

import android.content.Context;

import com.garvotor.epassbase.util.auth.V2SignUtil;
import com.ixvifen.epassplus.app.utils.EncryptUtils;

import org.bouncycastle.util.encoders.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * SM4（GB/T 32907）ECB 模式，PKCS7 填充；密文为 Base64 文本，明文为 UTF-8。
 * 密钥取字符串 UTF-8 字节的前 16 字节。密钥或密文不对时抛出异常。
 */
public class SM4Utils {

    private static final int KEY_LENGTH = 16;

    private final Context mContext;

    public SM4Utils(Context context) {
        mContext = context;
    }

    /**
     * 用缺省密钥（缺省认证密钥的前 16 位）解密，用于企业激活二维码
     */
    public String decryptDataECB(String cipherText) throws Exception {
        // The default key is 32 hex characters, so keyBytes keeps only its first 16 characters as
        // the 16-byte key.
        return decryptDataECB(cipherText, EncryptUtils.geDefaultAuthKey(mContext));
    }

    public String decryptDataECB(String cipherText, String secretKey) throws Exception {
        // Base64 decoding happens before the cipher, and UTF-8 decoding after it.
        byte[] plain = V2SignUtil.sm4(false, keyBytes(secretKey), Base64.decode(cipherText));
        return new String(plain, StandardCharsets.UTF_8);
    }

    private static byte[] keyBytes(String secretKey) {
        byte[] key = secretKey.getBytes(StandardCharsets.UTF_8);
        // A 20-byte key is cut to its first 16 bytes, while shorter keys pass through unchanged; a
        // non-ASCII character counts as several bytes.
        return key.length > KEY_LENGTH ? Arrays.copyOf(key, KEY_LENGTH) : key;
    }
}
