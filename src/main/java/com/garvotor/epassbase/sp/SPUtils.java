/*
 * Stores SDK settings in one private SharedPreferences file. put chooses the typed editor call
 * from the value's runtime class, and get chooses the typed reader from the default's class, so a
 * key must be read with a default of the same type it was written with. Writes use apply, so later
 * reads see them at once while the disk write happens in the background.
 */
package com.garvotor.epassbase.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK 的配置存储，SharedPreferences 的封装；值的类型由默认值决定。
 */
public class SPUtils {
    public static final String FILE_NAME = "bambooclound";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        // A null value removes the key, so a later get returns its default.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, including Double or a bean, is stored as its toString text and must
            // be read back with a String default.
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        // A String default and a null default both land here; with a null default a missing key
        // returns null. If the default's type does not match the stored type, SharedPreferences
        // throws a ClassCastException; for example, get(ctx, k, 5L) on a key stored as an Integer
        // throws.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    /**
     * 退出登录：清除登录后存储的用户信息和会话
     */
    public static void clearUserInfo(Context context) {
        // Removes only these five keys, in a single batch. Configuration such as URLs, keys and
        // the device id is kept.
        sp(context).edit()
                .remove("bambooclound_jwt")
                .remove("bambooclound_request_ep_session")
                .remove("H5_LOGIN_USK")
                .remove("H5_LOGIN_NAME")
                .remove("H5_USER_ID")
                .apply();
    }

    /**
     * The Boolean default makes get use getBoolean, so a missing key means false; a key written as
     * a non-boolean throws a ClassCastException instead.
     */
    public static boolean isSignContent(Context context) {
        return (Boolean) get(context, "bambooclound_is_sign", false);
    }

    public static boolean isEncrytContent(Context context) {
        return (Boolean) get(context, "bambooclound_is_encrypt", false);
    }
}
