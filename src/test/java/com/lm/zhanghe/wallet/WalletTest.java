/*
 * Robolectric tests of the wallet screens against the backend that TestSupport starts, each run as
 * the user that setUp logs in. The post helper wraps data in a MyApi envelope carrying the current
 * access token and sends it to the backend_url address. records and paidOrder build on post to
 * read recharge rows and to create a paid order, so each test can check the server's state as well
 * as the views. row and text read list rows after forcing a layout, and replies that arrive off
 * the main thread are awaited with TestSupport.waitFor before anything is asserted.
 */
package com.lm.zhanghe.wallet;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.*;

import com.google.gson.*;
import com.lm.component_base.api.MyApi;
import com.lm.zhanghe.R;
import com.lm.zhanghe.TestSupport;
import com.lm.zhanghe.base.App;
import com.lm.zhanghe.setting.SettingPswActivity;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import okhttp3.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * The user object that loginAs returned; the tests set balance on it and expect the screens to
     * show that value, so they rely on it being the object the backend reads.
     */
    private JsonObject user;

    @Before
    public void setUp() {
        TestSupport.startBackend();
        user = TestSupport.loginAs("13800000021");
    }

    /** The whole reply {code, msg, data} to a request as the logged-in user. */
    public static JsonObject post(String module, String code, String data) throws Exception {
        // org.json's parser accepts the single-quoted, unquoted-key literals the callers pass, so
        // they need no escaping, but a value containing a quote would break them. The token comes
        // from App.model, so setUp's login must run before any call.
        String env = MyApi.getInstance().generateMessage(module, code, new JSONObject(data).put("access_token", App.model.getAccessToken()));
        Request req = new Request.Builder().url(RuntimeEnvironment.getApplication().getString(R.string.backend_url))
                .post(RequestBody.create(MediaType.parse("application/json"), env)).build();
        // Try-with-resources closes the response; the body can be read only once, here.
        try (Response r = new OkHttpClient().newCall(req).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    private static JsonArray records(String type) throws Exception {
        // The data is joined into the literal unescaped, so type must not contain a quote. Type
        // "2" is what these tests query for the recharge rows they check.
        return post("Wallet", "1003", "{type:'" + type + "'}").getAsJsonArray("data");
    }

    /** An order of 52.50 confirmed and paid from the balance, as the home and confirm screens do; its number. */
    private static String paidOrder() throws Exception {
        // Order 1004 prices two points 12000 metres apart and returns only a temporary_id; 1008
        // must follow to get an order number.
        String id = post("Order", "1004", "{type_id:'1',distance:12000,point:[{address:'深圳北站',latitude:22.609,longitude:114.029,status:'1'},"
                + "{address:'深圳湾公园',latitude:22.52,longitude:113.95}]}").getAsJsonObject("data").get("temporary_id").getAsString();
        String sn = post("Order", "1008", "{temporary_id:'" + id + "',contact_man:'张三',contact_mobile:'13800000001'}")
                .getAsJsonObject("data").get("order_sn").getAsString();
        // Asserting code 0 here makes a refused payment fail at this step, not later as a wrong
        // balance or an empty list.
        assertEquals(0, post("Order", "1009", "{order_sn:'" + sn + "',pay_type:3}").get("code").getAsInt());
        return sn;
    }

    /** Row i of a list after a layout pass. */
    public static View row(RecyclerView rv, int i) {
        // Height spec 0 is UNSPECIFIED mode, so the list lays out rows without a height limit;
        // without measure and layout it has no children and getChildAt gives null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        rv.layout(0, 0, 1080, 1920);
        // Child index equals adapter position only while the list is unscrolled.
        return rv.getChildAt(i);
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static ActivityController<WalletRechargeActivity> recharge(String money) {
        // setup() runs create, start and resume, so the amount box exists before it is filled.
        ActivityController<WalletRechargeActivity> c = Robolectric.buildActivity(WalletRechargeActivity.class).setup();
        ((EditText) c.get().findViewById(R.id.tv_money_num)).setText(money);
        return c;
    }

    @Test
    public void balanceShownAndRenewedOnReturn() throws Exception {
        user.addProperty("balance", 100.0);
        ActivityController<WalletActivity> c = Robolectric.buildActivity(WalletActivity.class).setup();
        View v = c.get().getWindow().getDecorView();
        // Worked case: balance 100.0 is expected as "100.00", with two decimals.
        TestSupport.waitFor(() -> "100.00".equals(text(v, R.id.tv_money)));
        c.pause();
        paidOrder(); // another screen pays 52.50 from the balance
        // Resuming must make the screen fetch the balance again: 100.00 − 52.50 = 47.50.
        c.resume();
        TestSupport.waitFor(() -> "47.50".equals(text(v, R.id.tv_money)));
        v.findViewById(R.id.tv_recharge).performClick();
        // getNextStartedActivity removes the intent it returns, so each start can be read once.
        assertEquals(WalletRechargeActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rechargeRefusesEmptyAmountKeepsBoxesExclusiveAndOpensAgreement() throws Exception {
        WalletRechargeActivity a = recharge("").get();
        CheckBox wx = a.findViewById(R.id.cb_weixin), ali = a.findViewById(R.id.cb_ali);
        assertTrue(wx.isChecked() && !ali.isChecked());
        a.findViewById(R.id.tv_recharge).performClick();
        assertEquals("请填写充值金额", ShadowToast.getTextOfLatestToast());
        // An empty amount must not reach the server: no recharge row exists.
        assertEquals(0, records("2").size());
        a.findViewById(R.id.ll_alipay).performClick();
        assertTrue(ali.isChecked() && !wx.isChecked());
        // Exclusive both ways: checking one box clears the other, and clearing one checks the
        // other, so one is always selected.
        wx.setChecked(true);
        assertFalse(ali.isChecked());
        wx.setChecked(false);
        assertTrue(ali.isChecked());
        a.findViewById(R.id.ll_agreement).performClick();
        assertEquals(SettingPswActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void alipayRechargeStaysUnpaidAndSaysFailed() throws Exception {
        WalletRechargeActivity a = recharge("50").get();
        a.findViewById(R.id.ll_alipay).performClick();
        a.findViewById(R.id.tv_recharge).performClick();
        TestSupport.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject r = records("2").get(0).getAsJsonObject();
        assertEquals("支付宝充值", r.get("title").getAsString());
        assertEquals("未支付", r.get("status").getAsString());
        // A failed payment leaves the screen open with an unpaid record.
        assertFalse(a.isFinishing());
    }

    @Test
    public void wechatRechargeHandsServerOrderToSdkAndClosesOnPaidReturn() throws Exception {
        // Clearing the number first keeps the wait below from passing on a value left by an
        // earlier test.
        App.model.setOrdersn("");
        ActivityController<WalletRechargeActivity> c = recharge("30");
        c.get().findViewById(R.id.tv_recharge).performClick();
        TestSupport.waitFor(() -> App.model.getOrdersn().startsWith("R")); // the recharge's number, set before the SDK call
        assertEquals("微信充值", records("2").get(0).getAsJsonObject().get("title").getAsString());
        WalletRechargeActivity.wxPayResult = 1; // as WXPayEntryActivity records a paid result
        // The paid result is read on resume, so a pause and resume is needed before finishing is
        // checked.
        c.pause().resume();
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void recordTabsListBalanceFlowAndRecharges() throws Exception {
        // A balance of 100 lets the 52.50 balance payment succeed; then 1002 adds one unpaid 20
        // recharge.
        user.addProperty("balance", 100.0);
        String sn = paidOrder();
        post("Wallet", "1002", "{money:'20',pay_type:'2'}");
        WalletRechargeRecordActivity a = Robolectric.buildActivity(WalletRechargeRecordActivity.class).setup().get();
        View d = a.getWindow().getDecorView();
        // The window is measured and laid out at full size so both tab fragments have views before
        // their lists are read.
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 1920);
        List<Fragment> tabs = a.getSupportFragmentManager().getFragments();
        assertEquals(2, tabs.size());
        RecyclerView flow = tabs.get(0).getView().findViewById(R.id.rv_record), charge = tabs.get(1).getView().findViewById(R.id.rv_record);
        TestSupport.waitFor(() -> flow.getAdapter().getItemCount() == 1 && charge.getAdapter().getItemCount() == 1);
        View f = row(flow, 0), r = row(charge, 0);
        // The flow row's title is the label, a space and the order number; payments show as
        // negative amounts, recharges as positive.
        assertEquals("订单支付 " + sn, text(f, R.id.tv_title));
        assertEquals("-52.50", text(f, R.id.tv_money));
        assertEquals("支付宝充值", text(r, R.id.tv_title));
        assertEquals("+20.00", text(r, R.id.tv_money));
        assertEquals("未支付", text(r, R.id.tv_status));
    }
}
