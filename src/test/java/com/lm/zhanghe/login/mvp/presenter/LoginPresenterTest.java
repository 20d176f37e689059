package com.lm.zhanghe.login.mvp.presenter;

import android.widget.EditText;

import backend.Store;

import com.google.gson.JsonObject;
import com.lm.component_base.api.MyApi;
import com.lm.zhanghe.R;
import com.lm.zhanghe.TestSupport;
import com.lm.zhanghe.base.App;
import com.lm.zhanghe.login.LoginActivity;
import com.lm.zhanghe.login.entity.LoginEntity;
import com.lm.zhanghe.login.fragment.LoginSetPass;
import com.lm.zhanghe.login.fragment.LoginWithBinderPhone;
import com.lm.zhanghe.login.mvp.contract.LoginContract;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lm.zhanghe.login.LoginTest.click;
import static com.lm.zhanghe.login.LoginTest.enterCode;
import static com.lm.zhanghe.login.LoginTest.open;
import static com.lm.zhanghe.login.LoginTest.step;
import static com.lm.zhanghe.login.LoginTest.view;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    /** band_mobile 0 (WeChat-style login, no phone yet): the phone gets bound. */
    @Test
    public void bandMobileZeroBindsThePhoneToTheTemporaryId() throws Exception {
        TestSupport.startBackend();
        App.model.setAccessToken("");
        LoginEntity[] answer = {null};
        String json = MyApi.getInstance().generateMessage("Member", "1004", new JSONObject().put("openid", "wx-1"));
        EasyHttp.post("/").upJson(json).execute(new SimpleCallBack<LoginEntity>() {
            @Override
            public void onSuccess(LoginEntity e) {
                answer[0] = e;
            }
        });
        TestSupport.waitFor(() -> answer[0] != null);

        LoginActivity a = open(null);
        LoginPresenter presenter = new LoginPresenter();
        presenter.attachView((LoginContract.LoginView) step(a));
        presenter.loggedIn(answer[0]);
        TestSupport.waitFor(() -> step(a) instanceof LoginWithBinderPhone);
        assertEquals(answer[0].getTemporary_id(), a.getTemporary_id());
        assertEquals("", App.model.getAccessToken());

        ((EditText) view(a, R.id.et_phone)).setText("13700000003");
        click(view(a, R.id.tv_get_code));
        enterCode(a, "13700000003", 2);
        // no password yet: on to the password step
        TestSupport.waitFor(() -> step(a) instanceof LoginSetPass);
        JsonObject account = Store.userByMobile("13700000003");
        assertEquals("wx-1", Store.str(account, "openid"));
        assertEquals(Store.str(account, "uid"), Store.tokens.get(App.model.getAccessToken()));
    }
}
