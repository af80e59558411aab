/*
 * Checks the SM4 routine in V2SignUtil against a published test vector: it encrypts in ECB mode
 * with PKCS7 padding, and the same routine with the first argument false decrypts the result back.
 */
package com.garvotor.epassbase.util.auth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;

import java.util.Arrays;

public class V2SignUtilTest {

    /** GB/T 32907 示例 1：密钥 = 明文 = 0123456789abcdeffedcba9876543210 */
    @Test
    public void sm4MatchesStandardVector() throws Exception {
        byte[] key = Hex.decode("0123456789abcdeffedcba9876543210");
        byte[] cipher = V2SignUtil.sm4(true, key, key);
        // ECB：第一块即标准密文，第二块是 PKCS7 填充块
        assertEquals(32, cipher.length);
        assertEquals("681edf34d206965e86b3e94f536e4246", Hex.toHexString(Arrays.copyOf(cipher, 16)));
        // Decrypting all 32 bytes must strip the padding block and give back exactly the 16-byte
        // key.
        assertArrayEquals(key, V2SignUtil.sm4(false, key, cipher));
    }
}
