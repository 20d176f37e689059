/*
 * Sends the app's utility and configuration requests to the server. Each method puts its
 * parameters in a JSON body and wraps it with MyApi.generateMessage under a module name and
 * request code. It then posts the result to the base path "/" through EasyHttp. If building the
 * body throws, the error is printed and an empty string is still posted. Callers get results
 * through the callback they pass in, except allCityList, which stores the cities itself.
 * getDriverLocal returns a cancellable handle, and getDriverLocalObservable returns a composable
 * source.
 */
package com.lm.zhanghe.configmodel;

import android.content.Context;

import com.lm.component_base.api.MyApi;
import com.lm.zhanghe.base.App;
import com.lm.zhanghe.configmodel.entity.ConfigurationEntity;
import com.lm.zhanghe.configmodel.entity.UpdateEntity;
import com.lm.zhanghe.configmodel.entity.VerificationPayResult;
import com.lm.zhanghe.home.entity.AddressItemEntity;
import com.lm.zhanghe.home.entity.ChargesNormalEntity;
import com.zaaach.citypicker.db.DBManager;
import com.zaaach.citypicker.model.CityEntity;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.json.JSONObject;

public class ConfigModel {

    /**
     * Created on the first getInstance() call and shared after that. Creation is not synchronized.
     */
    private static ConfigModel sConfigModel;

    public final static int PAY_TYPE_WX = 1;
    public final static int PAY_TYPE_ALI = 2;
    public final static int PAY_TYPE_BALANCE = 3;

    public final static int CODE_TYPE_VERIFICATION = 1;
    public final static int CODE_TYPE_BIND_PHONE_NUM = 2;
    public final static int CODE_TYPE_FORGET_OR_MODIFY = 3;
    public final static int CODE_TYPE_CHANGE_PHONE_NUM = 4;

    /**
     * Result codes for a payment outcome.
     */
    public final static int PAY_STATUS_SUCCESS = 100;//支付成功
    public final static int PAY_STATUS_FAIL = 101;//支付失败

    public static ConfigModel getInstance() {
        if (sConfigModel == null) {
            sConfigModel = new ConfigModel();
        }
        return sConfigModel;
    }

    public void getCode(String mobile, int type, SimpleCallBack<Object> callBack) {
        String data = "";
        try {
            JSONObject data_body = new JSONObject();
            data_body.put("mobile", mobile);
            data_body.put("type", type);

            data = MyApi.getInstance().generateMessage("Utils", "1001", data_body);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when message building failed, in which case the body is an empty string.
        EasyHttp.post("/").upJson(data).execute(callBack);
    }

    public void checkUpdate(String version, SimpleCallBack<UpdateEntity> callBack) {
        String data = "";
        try {
            JSONObject data_body = new JSONObject();
            data_body.put("version", version);

            data = MyApi.getInstance().generateMessage("Utils", "1002", data_body);

        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(data).execute(callBack);
    }

    /**
     * 验证微信/支付宝支付完成后服务器是否收到通知
     *
     * @param orderSn
     * @param payType
     * @param callBack
     */
    public void verificationPayResult(String orderSn, int payType, SimpleCallBack<VerificationPayResult> callBack) {
        String data = "";
        try {
            JSONObject data_body = new JSONObject();
            // The access token is read when the call is made, so a logged-out state sends the
            // store's default for it.
            data_body.put("access_token", App.model.getAccessToken());
            data_body.put("order_sn", orderSn);
            data_body.put("pay_type", payType);

            data = MyApi.getInstance().generateMessage("Utils", "1003", data_body);

        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(data).execute(callBack);
    }

    public void configuration(SimpleCallBack<ConfigurationEntity> back) {
        String data = "";
        try {
            JSONObject data_body = new JSONObject();

            // The body has no parameters. The request is identified only by the module name and
            // the code "1004".
            data = MyApi.getInstance().generateMessage("Utils", "1004", data_body);

        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(data).execute(back);
    }

    public void hotCityList(SimpleCallBack<List<CityEntity>> back) {
        String data = "";
        try {
            JSONObject data_body = new JSONObject();

            data = MyApi.getInstance().generateMessage("Utils", "1005", data_body);

        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(data).execute(back);
    }

    /**
     * Requests every city and writes the list into the city-picker database. On error nothing is
     * written, so the database keeps its earlier contents.
     */
    public void allCityList(final Context context) {
        String data = "";
        try {
            JSONObject data_body = new JSONObject();

            data = MyApi.getInstance().generateMessage("Utils", "1006", data_body);

        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(data).execute(new SimpleCallBack<List<CityEntity>>() {
            @Override
            public void onSuccess(List<CityEntity> cityEntities) {
                // A new DBManager is built for each response, using the context captured when the
                // request was made.
                new DBManager(context).updateCity(cityEntities, false);
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    public void getChargesNormal(String city, SimpleCallBack<ChargesNormalEntity> back) {
        String data = "";
        try {
            JSONObject data_body = new JSONObject();
            data_body.put("city", city);
            data = MyApi.getInstance().generateMessage("Utils", "1007", data_body);

        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(data).execute(back);
    }

    /**
     * Returning the Disposable lets a caller cancel the request while it is still running.
     */
    public Disposable getDriverLocal(int driver_id, SimpleCallBack<AddressItemEntity> back) {
        String data = "";
        try {
            JSONObject data_body = new JSONObject();
            data_body.put("driver_id", driver_id);
            data = MyApi.getInstance().generateMessage("Utils", "1008", data_body);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return EasyHttp.post("/").upJson(data).execute(back);
    }

    /**
     * Sends the same "1008" request as getDriverLocal but returns an observable source built
     * through the proxy, so callers can compose it with other streams.
     */
    public ObservableSource getDriverLocalObservable(int driver_id,
                                                     CallClazzProxy<ApiResult<AddressItemEntity>, AddressItemEntity> apiResultCallClazzProxy) {
        String data = "";
        try {
            JSONObject data_body = new JSONObject();
            data_body.put("driver_id", driver_id);
            data = MyApi.getInstance().generateMessage("Utils", "1008", data_body);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return EasyHttp.post("/").upJson(data).execute(apiResultCallClazzProxy);
    }

    public void bindPush(SimpleCallBack<Object> back) {
        String data = "";
        try {
            JSONObject data_body = new JSONObject();
            data_body.put("access_token", App.model.getAccessToken());
            // Sends the stored device token together with the access token, so the server can link
            // push delivery to the logged-in member.
            data_body.put("device_tokens", App.getModel().getDevicetoken());
            data = MyApi.getInstance().generateMessage("Member", "1018", data_body);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(data).execute(back);
    }
}
