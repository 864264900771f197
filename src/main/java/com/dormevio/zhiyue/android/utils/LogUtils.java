/*
 * Passes debug messages straight to Android's Log.d under the caller's tag.
 */
package com.dormevio.zhiyue.android.utils;

import android.util.Log;

/**
 * Debug logging.
 */
public class LogUtils {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
