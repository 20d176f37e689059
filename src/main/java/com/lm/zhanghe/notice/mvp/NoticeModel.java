/*
 * Sends the two notice requests, each with a body that holds only the stored access token. Each
 * body is wrapped by MyApi.generateMessage under the "Notice" service and posted to "/" with
 * EasyHttp. One lazily created instance is shared and holds no other state, so replies go straight
 * to the caller's callback.
 */
package com.lm.zhanghe.notice.mvp;

import com.lm.component_base.api.MyApi;
import com.lm.zhanghe.base.App;
import com.lm.zhanghe.notice.entity.NoticeEntity;
import com.lm.zhanghe.notice.entity.UnreadQuantityEntity;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;

import java.util.List;

import org.json.JSONObject;

public class NoticeModel {
    private static NoticeModel sNoticeModel;

    public static NoticeModel getInstance() {
        if (sNoticeModel == null) {
            sNoticeModel = new NoticeModel();
        }
        return sNoticeModel;
    }

    public void getUnreadNotice(SimpleCallBack<UnreadQuantityEntity> callBack) {
        String result = "";
        try {
            JSONObject object = new JSONObject();
            object.put("access_token", App.model.getAccessToken());
            // Building the body and the message share one try, so a failure in either is only
            // logged and the request still goes out with result unchanged.
            result = MyApi.getInstance().generateMessage("Notice", "1001", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(result).execute(callBack);
    }

    // 消息列表，服务器随后将其标为已读
    public void getNoticeList(SimpleCallBack<List<NoticeEntity>> callBack) {
        String result = "";
        try {
            JSONObject object = new JSONObject();
            object.put("access_token", App.model.getAccessToken());
            result = MyApi.getInstance().generateMessage("Notice", "1002", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/").upJson(result).execute(callBack);
    }
}
