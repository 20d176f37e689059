/*
 * Wraps reads and writes of one named private SharedPreferences file for strings, longs and
 * booleans. Every call fetches the file through Utils.getApp, so Utils.init must run first or the
 * call throws.
 */
package com.lm.component_base.util.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

/** SharedPreferences file by name; looked up through the current app on every call. */
public final class SPUtils {
    private final String name;

    private SPUtils(String name) {
        this.name = name;
    }

    public static SPUtils getInstance(String name) {
        // Returns a new wrapper on each call; nothing is cached, so equal names simply reach the
        // same file.
        return new SPUtils(name);
    }

    private SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        // apply() updates memory at once and writes to disk asynchronously, without reporting
        // failure.
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public long getLong(String key) {
        // A missing key reads as -1, which cannot be told apart from a stored -1.
        return sp().getLong(key, -1L);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public void clear() {
        sp().edit().clear().apply();
    }
}
