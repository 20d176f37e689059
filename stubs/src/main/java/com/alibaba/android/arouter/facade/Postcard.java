// Stand-in for the ARouter library (its route discovery needs dex scanning or a Gradle plugin):
// a route path with extras that starts the routed activity.
package com.alibaba.android.arouter.facade;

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

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    /** Starts the activity in a new task from the application. */
    public Object navigation() {
        Context c = ARouter.getContext();
        Class<?> target = ARouter.find(path);
        if (target == null || c == null) {
            Log.e("ARouter", "no route for " + path);
            return null;
        }
        c.startActivity(new Intent(c, target).putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return null;
    }
}
