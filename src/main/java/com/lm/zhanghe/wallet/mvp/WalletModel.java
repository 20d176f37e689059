/*
 * Builds and sends the wallet requests. Each public method fills a JSONObject and passes it to
 * post, which adds access_token, wraps it with MyApi under module "Wallet" and the given code, and
 * posts the JSON to "/". The reply is parsed into the callback's type, so each method fixes its
 * callback to the entity that its request returns. One shared instance is created lazily by
 * getInstance.
 */
package com.lm.zhanghe.wallet.mvp;

import com.lm.component_base.api.MyApi;
import com.lm.zhanghe.base.App;
import com.lm.zhanghe.pay.PaymentEntity;
import com.lm.zhanghe.wallet.entity.WalletEntity;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;

import java.util.List;

import org.json.JSONObject;

/**
 * Wallet requests (module "Wallet"): 1001 balance, 1002 recharge order, 1003 records.
 */
public class WalletModel {
    private static WalletModel sWalletModel;

    public static WalletModel getInstance() {
        if (sWalletModel == null) {
            sWalletModel = new WalletModel();
        }
        return sWalletModel;
    }

    public void getMoney(SimpleCallBack<WalletEntity> callBack) {
        post("1001", new JSONObject(), callBack);
    }

    /**
     * payType "1" WeChat, "2" Alipay; the reply carries the pay parameters.
     */
    public void recharge(String money, String payType, SimpleCallBack<PaymentEntity> callBack) {
        // JSONObject.put declares the checked JSONException, hence the try around the two fields.
        JSONObject object = new JSONObject();
        try {
            object.put("money", money);
            object.put("pay_type", payType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The reply is a PaymentEntity, whose pay_type tells the caller which channel's parameters
        // it holds.
        post("1002", object, callBack);
    }

    /**
     * type "1" balance flow, "2" recharges.
     */
    public void getRecords(String type, SimpleCallBack<List<WalletEntity.RecordBean>> callBack) {
        JSONObject object = new JSONObject();
        try {
            object.put("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The reply is a bare list of rows, not wrapped in a WalletEntity.
        post("1003", object, callBack);
    }

    private <T> void post(String code, JSONObject object, SimpleCallBack<T> callBack) {
        String result = "";
        try {
            // The token is added to the caller's object in place, after that object's own fields.
            object.put("access_token", App.model.getAccessToken());
            result = MyApi.getInstance().generateMessage("Wallet", code, object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(result).execute(callBack);
    }
}
