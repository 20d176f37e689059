// Stand-in for the ARouter library (its route discovery needs dex scanning or a Gradle plugin):
// a route path with extras that starts the routed activity.
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

public final class Postcard {
    private final String path;
    private final Bundle extras = new Bundle();

    public Postcard(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Object navigation() {
        return navigation(null);
    }

    /** Starts the activity; without an Activity context it starts in a new task. */
    public Object navigation(Context context) {
        Context c = context != null ? context : ARouter.getContext();
        Class<?> target = ARouter.find(path);
        if (target == null || c == null) {
            Log.e("ARouter", "no route for " + path);
            return null;
        }
        Intent intent = new Intent(c, target).putExtras(extras);
        if (!(c instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(intent);
        return null;
    }
}
