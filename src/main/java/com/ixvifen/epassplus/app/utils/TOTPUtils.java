package com.ixvifen.epassplus.app.utils;

import com.garvotor.epassbase.util.SignUtil;

import java.nio.charset.StandardCharsets;

/**
 * 基于时间的一次性口令（RFC 6238，HmacSHA1，T0 = 0），密钥取字符串的 UTF-8 字节；算法与 SDK 的 SignUtil 共用
 */
public class TOTPUtils {

    /**
     * 默认时间步长（毫秒）
     */
    public static final long STEP = 30 * 1000L;

    private static final int DEFAULT_STEP_SECONDS = 30;

    /**
     * 最近一次生成口令所用的步长（秒），供 getReduceTime 计算剩余时间
     */
    private static volatile int sLastStep = DEFAULT_STEP_SECONDS;

    /**
     * @param key    密钥
     * @param step   时间步长（秒），为空或不大于 0 时取 30
     * @param digits 口令位数
     */
    public static String generateMyTOTP(String key, Integer step, int digits) {
        int stepSeconds = step == null || step <= 0 ? DEFAULT_STEP_SECONDS : step;
        sLastStep = stepSeconds;
        return generateTOTP(key, System.currentTimeMillis(), stepSeconds, digits);
    }

    /**
     * 当前时间步内剩余的毫秒数
     */
    public static long getReduceTime() {
        long stepMillis = sLastStep * 1000L;
        return stepMillis - System.currentTimeMillis() % stepMillis;
    }

    static String generateTOTP(String key, long timeMillis, int stepSeconds, int digits) {
        return SignUtil.generateTOTP(key.getBytes(StandardCharsets.UTF_8), timeMillis / 1000L / stepSeconds, digits);
    }
}
