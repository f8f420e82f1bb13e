/*
 * Sends debug and error messages to Android's Log only when the build flag is on; joining with the
 * empty string turns a null message into the text null.
 */
package com.alneto.motwonhomeyh.utils;

import android.util.Log;

import com.alneto.motwonhomeyh.BuildConfig;

/**
 * 日志，BuildConfig.IS_SHOW_LOG 为 false 时不输出
 */
public class MyLog {

    public static void d(String tag, String msg) {
        if (BuildConfig.IS_SHOW_LOG) {
            Log.d(tag, "" + msg);
        }
    }

    public static void e(String tag, String msg) {
        if (BuildConfig.IS_SHOW_LOG) {
            Log.e(tag, "" + msg);
        }
    }
}
