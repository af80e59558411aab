/*
 * Singleton helpers over SPUtils and RandomUtil: a persistent device id, clearing of login data,
 * and random digit strings.
 */
package com.garvotor.epassbase.api;

import android.content.Context;

import com.garvotor.epassbase.sp.SPUtils;

import com.garvotor.epassbase.util.RandomUtil;
import java.util.UUID;

/**
 * SDK 工具：设备号、退出登录、随机串
 */
public class EpassUtils {
    private static final EpassUtils instance = new EpassUtils();

    public static EpassUtils get() {
        return instance;
    }

    /**
     * 设备号：首次生成后保存，之后不变
     */
    public String getDeviceID(Context context) {
        String id = (String) SPUtils.get(context, "bambooclound_device_id", "");
        // An empty stored value counts as missing, so an empty string written to this key makes
        // the next call issue a new id. The new id is a random UUID with its four hyphens removed,
        // which leaves 32 hex characters.
        if ("".equals(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            SPUtils.put(context, "bambooclound_device_id", id);
        }
        return id;
    }

    public void clearUserInfo(Context context) {
        SPUtils.clearUserInfo(context);
    }

    /**
     * Returns exactly length decimal digits; a zero or negative length gives an empty string.
     */
    public String getRandomString(int length) {
        return RandomUtil.getNumRandomString(length);
    }
}
