/*
 * Exercises the profile screens against the test backend, logged in as one fixed number before
 * each test. Each test acts through the views (clicks, text entry, a popup, a result from a
 * started activity) or calls MineModel directly. It then waits for the asynchronous reply and
 * checks both the screen and the user record in user, whose fields the screens show and the saves
 * update.
 */
package com.lm.zhanghe.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import backend.Store;

import com.google.gson.JsonObject;
import com.lm.zhanghe.R;
import com.lm.zhanghe.TestSupport;
import com.lm.zhanghe.mine.mvp.MineModel;
import com.zhouyou.http.callback.SimpleCallBack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * The backend's record for the logged-in user; tests set fields on it before opening a screen
     * and read it back after a save.
     */
    private JsonObject user;

    @Before
    public void setUp() {
        TestSupport.startBackend();
        user = TestSupport.loginAs("13400000001");
    }

    private static void click(View v) {
        v.performClick();
        // Idling the main looper lets anything the click posted to the main thread run before the
        // next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void toast(String text) {
        // Waits rather than asserts, since these toasts follow the backend's reply.
        TestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private MineActivity profile() {
        MineActivity a = Robolectric.buildActivity(MineActivity.class).setup().get();
        // The phone field matching the record's mobile marks the profile request as answered, so
        // later reads see server data.
        TestSupport.waitFor(() -> text(a, R.id.tv_phone).equals(Store.str(user, "mobile")));
        return a;
    }

    @Test
    public void profileShowsTheServersData() {
        user.addProperty("nick_name", "小王");
        user.addProperty("sex", "女");
        MineActivity a = profile();
        assertEquals("小王", text(a, R.id.tv_nickname));
        assertEquals("女", text(a, R.id.tv_sex));
    }

    @Test
    public void avatarIsUploadedAndStored() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.png");
        // The content is arbitrary; the test only needs a file that the picker result can point
        // to.
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        MineActivity a = profile();
        click(a.findViewById(R.id.ll_head));
        // Clicking the head row starts a picker for result; its intent is taken so the result can
        // be delivered against that same request.
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        toast("头像修改成功");
        // On success the record's avatar points at a file served by the test backend.
        assertTrue(Store.str(user, "avatar").startsWith("http://127.0.0.1:18600/files/"));
    }

    @Test
    public void sexChosenInPopupIsSaved() {
        MineActivity a = profile();
        click(a.findViewById(R.id.ll_sex));
        // The sex popup is not part of the activity's views, so it is fetched from the application
        // shadow as the latest popup shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.rb_woman));
        click(popup.getContentView().findViewById(R.id.tv_submit));
        // Submitting closes the popup at once, while the label and the record are then awaited.
        assertFalse(popup.isShowing());
        TestSupport.waitFor(() -> "女".equals(text(a, R.id.tv_sex)));
        assertEquals("女", Store.str(user, "sex"));
    }

    @Test
    public void nicknameRefusesEmptyAndSaves() {
        MineActivity a = profile();
        click(a.findViewById(R.id.ll_nickname));
        Intent next = shadowOf(a).getNextStartedActivity();
        MineNickNameActivity n = Robolectric.buildActivity(MineNickNameActivity.class, next).setup().get();
        assertEquals(Store.str(user, "nick_name"), text(n, R.id.tv_nickname));
        ((EditText) n.findViewById(R.id.tv_nickname)).setText(" ");
        // A single space counts as empty and is refused with a toast.
        click(n.findViewById(R.id.tv_submit));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        ((EditText) n.findViewById(R.id.tv_nickname)).setText("新名字");
        click(n.findViewById(R.id.tv_submit));
        TestSupport.waitFor(n::isFinishing);
        assertEquals("新名字", Store.str(user, "nick_name"));
        // A freshly opened profile reloads from the server and must show the new name.
        assertEquals("新名字", text(profile(), R.id.tv_nickname));
    }

    @Test
    public void phoneChangesOnlyWithTheRightCode() throws Exception {
        MinePhoneActivity p = Robolectric.buildActivity(MinePhoneActivity.class).setup().get();
        EditText phone = p.findViewById(R.id.tv_phone);
        TextView getCode = p.findViewById(R.id.tv_get_code);
        phone.setText("12345");
        click(getCode);
        // Five digits fail the phone check on the spot, so this toast is already there without
        // waiting.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("13312345678");
        click(getCode);
        toast("验证码发送成功");
        // Once a code has been sent, the button stays disabled while its countdown text runs.
        assertFalse(getCode.isEnabled());
        assertTrue(getCode.getText().toString().startsWith("重新发送("));

        // The code the backend stored for this number; any other value is wrong. If the code is
        // 1234, the field gets 0000; only when the code is itself 0000 does it get 1111.
        String code = Store.codes.get("13312345678#4");
        ((EditText) p.findViewById(R.id.tv_code)).setText(code.equals("0000") ? "1111" : "0000");
        click(p.findViewById(R.id.tv_submit));
        toast("验证码错误");
        Thread.sleep(2100); // submit clicks are throttled to one per 2 s
        ((EditText) p.findViewById(R.id.tv_code)).setText(code);
        click(p.findViewById(R.id.tv_submit));
        TestSupport.waitFor(p::isFinishing);
        assertEquals("13312345678", Store.str(user, "mobile"));
    }

    @Test
    public void changeIdStoresRealNameAndIdNumber() {
        // A one-element array lets the anonymous callback set a flag that the waiting lambda can
        // read.
        boolean[] done = {false};
        MineModel.getInstance().changeID("张三", "11010119900307123X", new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                done[0] = true;
            }
        });
        TestSupport.waitFor(() -> done[0]);
        assertEquals("张三", Store.str(user, "real_name"));
        assertEquals("11010119900307123X", Store.str(user, "id_num"));
    }
}
