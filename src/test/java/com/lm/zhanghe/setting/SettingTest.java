/*
 * Covers the settings and service screens against the test backend, after logging in as a fixed
 * number. Each test opens a fully set-up screen, clicks on it, and checks what follows: a
 * preference in App.model, the push agent's sound setting, the toast shown, or the next started
 * activity. One test also takes page URLs from the backend config, checks that each row opens them
 * in the web view screen, and checks that every http URL answers 200.
 */
package com.lm.zhanghe.setting;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.*;

import com.google.gson.JsonObject;
import com.lm.zhanghe.R;
import com.lm.zhanghe.TestSupport;
import com.lm.zhanghe.base.App;
import com.lm.zhanghe.login.ForgotPassActivity;
import com.lm.zhanghe.service.ServiceActivity;
import com.lm.zhanghe.wallet.WalletTest;
import com.lm.zhanghe.wiget.WebViewActivity;
import com.umeng.message.MsgConstant;
import com.umeng.message.PushAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    @Before
    public void setUp() {
        TestSupport.startBackend();
        TestSupport.loginAs("13800000031");
    }

    private static <T extends Activity> T open(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    private static Intent next() {
        // Takes the next start recorded for the whole application rather than for one activity;
        // each call consumes it.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String started(Activity a) {
        // Consumes the start it reads, so several clicks on one screen are each checked against
        // their own intent.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void pushSoundShowsStoredChoiceAndAppliesChange() {
        App.model.setPushVoice(false);
        SettingActivity a = open(SettingActivity.class);
        CheckBox cb = a.findViewById(R.id.cb_set_sound);
        // The stored false must show as unchecked before the click flips it.
        assertFalse(cb.isChecked());
        cb.performClick();
        assertTrue(App.model.getPushVoice());
        // Turning sound on both saves the choice and sets the push agent's notification sound to
        // the SDK-enable mode.
        assertEquals(MsgConstant.NOTIFICATION_PLAY_SDK_ENABLE, PushAgent.getInstance(a).getNotificationPlaySound());
    }

    @Test
    public void setPasswordOpensByStoredFlag() {
        // With the flag false the row opens SettingPswActivity, and with it true
        // ForgotPassActivity; a new screen is opened for each value.
        App.model.setSetpass(false);
        SettingActivity a = open(SettingActivity.class);
        a.findViewById(R.id.ll_set_psw).performClick();
        assertEquals(SettingPswActivity.class.getName(), started(a));
        App.model.setSetpass(true);
        SettingActivity b = open(SettingActivity.class);
        b.findViewById(R.id.ll_set_psw).performClick();
        assertEquals(ForgotPassActivity.class.getName(), started(b));
    }

    @Test
    public void pagesOpenInWebViewFromServer() throws Exception {
        // The four page URLs come from the backend's config (Utils 1004) and are stored in
        // App.model, where the rows read them.
        JsonObject conf = WalletTest.post("Utils", "1004", "{}").getAsJsonObject("data");
        App.model.setServerTerms(conf.get("server_terms").getAsString());
        App.model.setUserTreaty(conf.get("user_treaty").getAsString());
        App.model.setPrivacyPolicy(conf.get("privacy_policy").getAsString());
        App.model.setAboutUs(conf.get("about_us").getAsString());
        SettingActivity a = open(SettingActivity.class);
        // rows and keys are paired by index; after the loop, it holds the last intent, the
        // about_us page's.
        int[] rows = {R.id.ll_agreement, R.id.ll_user_agreement, R.id.ll_privacy_policy, R.id.ll_about};
        String[] keys = {"server_terms", "user_treaty", "privacy_policy", "about_us"};
        Intent it = null;
        for (int i = 0; i < rows.length; i++) {
            a.findViewById(rows[i]).performClick();
            it = next();
            assertEquals(WebViewActivity.class.getName(), it.getComponent().getClassName());
            assertEquals(conf.get(keys[i]).getAsString(), it.getStringExtra("url"));
        }
        WebViewActivity w = Robolectric.buildActivity(WebViewActivity.class, it).setup().get();
        WebView web = (WebView) ((LinearLayout) w.findViewById(R.id.linearLayout)).getChildAt(0);
        // The shadow's last loaded URL shows that the screen loaded the url extra it was started
        // with.
        assertEquals(conf.get("about_us").getAsString(), shadowOf(web).getLastLoadedUrl());
        w.findViewById(R.id.title_bar_back).performClick();
        // The title bar's back button finishes the screen.
        assertTrue(w.isFinishing());
        for (String k : conf.keySet()) { // every configured page (banner pages aside) is served
            String url = conf.get(k).getAsString();
            if (url.startsWith("http")) {
                // Each http URL is fetched for real; any code other than 200 fails with that URL
                // as the message.
                assertEquals(url, 200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
            }
        }
    }

    @Test
    public void passwordScreenRefusesEmptyThenAnswersAsCoded() {
        SettingPswActivity a = open(SettingPswActivity.class);
        a.findViewById(R.id.tv_ok).performClick();
        assertEquals("请填写密码", ShadowToast.getTextOfLatestToast());
        // An empty field is refused with a toast, and the screen stays open.
        assertFalse(a.isFinishing());
        SettingPswActivity b = open(SettingPswActivity.class);
        ((EditText) b.findViewById(R.id.et_phone)).setText("abc123");
        b.findViewById(R.id.tv_ok).performClick();
        // With text entered, the toast echoes it and the screen finishes.
        assertEquals("abc123", ShadowToast.getTextOfLatestToast());
        assertTrue(b.isFinishing());
    }

    @Test
    public void serviceShowsNumberAndRowsOpenPasswordScreen() {
        ServiceActivity a = open(ServiceActivity.class);
        assertEquals("400-1234567890", ((TextView) a.findViewById(R.id.tv_service_mobile)).getText().toString());
        // All five entries, iv_oline included, start SettingPswActivity, and each click is checked
        // on its own start.
        for (int id : new int[]{R.id.ll_call_car, R.id.ll_money, R.id.ll_after_sale, R.id.ll_other, R.id.iv_oline}) {
            a.findViewById(id).performClick();
            assertEquals(SettingPswActivity.class.getName(), started(a));
        }
    }
}
