// Stand-in for the ARouter library (its route discovery needs dex scanning or a Gradle plugin):
// routes are the @Route paths of the activities the app declares.
package com.alibaba.android.arouter.launcher;

import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashMap;
import java.util.Map;

public final class ARouter {
    private static final ARouter INSTANCE = new ARouter();
    private static Application sContext;
    private static final Map<String, Class<?>> ROUTES = new HashMap<>();

    public static void init(Application app) {
        sContext = app;
        ROUTES.clear();
        try {
            ActivityInfo[] activities = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            for (ActivityInfo info : activities == null ? new ActivityInfo[0] : activities) {
                try {
                    Class<?> c = Class.forName(info.name);
                    Route route = c.getAnnotation(Route.class);
                    if (route != null) ROUTES.put(route.path(), c);
                } catch (ClassNotFoundException e) {
                    Log.w("ARouter", "no class " + info.name);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("ARouter", "no package info", e);
        }
    }

    /**
     * getInstance answers even before init has run here, whereas ARouter throws an InitException
     * until init has been called.
     */
    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    public static Class<?> find(String path) {
        return ROUTES.get(path);
    }

    public static Context getContext() {
        return sContext;
    }
}
