/*
 * Builds and sends the order requests of the home module. Each public method fills a JSONObject
 * with the access token from App.model and its own arguments. MyApi.generateMessage then turns
 * that object, the name "Order" and a per-method code into a string, which EasyHttp posts as the
 * JSON body to "/". Every method returns at once and the caller's SimpleCallBack later gets the
 * parsed reply. The only state is the single shared instance.
 */
package com.lm.zhanghe.home.mvp;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lm.component_base.api.MyApi;
import com.lm.zhanghe.base.App;
import com.lm.zhanghe.home.entity.AppointCarTypeEntity;
import com.lm.zhanghe.home.entity.CarTypeDetailEntity;
import com.lm.zhanghe.home.entity.ConfirmOrderResult;
import com.lm.zhanghe.home.entity.MainEntity;
import com.lm.zhanghe.home.entity.OrderAddExtraNeedEntity;
import com.lm.zhanghe.home.entity.OrderExtraNeedEntity;
import com.lm.zhanghe.home.entity.OrderRequest;
import com.lm.zhanghe.home.entity.OrderResult;
import com.lm.zhanghe.home.entity.PriceDetailEntity;
import com.lm.zhanghe.pay.PaymentEntity;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;

import java.util.List;

import org.json.JSONObject;

public class OrderModel {
    /**
     * Created on the first getInstance call and reused afterwards; the private constructor leaves
     * getInstance as the only way to get one.
     */
    private static OrderModel sOrderModel = null;

    private OrderModel() {
    }

    public static OrderModel getInstance() {
        if (sOrderModel == null) {
            sOrderModel = new OrderModel();
        }
        return sOrderModel;
    }

    /**
     * Sends only the token, with code "1001", and the reply arrives as a MainEntity. If building
     * the message throws, every method here prints the stack trace and still posts, with result
     * left at its initial empty string.
     */
    public void getHomeData(SimpleCallBack<MainEntity> callBack) {
        JSONObject object = null;
        String result = "";
        try {
            object = new JSONObject();
            object.put("access_token", App.model.getAccessToken());
            result = MyApi.getInstance().generateMessage("Order", "1001", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(result).execute(callBack);
    }

    /**
     * The five filter strings go into the body unchanged, under keys that match their parameter
     * names, and the reply is a list of car types.
     */
    public void getAppointCarType(String city, String load, String length, String width, String height, SimpleCallBack<List<AppointCarTypeEntity>> callBack) {
        JSONObject object = null;
        String result = "";
        try {
            object = new JSONObject();
            object.put("access_token", App.model.getAccessToken());
            object.put("city", city);
            object.put("load", load);
            object.put("length", length);
            object.put("width", width);
            object.put("height", height);
            result = MyApi.getInstance().generateMessage("Order", "1002", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(result).execute(callBack);
    }

    public void getCarTypeDetail(String car_id, SimpleCallBack<CarTypeDetailEntity> callBack) {
        JSONObject object = null;
        String result = "";
        try {
            object = new JSONObject();
            object.put("access_token", App.model.getAccessToken());
            object.put("car_id", car_id);
            result = MyApi.getInstance().generateMessage("Order", "1003", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(result).execute(callBack);
    }

    /**
     * Unlike the other methods, the body starts from the whole OrderRequest. Gson serializes it,
     * by default leaving out null fields, and the JSON text is parsed back into a JSONObject so
     * the token can be added. Because put replaces an existing key, the token from App.model wins
     * over any access_token field the request carries.
     */
    public void order(OrderRequest request, SimpleCallBack<OrderResult> callBack) {
        JSONObject object = null;
        String result = "";
        try {
            Gson gson = new GsonBuilder().create();
            String gsonString = gson.toJson(request);
            object = new JSONObject(gsonString);
            object.put("access_token", App.model.getAccessToken());
            result = MyApi.getInstance().generateMessage("Order", "1004", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(result).execute(callBack);
    }

    public void getExtraNeedList(SimpleCallBack<List<OrderExtraNeedEntity>> callBack) {
        JSONObject object = null;
        String result = "";
        try {
            object = new JSONObject();
            object.put("access_token", App.model.getAccessToken());
            result = MyApi.getInstance().generateMessage("Order", "1005", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(result).execute(callBack);
    }

    /**
     * The data argument is sent under the key "demand", not "data".
     */
    public void addExtraNeed(String temporary_id, String data, SimpleCallBack<OrderAddExtraNeedEntity> callBack) {
        JSONObject object = null;
        String result = "";
        try {
            object = new JSONObject();
            object.put("access_token", App.model.getAccessToken());
            object.put("temporary_id", temporary_id);
            object.put("demand", data);
            result = MyApi.getInstance().generateMessage("Order", "1006", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(result).execute(callBack);
    }

    public void getPriceDetail(String temporary_id, SimpleCallBack<PriceDetailEntity> callBack) {
        JSONObject object = null;
        String result = "";
        try {
            object = new JSONObject();
            object.put("access_token", App.model.getAccessToken());
            object.put("temporary_id", temporary_id);
            result = MyApi.getInstance().generateMessage("Order", "1007", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(result).execute(callBack);
    }

    /**
     * Asks for the same PriceDetailEntity as getPriceDetail, but names the order by its order
     * number, under code "1015", instead of by a temporary id.
     */
    public void getPriceDetail2(String order_sn, SimpleCallBack<PriceDetailEntity> callBack) {
        JSONObject object = null;
        String result = "";
        try {
            object = new JSONObject();
            object.put("access_token", App.model.getAccessToken());
            object.put("order_sn", order_sn);
            result = MyApi.getInstance().generateMessage("Order", "1015", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(result).execute(callBack);
    }

    /**
     * The temporary id travels with the contact name, phone and note as strings, while people_num
     * goes in as a JSON number.
     */
    public void confirmOrders(String temporaryId, String contact_man, String contact_mobile, String note,
                             int people_num, SimpleCallBack<ConfirmOrderResult> callBack) {
        JSONObject object = null;
        String result = "";
        try {
            object = new JSONObject();
            object.put("access_token", App.model.getAccessToken());
            object.put("temporary_id", temporaryId);
            object.put("contact_man", contact_man);
            object.put("contact_mobile", contact_mobile);
            object.put("note", note);
            object.put("people_num", people_num);
            result = MyApi.getInstance().generateMessage("Order", "1008", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(result).execute(callBack);
    }

    /**
     * pay_type is sent as a number. The reply is a PaymentEntity whose own pay type decides how
     * OrderConfirmPresenter continues.
     */
    public void payment(String order_sn, int pay_type, SimpleCallBack<PaymentEntity> callBack) {
        JSONObject object = null;
        String result = "";
        try {
            object = new JSONObject();
            object.put("access_token", App.model.getAccessToken());
            object.put("order_sn", order_sn);
            object.put("pay_type", pay_type);
            result = MyApi.getInstance().generateMessage("Order", "1009", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(result).execute(callBack);
    }
}
