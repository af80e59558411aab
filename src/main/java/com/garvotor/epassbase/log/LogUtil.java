/*
 * Singleton that writes debug, info and warning lines to the Android log under one fixed tag.
 * String.valueOf turns a null message into the text "null", so a null message is still logged.
 */
package com.garvotor.epassbase.log;

import android.util.Log;

/**
 * SDK 日志
 */
public class LogUtil {
    private static final String TAG = "epassbase";
    private static final LogUtil instance = new LogUtil();

    public static LogUtil getInstance() {
        return instance;
    }

    public void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }
}
