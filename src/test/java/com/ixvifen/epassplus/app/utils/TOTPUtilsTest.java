/*
 * Checks that generateTOTP takes the time in milliseconds and counts 30-second steps from it, so
 * 59 000 ms is step 1. It also checks that the code is cut to the requested number of digits with
 * leading zeros kept.
 */
package com.ixvifen.epassplus.app.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TOTPUtilsTest {

    private static final String RFC_KEY = "12345678901234567890";

    /** RFC 6238 附录 B，HmacSHA1 */
    @Test
    public void matchesRfc6238Sha1Vectors() {
        assertEquals("94287082", TOTPUtils.generateTOTP(RFC_KEY, 59_000L, 30, 8));
        assertEquals("07081804", TOTPUtils.generateTOTP(RFC_KEY, 1_111_111_109_000L, 30, 8));
        assertEquals("89005924", TOTPUtils.generateTOTP(RFC_KEY, 1_234_567_890_000L, 30, 8));
        // 6 位取低 6 位，保留前导 0
        assertEquals("081804", TOTPUtils.generateTOTP(RFC_KEY, 1_111_111_109_000L, 30, 6));
    }
}
