/*
 * Encrypts and decrypts strings with AES-GCM under a key derived from a passphrase. secretKey
 * hashes the passphrase. encrypt puts a fresh random IV in front of the ciphertext and tag, then
 * Base64-encodes the whole buffer. decrypt splits that layout back apart before verifying and
 * decrypting. Both public methods catch every exception and return null instead of throwing.
 */
package com.ixvifen.eaccount.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 功能：协议数据的AES加解密
 * 密钥为口令UTF-8字节的MD5（AES-128），AES/GCM/NoPadding（带校验，口令不对时解密失败），
 * 随机IV放在密文之前，结果为URL安全的Base64（无换行、无填充），可直接放入URI
 */
public class BCAesUtil {

    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    /**
     * Twelve bytes is the standard GCM IV size, and decrypt reads back exactly this many from the
     * front.
     */
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;
    private static final int BASE64_FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

    /**
     * 加密
     * @param key    口令
     * @param data   明文
     * @return       密文，失败返回null
     */
    public static String encrypt(String key, String data) {
        try {
            // A new random IV on every call means the same text encrypted twice gives different
            // outputs.
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey(key), new GCMParameterSpec(TAG_BITS, iv));
            byte[] body = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            // The output holds the IV, then the ciphertext with its 16-byte tag. Five bytes of
            // text give 12 + 5 + 16 = 33 bytes, which encode to 44 characters without padding.
            byte[] out = new byte[IV_LENGTH + body.length];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(body, 0, out, IV_LENGTH, body.length);
            return Base64.encodeToString(out, BASE64_FLAGS);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 解密
     * @param key    口令
     * @param data   密文
     * @return       明文，密文不合法或口令不对时返回null
     */
    public static String decrypt(String key, String data) {
        try {
            byte[] in = Base64.decode(data, BASE64_FLAGS);
            // Input of 12 bytes or fewer has no room for anything after the IV and returns null
            // early. Lengths up to 27 still lack a full tag, fail in doFinal and also end as null.
            if (in.length <= IV_LENGTH) return null;
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, secretKey(key), new GCMParameterSpec(TAG_BITS, in, 0, IV_LENGTH));
            // doFinal checks the tag before returning plaintext, so a wrong passphrase or altered
            // data throws here and the catch turns it into null.
            byte[] plain = cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static SecretKeySpec secretKey(String key) throws Exception {
        // A null passphrase throws here, and the callers' catch blocks turn that into a null
        // result.
        byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, "AES");
    }
}
