/*
 * Sets up the app at start: the shared utilities, the stored preferences model, the HTTP client's
 * base address, routing and push registration. It also keeps static access to itself and to the
 * model.
 */
package com.lm.zhanghe.base;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lm.component_base.util.utilcode.util.Utils;
import com.lm.zhanghe.R;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.MsgConstant;
import com.umeng.message.PushAgent;
import com.zhouyou.http.EasyHttp;

public class App extends Application {
    public static BaseSharedPreference model;
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Runs first so that any later code reaching Utils.getApp finds the application instead of
        // throwing.
        Utils.init(this);
        model = BaseSharedPreference.init();
        EasyHttp.init(this);
        EasyHttp.getInstance().setBaseUrl(getString(R.string.backend_url));
        ARouter.init(this);
        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // The device token is stored only on success; onFailure leaves the stored token as
                // it was.
                model.setDevicetoken(deviceToken);
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        });
        // Comes after model is set, since it reads the stored push-voice choice.
        setPushVoice();
    }

    public static App getInstance() {
        return instance;
    }

    public static BaseSharedPreference getModel() {
        return model;
    }

    public void setPushVoice() {
        PushAgent.getInstance(this).setNotificationPlaySound(model.getPushVoice()
                ? MsgConstant.NOTIFICATION_PLAY_SDK_ENABLE : MsgConstant.NOTIFICATION_PLAY_SDK_DISABLE);
    }
}
