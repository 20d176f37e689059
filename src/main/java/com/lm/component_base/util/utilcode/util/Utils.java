/*
 * Holds the application in a static field set by init; getApp throws IllegalStateException until
 * init has run.
 */
package com.lm.component_base.util.utilcode.util;

import android.app.Application;
import android.content.Context;

public final class Utils {
    private static Application app;

    public static void init(Context context) {
        // Storing the application context means an Activity passed in is not kept.
        app = (Application) context.getApplicationContext();
    }

    public static Application getApp() {
        if (app == null) throw new IllegalStateException("Utils.init(context) not called");
        return app;
    }
}
