package com.ixvifen.epassplus.app.utils.sm4;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;

import java.util.Arrays;

public class SM4UtilsTest {

    /** GB/T 32907 示例 1：密钥 = 明文 = 0123456789abcdeffedcba9876543210 */
    @Test
    public void matchesStandardVector() throws Exception {
        byte[] key = Hex.decode("0123456789abcdeffedcba9876543210");
        byte[] cipher = SM4Utils.crypt(true, key, key);
        // ECB：第一块即标准密文，第二块是 PKCS7 填充块
        assertEquals(32, cipher.length);
        assertEquals("681edf34d206965e86b3e94f536e4246", Hex.toHexString(Arrays.copyOf(cipher, 16)));
        assertArrayEquals(key, SM4Utils.crypt(false, key, cipher));
    }
}
