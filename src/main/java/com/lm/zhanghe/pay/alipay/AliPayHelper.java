/*
 * Runs an Alipay payment through the SDK's PayTask on a new worker thread and hands the wrapped
 * PayResult to a caller-supplied callback on the Android main thread. One lazily created instance
 * is shared. Each pay call overwrites its stored callback, so if two payments overlap, both
 * results reach whichever callback was passed last.
 */
package com.lm.zhanghe.pay.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AliPayHelper {
    private static AliPayHelper aliPayHelper;
    private AliPayCallback mAliPayCallback;

    private AliPayHelper() {
    }

    /**
     * Creates the shared instance on the first call and returns that same instance on every later
     * call.
     */
    public static AliPayHelper getInstance() {
        if (aliPayHelper == null) {
            aliPayHelper = new AliPayHelper();
        }
        return aliPayHelper;
    }

    public void pay(Activity activity, String payParam, AliPayCallback aliPayCallback) {
        this.mAliPayCallback = aliPayCallback;
        // payV2 blocks, so it runs off the main thread and the result is delivered on the main thread
        Observable.create((ObservableOnSubscribe<Map<String, String>>) emitter -> {
            PayTask alipay = new PayTask(activity);
            // Blocks until the Alipay flow returns, which is why this runs on the worker thread;
            // the result is a raw key/value map that PayResult wraps.
            Map<String, String> result = alipay.payV2(payParam, true);
            emitter.onNext(result);
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(map -> {
            PayResult payResult = new PayResult(map);
            // Reads the callback field at delivery time rather than the argument of this call, so
            // a later pay call redirects this result too.
            mAliPayCallback.result(payResult);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
        });
    }

    /**
     * Receives one wrapped payment result per completed payV2 call, on the main thread.
     */
    public interface AliPayCallback {
        void result(PayResult result);
    }
}
