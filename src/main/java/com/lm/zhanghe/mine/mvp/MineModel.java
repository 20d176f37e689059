/*
 * Sends the profile requests of the mine screens. Most methods put the access token and their own
 * fields in a JSON object, wrap it with MyApi.generateMessage under a module name and a numeric
 * code, post it to the root path as a JSON body and hand the reply to the caller's callback. The
 * file overload of uploadHead instead posts the file as a form part to the upload URL from
 * resources. Callers reach the single shared instance through getInstance.
 */
package com.lm.zhanghe.mine.mvp;

import com.lm.component_base.api.MyApi;
import com.lm.zhanghe.R;
import com.lm.zhanghe.base.App;
import com.lm.zhanghe.configmodel.ConfigModel;
import com.lm.zhanghe.mine.entity.MineEntity;
import com.lm.zhanghe.mine.entity.UploadImageEntity;
import com.lm.zhanghe.mine.entity.UploadImageEntity2;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;

import java.io.File;

import org.json.JSONObject;

public class MineModel {
    private static MineModel mineModel;

    /**
     * Created lazily on the first call; later calls return the same object.
     */
    public static MineModel getInstance() {
        if (mineModel == null) {
            mineModel = new MineModel();
        }
        return mineModel;
    }

    /**
     * Asks for a verification code for the given mobile with the change-phone type; unlike the
     * Member requests it sends no access token.
     */
    public void  getCode (String phone,SimpleCallBack<Object> simpleCallBack){
        String json = "";
        try {
            JSONObject object = new JSONObject();
            object.put("mobile",phone);
            object.put("type",ConfigModel.CODE_TYPE_CHANGE_PHONE_NUM);
            // If building the message throws, the trace is printed and the request still goes out
            // with an empty body.
            json = MyApi.getInstance().generateMessage("Utils","1001",object);
        }catch (Exception e){
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(json)
                .execute(simpleCallBack);
    }

    public void getUserInfo(SimpleCallBack<MineEntity> simpleCallBack) {
        String json = "";
        try {
            JSONObject object = new JSONObject();
            object.put("access_token", App.getModel().getAccessToken());
            json = MyApi.getInstance().generateMessage("Member", "1005", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(json)
                .execute(simpleCallBack);
    }

    /**
     * Posts the file as a part named image, carrying its file name; the reply is read into
     * UploadImageEntity, which carries upload_list.
     */
    public void uploadHead(File file, SimpleCallBack<UploadImageEntity> simpleCallBack) {
        EasyHttp.post(App.getInstance().getString(R.string.upload_url))
                .params("image", file, file.getName(), null)
                .execute(simpleCallBack);
    }

    /**
     * Shares its name with the file upload, but this overload sends a URL string as the avatar
     * field of a Member 1006 message.
     */
    public void uploadHead(String url, SimpleCallBack<UploadImageEntity2> simpleCallBack) {
        String json = "";
        try {
            JSONObject object = new JSONObject();
            object.put("access_token", App.getModel().getAccessToken());
            object.put("avatar",url);
            json = MyApi.getInstance().generateMessage("Member", "1006", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(json)
                .execute(simpleCallBack);
    }
    public void changeNickName(String nickName, SimpleCallBack<Object> simpleCallBack) {
        String json = "";
        try {
            JSONObject object = new JSONObject();
            object.put("access_token", App.getModel().getAccessToken());
            object.put("nick_name",nickName);
            json = MyApi.getInstance().generateMessage("Member", "1007", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(json)
                .execute(simpleCallBack);
    }
    /**
     * Sex is sent as the string given, with no checks here.
     */
    public void changeSex(String sex, SimpleCallBack<Object> simpleCallBack) {
        String json = "";
        try {
            JSONObject object = new JSONObject();
            object.put("access_token", App.getModel().getAccessToken());
            object.put("sex",sex);
            json = MyApi.getInstance().generateMessage("Member", "1008", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(json)
                .execute(simpleCallBack);
    }

    /**
     * The code typed by the user goes out as captcha next to the new mobile.
     */
    public void changeMobile(String mobile,String code, SimpleCallBack<Object> simpleCallBack) {
        String json = "";
        try {
            JSONObject object = new JSONObject();
            object.put("access_token", App.getModel().getAccessToken());
            object.put("mobile",mobile);
            object.put("captcha",code);
            json = MyApi.getInstance().generateMessage("Member", "1009", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(json)
                .execute(simpleCallBack);
    }

    /**
     * Sends real_name and id_num together in one Member 1010 message.
     */
    public void changeID(String realName,String numberID, SimpleCallBack<Object> simpleCallBack) {
        String json = "";
        try {
            JSONObject object = new JSONObject();
            object.put("access_token", App.getModel().getAccessToken());
            object.put("real_name",realName);
            object.put("id_num",numberID);
            json = MyApi.getInstance().generateMessage("Member", "1010", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(json)
                .execute(simpleCallBack);
    }

}
