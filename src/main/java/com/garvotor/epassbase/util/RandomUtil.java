/*
 * Builds strings of decimal digits from one shared SecureRandom. Each position is an independent
 * digit from 0 to 9, and leading zeros are kept, for example "0427" for length 4.
 */
package com.garvotor.epassbase.util;

import java.security.SecureRandom;

/**
 * 随机串
 */
public class RandomUtil {
    private static final SecureRandom random = new SecureRandom();

    public static String getNumRandomString(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }
}
