/*
 * Shows a short toast with the application context from any thread.
 */
package com.lm.component_base.util.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showShort(CharSequence text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
        } else {
            // Off the main thread the call reposts itself, then takes the first branch once it
            // runs there.
            MAIN.post(() -> showShort(text));
        }
    }
}
