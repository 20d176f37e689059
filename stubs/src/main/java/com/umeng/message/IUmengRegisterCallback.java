// Stand-in for the Umeng push SDK (a push service not reachable here): registration result.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    default void onFailure(String code, String msg) {
    }
}
