/*
 * Tests LoginActivity and its steps against the test backend: password login with its input
 * checks, code login for new and existing accounts, forgot password, the agreement links and
 * logout. The activity shows one step at a time as a fragment in fl_login, so step and view look
 * up the current fragment and its views. Verification codes are read from Store.codes under
 * mobile#type. setUp clears the stored token and uid so each test starts logged out.
 */
package com.lm.zhanghe.login;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import backend.Store;

import com.dalimao.corelibrary.VerificationCodeInput;
import com.google.gson.JsonObject;
import com.lm.zhanghe.R;
import com.lm.zhanghe.TestSupport;
import com.lm.zhanghe.base.App;
import com.lm.zhanghe.configmodel.ConfigModel;
import com.lm.zhanghe.home.MainActivity;
import com.lm.zhanghe.login.fragment.LoginSetPass;
import com.lm.zhanghe.login.fragment.LoginVerificationCode;
import com.lm.zhanghe.login.fragment.LoginWithVerificationFragment;
import com.lm.zhanghe.mine.mvp.MineModel;
import com.lm.zhanghe.mine.entity.MineEntity;
import com.lm.zhanghe.setting.SettingActivity;
import com.lm.zhanghe.wiget.WebViewActivity;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        TestSupport.startBackend();
        App.model.setAccessToken("");
        App.model.setUID("");
    }

    public static LoginActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("type", type);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // Idling commits the first step's fragment so view lookups can find it.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    public static Fragment step(LoginActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.fl_login);
    }

    public static <T extends View> T view(LoginActivity a, int id) {
        // Views come from the current step's fragment, so the same id can mean a different view as
        // the flow moves on.
        return step(a).getView().findViewById(id);
    }

    public static void click(View v) {
        v.performClick();
        // Idles so replies and fragment swaps posted by the click have run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void toast(String text) {
        // Waits rather than asserts, since the toast follows a server reply.
        TestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static void enterCode(LoginActivity a, String mobile, int type) {
        TestSupport.waitFor(() -> step(a) instanceof LoginVerificationCode);
        // The whole code is typed into the first box.
        VerificationCodeInput input = view(a, R.id.verification);
        ((EditText) input.getChildAt(0)).setText(Store.codes.get(mobile + "#" + type));
    }

    private static void passwordLogin(LoginActivity a, String mobile, String pass) {
        ((EditText) view(a, R.id.et_phone)).setText(mobile);
        ((EditText) view(a, R.id.et_pass)).setText(pass);
        ((CheckBox) view(a, R.id.cb)).setChecked(true);
        click(view(a, R.id.tv_login));
    }

    @Test
    public void passwordLoginChecksInOrderThenStoresSession() {
        // The user exists with a known password before the screen opens.
        JsonObject user = Store.newUser("13800000001");
        user.addProperty("password", "abc123");
        LoginActivity a = open("main");
        ((EditText) view(a, R.id.et_phone)).setText("1380000000");
        // Ten digits fail the phone check first; after that the password and then the agreement
        // box are checked, each stopping the login with its own toast.
        click(view(a, R.id.tv_login));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) view(a, R.id.et_phone)).setText("13800000001");
        click(view(a, R.id.tv_login));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        ((EditText) view(a, R.id.et_pass)).setText("wrong");
        click(view(a, R.id.tv_login));
        assertEquals("请先阅读并同意用户协议以及隐私政策", ShadowToast.getTextOfLatestToast());

        passwordLogin(a, "13800000001", "wrong");
        toast("账号或密码错误");
        // A wrong password keeps the screen open.
        assertFalse(a.isFinishing());

        passwordLogin(a, "13800000001", "abc123");
        TestSupport.waitFor(a::isFinishing);
        // The new token maps to the user's uid on the server and the uid is stored locally; the
        // "main" type makes the screen go on to MainActivity.
        assertEquals(Store.str(user, "uid"), Store.tokens.get(App.model.getAccessToken()));
        assertEquals(Store.str(user, "uid"), App.model.getUID());
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    private LoginActivity codeLogin(String mobile) {
        // There is no type extra, so a finished login starts nothing further.
        LoginActivity a = open(null);
        click(view(a, R.id.tv_login_code));
        assertTrue(step(a) instanceof LoginWithVerificationFragment);
        ((EditText) view(a, R.id.et_phone)).setText(mobile);
        click(view(a, R.id.tv_get_code));
        TestSupport.waitFor(() -> step(a) instanceof LoginVerificationCode);
        assertEquals("验证码已发送至" + mobile, ((TextView) view(a, R.id.tv_send_to_phone)).getText().toString());
        assertTrue(((TextView) view(a, R.id.tv_send_after)).getText().toString().endsWith("秒后重试"));
        // A wrong code first: the right one typed after it still logs in.
        VerificationCodeInput input = view(a, R.id.verification);
        ((EditText) input.getChildAt(0)).setText(Store.codes.get(mobile + "#1").equals("0000") ? "1111" : "0000");
        // The typed code is 0000 or 1111, whichever differs from the stored code under type 1, so
        // this first attempt fails.
        toast("验证码错误");
        // All four boxes are cleared so the right code can be typed afresh.
        for (int i = 3; i >= 0; i--) ((EditText) input.getChildAt(i)).setText("");
        enterCode(a, mobile, ConfigModel.CODE_TYPE_VERIFICATION);
        return a;
    }

    @Test
    public void codeLoginOfNewAccountGoesOnToSetPassword() {
        LoginActivity a = codeLogin("13900000002");
        // A mobile with no account gets one and moves on to setting a password while already
        // logged in.
        TestSupport.waitFor(() -> step(a) instanceof LoginSetPass);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // the code step's countdown ticks on
        JsonObject user = Store.userByMobile("13900000002");
        assertEquals(Store.str(user, "uid"), Store.tokens.get(App.model.getAccessToken()));
        ((EditText) view(a, R.id.et_phone)).setText("pw1");
        // The password went into the set-password step's et_phone field; OK saves it on the
        // server.
        click(view(a, R.id.tv_ok));
        TestSupport.waitFor(a::isFinishing);
        assertEquals("pw1", Store.str(user, "password"));
        // Saving the password sets the setPass flag.
        assertTrue(App.model.getSetPass());
    }

    @Test
    public void codeLoginWithPasswordFinishesAndSkipKeepsNone() {
        // An account that already has a password makes the code login finish straight away.
        Store.newUser("13900000003").addProperty("password", "x");
        LoginActivity a = codeLogin("13900000003");
        TestSupport.waitFor(a::isFinishing);
        // Without a type extra, nothing is started after login.
        assertNull(shadowOf(a).getNextStartedActivity());

        LoginActivity b = codeLogin("13900000004");
        TestSupport.waitFor(() -> step(b) instanceof LoginSetPass);
        // Skipping closes the screen with no password saved and setPass left false.
        click(view(b, R.id.tv_skip));
        assertTrue(b.isFinishing());
        assertFalse(App.model.getSetPass());
        assertEquals("", Store.str(Store.userByMobile("13900000004"), "password"));
    }

    @Test
    public void forgotPasswordThenLoginWithNewOne() {
        Store.newUser("13600000004").addProperty("password", "old");
        LoginActivity login = open(null);
        click(view(login, R.id.tv_forgot));
        Intent next = shadowOf(login).getNextStartedActivity();
        ForgotPassActivity f = Robolectric.buildActivity(ForgotPassActivity.class, next).setup().get();
        ((EditText) f.findViewById(R.id.et_phone)).setText("13600000004");
        // A submit with only the phone filled in is refused.
        click(f.findViewById(R.id.tv_ok));
        assertEquals("请填写信息完整后再提交", ShadowToast.getTextOfLatestToast());
        click(f.findViewById(R.id.tv_get_code));
        toast("验证码发送成功");
        ((EditText) f.findViewById(R.id.et_code)).setText(Store.codes.get("13600000004#3"));
        ((EditText) f.findViewById(R.id.et_pass)).setText("new1");
        // The reset code was read from Store.codes under type 3; with the code and the new
        // password filled in, the submit goes through.
        click(f.findViewById(R.id.tv_ok));
        TestSupport.waitFor(f::isFinishing);

        // The login screen is still open, and the new password works there.
        passwordLogin(login, "13600000004", "new1");
        TestSupport.waitFor(login::isFinishing);
        assertFalse(App.model.getAccessToken().isEmpty());
    }

    @Test
    public void agreementAndPrivacyOpenTheWebPage() {
        // The links are read from App.model, so they are set before the screen opens.
        App.model.setUserTreaty("http://127.0.0.1:18600/www/agreement.html");
        App.model.setPrivacyPolicy("http://127.0.0.1:18600/www/privacy.html");
        LoginActivity a = open(null);
        click(view(a, R.id.tv_agreement));
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(App.model.getUserTreaty(), web.getStringExtra("url"));
        click(view(a, R.id.tv_privacy_policy));
        assertEquals(App.model.getPrivacyPolicy(), shadowOf(a).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void logoutEndsTheSession() {
        TestSupport.loginAs("13500000005");
        String token = App.model.getAccessToken();
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Logout clears the local token and uid, drops the token on the server and opens
        // LoginActivity.
        click(s.findViewById(R.id.tv_logout));
        TestSupport.waitFor(() -> App.model.getAccessToken().isEmpty());
        assertEquals("", App.model.getUID());
        assertFalse(Store.tokens.containsKey(token));
        assertEquals(LoginActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());

        // A one-element array lets the callback hand back the error code.
        int[] code = {0};
        // A user info request after logout must fail with 401, because the session is gone.
        MineModel.getInstance().getUserInfo(new SimpleCallBack<MineEntity>() {
            @Override
            public void onSuccess(MineEntity entity) {
            }

            @Override
            public void onError(ApiException e) {
                code[0] = e.getCode();
            }
        });
        TestSupport.waitFor(() -> code[0] == 401);
    }
}
