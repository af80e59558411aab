/*
 * Signs and encrypts text with shared keys. bodySign and encode both go through hmacSha256, which
 * keys HMAC-SHA256 with the key's UTF-8 bytes and turns the digest into text with MD5Util.toHex.
 * encrypt and decrypt convert between UTF-8 text and no-wrap Base64 around the byte-level SM4
 * routine. Signing yields an empty string for a null or empty key, while crypto failures surface
 * as unchecked exceptions.
 */
package com.garvotor.epassbase.util.auth;

import android.util.Base64;

import com.garvotor.epassbase.util.MD5Util;

import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 与公司共享密钥的签名与加解密：HMAC-SHA256 签名，SM4/ECB/PKCS7 加密（Base64）
 */
public class V2SignUtil {

    public static String bodySign(String signKey, String body) {
        // A null body is signed as the empty string, so null and empty bodies produce the same
        // signature.
        return hmacSha256(signKey, body == null ? "" : body);
    }

    public static String encode(String operator, String authKey, Long timestamp, String randomStr) {
        // The three parts are joined with no separator: operator op, timestamp 123 and random ab
        // sign the text op123ab. A null timestamp contributes the word null.
        return hmacSha256(authKey, operator + timestamp + randomStr);
    }

    public static String encrypt(String plain, String key) {
        byte[] out = sm4(true, key, plain.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(String cipher, String key) {
        byte[] out = sm4(false, key, Base64.decode(cipher, Base64.NO_WRAP));
        return new String(out, StandardCharsets.UTF_8);
    }

    private static byte[] sm4(boolean encrypt, String key, byte[] input) {
        // The key string's UTF-8 bytes become the SM4 key. SM4 takes 16-byte keys, so a string of
        // any other encoded length fails in init.
        return sm4(encrypt, key.getBytes(StandardCharsets.UTF_8), input);
    }

    /**
     * SM4/ECB/PKCS7 over raw bytes; a wrong key or broken data throws IllegalArgumentException.
     */
    public static byte[] sm4(boolean encrypt, byte[] key, byte[] input) {
        try {
            PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(new SM4Engine(), new PKCS7Padding());
            cipher.init(encrypt, new KeyParameter(key));
            // getOutputSize is only an upper bound. On decrypt, processBytes holds back the last
            // block so that doFinal can check and strip the padding, hence the copy to exactly len
            // bytes. Encrypting 20 bytes gives 32, and decrypting those 32 gives the 20 back.
            byte[] out = new byte[cipher.getOutputSize(input.length)];
            int len = cipher.processBytes(input, 0, input.length, out, 0);
            len += cipher.doFinal(out, len);
            byte[] result = new byte[len];
            System.arraycopy(out, 0, result, 0, len);
            return result;
        } catch (Exception e) {
            throw new IllegalArgumentException("SM4 " + (encrypt ? "encrypt" : "decrypt") + " failed", e);
        }
    }

    private static String hmacSha256(String key, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            // A null or empty key returns an empty signature without initialising the Mac, so no
            // exception is raised for it.
            if (key == null || key.isEmpty()) {
                return "";
            }
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return MD5Util.toHex(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
