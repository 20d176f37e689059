/*
 * Builds a JSON body for each member action and wraps it with MyApi.generateMessage under the
 * "Member" service and a numeric action code. It posts the result to "/" with EasyHttp, leaving
 * parsing and delivery to the caller's callback. One lazily created instance is shared. The
 * session-bound actions read the access token from App.model at call time, so they send whatever
 * token was last stored there.
 */
package com.lm.zhanghe.login.mvp;

import android.text.TextUtils;

import com.lm.component_base.api.MyApi;
import com.lm.zhanghe.base.App;
import com.lm.zhanghe.login.entity.LoginEntity;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;

import org.json.JSONObject;

/**
 * Member requests of the login steps and logout, posted to "/" like the other models.
 */
public class LoginModel {
    private static LoginModel loginModel;

    /**
     * Creates the shared instance on first use; the class holds no fields besides it, so every
     * caller gets the same stateless sender.
     */
    public static LoginModel getInstance() {
        if (loginModel == null) {
            loginModel = new LoginModel();
        }
        return loginModel;
    }

    /**
     * Password login (1001) when code is empty, otherwise code login (1002).
     */
    public void login(String mobile, String code, String password, SimpleCallBack<LoginEntity> callBack) {
        JSONObject object = new JSONObject();
        try {
            object.put("mobile", mobile);
            // Only one of password or code is sent. With code null or "", password is put and the
            // action is 1001. With code "1234", code is put, password is dropped and the action is
            // 1002.
            if (TextUtils.isEmpty(code)) {
                object.put("password", password);
            } else {
                object.put("code", code);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        post(TextUtils.isEmpty(code) ? "1001" : "1002", object, callBack);
    }

    /**
     * Binds the phone (code of type 2) to the account behind the temporary id.
     */
    public void bindPhone(String mobile, String code, String temporaryId, SimpleCallBack<LoginEntity> callBack) {
        JSONObject object = new JSONObject();
        try {
            object.put("mobile", mobile);
            object.put("code", code);
            object.put("temporary_id", temporaryId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        post("1003", object, callBack);
    }

    public void setPass(String password, SimpleCallBack<Object> callBack) {
        JSONObject object = new JSONObject();
        try {
            // Identifies the member by the token stored in App.model rather than by a phone
            // number.
            object.put("access_token", App.model.getAccessToken());
            object.put("password", password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        post("1011", object, callBack);
    }

    /**
     * New password for the phone, checked with a code of type 3.
     */
    public void resetPass(String mobile, String code, String password, SimpleCallBack<Object> callBack) {
        JSONObject object = new JSONObject();
        try {
            object.put("mobile", mobile);
            object.put("code", code);
            object.put("password", password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        post("1012", object, callBack);
    }

    public void loginOut(SimpleCallBack<Object> callBack) {
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.model.getAccessToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        post("1013", object, callBack);
    }

    private <T> void post(String code, JSONObject object, SimpleCallBack<T> callBack) {
        // If generateMessage throws, the exception is only logged and the request is still sent
        // with json left unchanged.
        String json = "";
        try {
            json = MyApi.getInstance().generateMessage("Member", code, object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(json)
                .execute(callBack);
    }
}
