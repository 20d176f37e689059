/*
 * Logs any number of values as one space-joined message under a fixed tag, at debug, error or wtf
 * level.
 */
package com.lm.component_base.util.utilcode.util;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "zhanghe";

    public static void d(Object... contents) {
        Log.d(TAG, join(contents));
    }

    public static void e(Object... contents) {
        Log.e(TAG, join(contents));
    }

    public static void a(Object... contents) {
        Log.wtf(TAG, join(contents));
    }

    private static String join(Object[] contents) {
        StringBuilder sb = new StringBuilder();
        for (Object o : contents) {
            // The separator depends on the length built so far, so an empty first value drops it:
            // d("", "x") logs "x". Null values print as null.
            if (sb.length() > 0) sb.append(' ');
            sb.append(o);
        }
        return sb.toString();
    }
}
