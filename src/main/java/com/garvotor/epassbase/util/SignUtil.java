/*
 * Produces six-digit one-time codes. generateMyTOTP uses the text's UTF-8 bytes as the HMAC-SHA1
 * key and counts whole time steps since the epoch, using the step length that EpassBaseSDK
 * reports. generateTOTP then hashes that counter and truncates the hash to the requested number of
 * decimal digits.
 */
package com.garvotor.epassbase.util;

import com.garvotor.epassbase.api.EpassBaseSDK;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 认证签名码：以文本为密钥的 TOTP（HMAC-SHA1，6 位），时间步长为 SDK 保存的 OTP 步长（默认 30 秒）
 */
public class SignUtil {

    /**
     * With a step of 30, second 95 gives counter 3, so every call from second 90 to 119 returns
     * the same code. The step must be nonzero, or the long division throws ArithmeticException.
     */
    public static String generateMyTOTP(String text) {
        return generateTOTP(text.getBytes(StandardCharsets.UTF_8), System.currentTimeMillis() / 1000 / EpassBaseSDK.Builder().getOtpStep(), 6);
    }

    /**
     * RFC 6238 / RFC 4226 的动态截断
     */
    public static String generateTOTP(byte[] key, long counter, int digits) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key, "HmacSHA1"));
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(counter).array());
            // The low four bits of the last hash byte pick a start from 0 to 15, so the four bytes
            // read always fit in the 20-byte SHA-1 digest. Masking the first byte with 0x7f keeps
            // the value non-negative, so the modulo below never goes negative.
            int offset = hash[hash.length - 1] & 0xf;
            int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                    | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
            String otp = Integer.toString(binary % (int) Math.pow(10, digits));
            // Pads with leading zeros, so 4321 with 6 digits becomes 004321. Digits up to 9 keep
            // 10^digits within int.
            while (otp.length() < digits) {
                otp = "0" + otp;
            }
            return otp;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
