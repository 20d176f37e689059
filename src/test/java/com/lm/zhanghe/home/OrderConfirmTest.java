/*
 * Tests OrderConfirmActivity, built from a temporary order, for the user logged in by setUp; temp,
 * text, row, popup and listed come from OrdersTest's static import. It covers the displayed order,
 * a contact picked through a fake contacts provider, and extra needs that change the server total
 * and the price detail. It also covers the confirm checks and payment popup, paying by balance,
 * the rl_ali and rl_wx rows, and how WXPayEntryActivity handles responses. Balances are set on
 * user before the screen is built, and the paying tests wait for the popup that confirming opens.
 */
package com.lm.zhanghe.home;

import android.Manifest;
import android.app.Activity;
import android.content.*;
import android.database.*;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.*;

import backend.Store;

import com.google.gson.*;
import com.lm.zhanghe.*;
import com.lm.zhanghe.base.App;
import com.lm.zhanghe.home.entity.OrderResult;
import com.lm.zhanghe.wallet.WalletRechargeActivity;
import com.lm.zhanghe.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.lm.zhanghe.order.OrdersTest.*;
import static com.lm.zhanghe.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderConfirmTest {
    /**
     * The logged-in user's record. The balance set here is what the payment checks, and the
     * balance test reads the deduction back from it.
     */
    private JsonObject user;
    /**
     * Kept so a test can drive lifecycle steps; each pay call replaces it with a new screen.
     */
    private ActivityController<OrderConfirmActivity> screen;

    @Before
    public void setUp() {
        TestSupport.startBackend();
        user = TestSupport.loginAs("13800000001");
    }

    public static ActivityController<OrderConfirmActivity> confirm(JsonObject temp) {
        // Gson maps the temporary order's JSON fields onto OrderResult for the "data" extra.
        return Robolectric.buildActivity(OrderConfirmActivity.class, new Intent(getApplication(), OrderConfirmActivity.class)
                .putExtra("data", new Gson().fromJson(temp, OrderResult.class))).setup();
    }

    /** The contacts app. */
    public static class Contacts extends ContentProvider {
        /**
         * Returns one row for any query, so the lookup of contact 5 and of its phone number both
         * find the same name and number.
         */
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"display_name", "_id", "data1"});
            c.addRow(new Object[]{"李四", "5", "13912345678"});
            return c;
        }

        public boolean onCreate() { return true; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void showsTempOrderAndFillsPickedContact() throws Exception {
        JsonObject temp = temp();
        OrderConfirmActivity a = confirm(temp).get();
        View root = a.getWindow().getDecorView();
        // The use time is shown in et_house_num, and the phone starts as the logged-in mobile.
        assertEquals(temp.get("use_time").getAsString(), text(root, R.id.et_house_num));
        assertEquals("13800000001", text(root, R.id.tv_phone));
        assertEquals("￥52.50", text(root, R.id.tv_price));
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        a.findViewById(R.id.tv_contract_book).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // The provider is registered under the contacts authority before the picked contact URI
        // comes back, so the screen's lookup reaches it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "5")));
        assertEquals("李四", text(root, R.id.tv_contract));
        assertEquals("13912345678", text(root, R.id.tv_phone));
    }

    @Test
    public void extraNeedsSetServerTotalAndDetail() throws Exception {
        OrderConfirmActivity a = confirm(temp()).get();
        a.findViewById(R.id.tv_extra).performClick();
        Intent next = shadowOf(a).getNextStartedActivityForResult().intent;
        OrderExtraNeedActivity e = Robolectric.buildActivity(OrderExtraNeedActivity.class, next).setup().get();
        RecyclerView rv = e.findViewById(R.id.rv_list);
        waitFor(() -> rv.getAdapter().getItemCount() == 4);
        // Rows 0 and 2 are chosen, and the result joins their ids with a comma.
        row(rv, 0).performClick();
        row(rv, 2).performClick();
        e.findViewById(R.id.tv_ok).performClick();
        Intent result = shadowOf(e).getResultIntent();
        assertEquals("1,3", result.getStringExtra("id"));
        // After the two extras come back, the total should become 52.50 + 50 + 15 = 117.50.
        shadowOf(a).receiveResult(next, Activity.RESULT_OK, result);
        // + 50 + 15
        waitFor(() -> text(a.getWindow().getDecorView(), R.id.tv_price).equals("￥117.50"));

        a.findViewById(R.id.tv_price_detail).performClick();
        HomePriceDetailActivity d = Robolectric.buildActivity(HomePriceDetailActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        waitFor(() -> text(d.getWindow().getDecorView(), R.id.tv_price).equals("￥117.50"));
        LinearLayout items = d.findViewById(R.id.ll_items);
        // There are four price items, the second being the mileage charge beyond 9.00 km.
        assertEquals(4, items.getChildCount());
        assertEquals("里程费（超出9.00公里）", text(items.getChildAt(1), R.id.tv_title));
    }

    private static void tap(Activity a, String toast) {
        a.findViewById(R.id.tv_ok).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmChecksThenPaymentNoBalanceIfShort() throws Exception {
        // 52.49 is one cent short of the 52.50 total.
        user.addProperty("balance", 52.49);
        OrderConfirmActivity a = confirm(temp()).get();
        // The checks run in order: agreement, then phone format (spaces are rejected), then
        // contact details.
        tap(a, "请先阅读并同意《货物托运协议》");
        ((CheckBox) a.findViewById(R.id.cb_ok)).setChecked(true);
        EditText phone = a.findViewById(R.id.tv_phone);
        phone.setText("138 0000 0001");
        tap(a, "请输入正确格式的手机号");
        phone.setText("13800000001");
        tap(a, "请填写订单联系信息");

        ((EditText) a.findViewById(R.id.tv_contract)).setText("张三");
        ((RadioButton) a.findViewById(R.id.radio_button_2)).setChecked(true);
        ((EditText) a.findViewById(R.id.et_input_mark)).setText("易碎");
        // The order is created before payment and carries the passenger count from radio_button_2
        // and the note.
        a.findViewById(R.id.tv_ok).performClick();
        waitFor(() -> popup() != null);
        assertEquals(2, Store.orders.get(0).get("people_num").getAsInt());
        assertEquals("易碎", Store.str(Store.orders.get(0), "note"));
        View v = popup().getContentView();
        assertEquals("￥52.50", text(v, R.id.tv_money));
        // a short balance can't be chosen; OK waits
        v.findViewById(R.id.rl_balance).performClick();
        assertFalse(((CheckBox) v.findViewById(R.id.cb_balance)).isChecked());
        v.findViewById(R.id.tv_ok).performClick();
        assertTrue(popup().isShowing());
    }

    /** Confirms a 52.50 order, taps the popup's row (if any) and OK. */
    private View pay(double balance, int row) throws Exception {
        // The balance is set before the screen is built; row 0 means no payment row is tapped, so
        // the popup's default choice stays.
        user.addProperty("balance", balance);
        screen = confirm(temp());
        OrderConfirmActivity a = screen.get();
        ((EditText) a.findViewById(R.id.tv_contract)).setText("张三");
        ((CheckBox) a.findViewById(R.id.cb_ok)).setChecked(true);
        a.findViewById(R.id.tv_ok).performClick();
        waitFor(() -> popup() != null && popup().isShowing());
        View v = popup().getContentView();
        if (row != 0) v.findViewById(row).performClick();
        v.findViewById(R.id.tv_ok).performClick();
        return v;
    }

    @Test
    public void balancePaysDeductsAndCloses() throws Exception {
        View v = pay(52.5, 0);
        // With exactly 52.50 the balance box is already ticked by default.
        assertTrue(((CheckBox) v.findViewById(R.id.cb_balance)).isChecked());
        waitFor(() -> screen.get().isFinishing());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // 52.5 minus 52.50 leaves 0.
        assertEquals(0, user.get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void alipayUnpaidAndWechatClosesOnReturn() throws Exception {
        pay(0, R.id.rl_ali);
        // Paying through rl_ali ends unpaid here, and the screen closes with the failure toast.
        waitFor(() -> screen.get().isFinishing());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        pay(0, R.id.rl_wx);
        String sn = listed(0).get("order_sn").getAsString();
        // The rl_wx path stores the new order's sn in App.model and keeps the screen open until it
        // comes back to the foreground.
        waitFor(() -> sn.equals(App.model.getOrdersn()));
        assertFalse(screen.get().isFinishing());
        // Pausing and resuming plays the return to the screen, after which it closes.
        screen.pause().resume();
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void wechatPayEntryRecordsSuccess() {
        // wxPayResult is static, so it is reset before the checks.
        WalletRechargeActivity.wxPayResult = 0;
        WXPayEntryActivity m = Robolectric.setupActivity(WXPayEntryActivity.class);
        m.onResp(new WXLaunchMiniProgram.Resp()); // errCode 0, no payment
        assertEquals(0, WalletRechargeActivity.wxPayResult);
        WXPayEntryActivity e = Robolectric.setupActivity(WXPayEntryActivity.class);
        e.onResp(new PayResp()); // errCode 0
        // Both responses have errCode 0, so only the response type decides whether a payment is
        // recorded.
        assertEquals(1, WalletRechargeActivity.wxPayResult);
        assertTrue(e.isFinishing());
    }
}
