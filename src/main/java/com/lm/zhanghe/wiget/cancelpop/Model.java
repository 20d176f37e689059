/*
 * Shared gateway that fetches the order cancellation reasons: it wraps an empty JSON parameter
 * object into an API message and posts it, handing the parsed result to the caller's callback.
 */
package com.lm.zhanghe.wiget.cancelpop;

import com.lm.component_base.api.MyApi;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;

import org.json.JSONObject;

public class Model {
    private static Model sModel;

    private Model() {
    }

    public static Model getInstance() {
        if (sModel == null) sModel = new Model();
        return sModel;
    }

    public void orderCancelDetail(SimpleCallBack<CancelReasonEntity> simpleCallBack) {

        String sjData = "";
        try {
            JSONObject param = new JSONObject();
            sjData = MyApi.getInstance().generateMessage("Order", "1016", param);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The message goes as the JSON body to the root path, and the response is delivered to
        // simpleCallBack.
        EasyHttp.post("/").upJson(sjData)
                .execute(simpleCallBack);
    }
}
