// Stand-in for the Umeng push SDK (a push service not reachable here): registers a device token
// kept in the app's preferences and holds the notification sound setting.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class PushAgent {
    private static PushAgent sInstance;
    private final SharedPreferences prefs;
    private int playSound = MsgConstant.NOTIFICATION_PLAY_SDK_ENABLE;

    private PushAgent(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("push_agent", Context.MODE_PRIVATE);
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) sInstance = new PushAgent(context);
        return sInstance;
    }

    /** Issues (once) and reports the device token. */
    public void register(IUmengRegisterCallback callback) {
        String token = prefs.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_token", token).apply();
        }
        if (callback != null) callback.onSuccess(token);
    }

    /** Push statistics of app starts: none are kept here. */
    public void onAppStart() {
    }

    public void setNotificationPlaySound(int mode) {
        playSound = mode;
    }

    public int getNotificationPlaySound() {
        return playSound;
    }
}
