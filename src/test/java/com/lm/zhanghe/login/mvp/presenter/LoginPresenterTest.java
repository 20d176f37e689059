/*
 * Drives the band_mobile 0 branch of a third-party login against the test backend. A hand-built
 * login answer is fed to a presenter attached to the login screen's current step, and the phone
 * binding is then carried out through the views. The backend account and the Store tables are read
 * back to show that the bind landed on the account holding the temporary id.
 */
package com.lm.zhanghe.login.mvp.presenter;

import android.widget.EditText;

import backend.Store;

import com.google.gson.JsonObject;
import com.lm.zhanghe.R;
import com.lm.zhanghe.TestSupport;
import com.lm.zhanghe.base.App;
import com.lm.zhanghe.configmodel.ConfigModel;
import com.lm.zhanghe.login.LoginActivity;
import com.lm.zhanghe.login.entity.LoginEntity;
import com.lm.zhanghe.login.fragment.LoginSetPass;
import com.lm.zhanghe.login.fragment.LoginWithBinderPhone;
import com.lm.zhanghe.login.mvp.contract.LoginContract;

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

    /**
     * band_mobile 0 comes from a third-party login no screen sends, so its answer enters where the
     * login callback hands it on; binding then runs as the user does it.
     */
    @Test
    public void bandMobileZeroBindsThePhoneToTheTemporaryId() {
        TestSupport.startBackend();
        App.model.setAccessToken("");
        JsonObject account = Store.newUser("");
        // The temporary id ties this backend account to the answer below, so the bind must later
        // write the phone into this same object.
        account.addProperty("temporary_id", "t-1");
        LoginEntity answer = new LoginEntity();
        answer.setBand_mobile(0);
        answer.setTemporary_id("t-1");

        LoginActivity a = open(null);
        LoginPresenter presenter = new LoginPresenter();
        // The presenter talks to the step currently showing, so it is attached to that step as its
        // LoginView before loggedIn is called.
        presenter.attachView((LoginContract.LoginView) step(a));
        presenter.loggedIn(answer);
        TestSupport.waitFor(() -> step(a) instanceof LoginWithBinderPhone);
        assertEquals("t-1", a.getTemporary_id());
        // The token is unchanged from the start, because the band_mobile 0 answer only moves the
        // screen to the binding step.
        assertEquals("", App.model.getAccessToken());

        ((EditText) view(a, R.id.et_phone)).setText("13700000003");
        click(view(a, R.id.tv_get_code));
        enterCode(a, "13700000003", ConfigModel.CODE_TYPE_BIND_PHONE_NUM);
        // no password yet: on to the password step
        TestSupport.waitFor(() -> step(a) instanceof LoginSetPass);
        assertEquals("13700000003", Store.str(account, "mobile"));
        // Binding ends in a login: the token App.model now holds maps in Store.tokens to this
        // account's uid.
        assertEquals(Store.str(account, "uid"), Store.tokens.get(App.model.getAccessToken()));
    }
}
