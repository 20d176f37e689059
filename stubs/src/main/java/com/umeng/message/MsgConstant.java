// Stand-in for the Umeng push SDK (a push service not reachable here): sound modes.
package com.umeng.message;

public final class MsgConstant {
    public static final int NOTIFICATION_PLAY_SDK_ENABLE = 1;
    public static final int NOTIFICATION_PLAY_SDK_DISABLE = 2;
}
