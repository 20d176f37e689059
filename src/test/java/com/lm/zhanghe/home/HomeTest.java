/*
 * Tests MainActivity, the home screen, against the test backend. It covers banners, the goods
 * popup, the single-choice insurance list, address rows filled by AliMap picks, the drawer logged
 * in and out, car types filtered by load size, and the checks and orders behind the use-now and
 * reserve buttons. The static helpers are shared with other tests. click lays the window out
 * before tapping and idles the main looper afterwards, so posted work has run. next pops the
 * application's started-activity queue, so each call consumes one intent and returns null once the
 * queue is empty.
 */
package com.lm.zhanghe.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import backend.BackendServer;
import backend.Store;

import com.google.gson.JsonObject;
import com.lm.zhanghe.R;
import com.lm.zhanghe.TestSupport;
import com.lm.zhanghe.alimap.AliMap;
import com.lm.zhanghe.home.adapter.AddressAdapter;
import com.lm.zhanghe.home.adapter.SoftAdapter;
import com.lm.zhanghe.home.entity.AddressItemEntity;
import com.lm.zhanghe.home.entity.OrderResult;
import com.lm.zhanghe.login.LoginActivity;
import com.lm.zhanghe.mine.MineActivity;
import com.lm.zhanghe.order.OrderRecordActivity;
import com.lm.zhanghe.setting.SettingActivity;
import com.lm.zhanghe.wallet.WalletActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Map;

import static com.lm.zhanghe.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Before
    public void setUp() {
        TestSupport.startBackend();
    }

    /**
     * Waits until both the insurance list and the car banner have loaded; a test whose car types
     * cannot load has to build the screen itself.
     */
    static MainActivity open() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> a.rvSafe.getAdapter().getItemCount() > 0 && a.bannerCar.getRealCount() > 0);
        return a;
    }

    static void layout(Activity a) {
        View d = a.getWindow().getDecorView();
        // Robolectric lays nothing out by itself, so without this pass RecyclerView rows and
        // banner pages have no child views. OR-ing the size with EXACTLY builds the measure spec
        // directly, and the 4000-pixel height keeps every row on screen.
        d.measure(1080 | View.MeasureSpec.EXACTLY, 4000 | View.MeasureSpec.EXACTLY);
        d.layout(0, 0, 1080, 4000);
    }

    static void click(Activity a, View v) {
        layout(a);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String opened() {
        return next().getComponent().getClassName();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps a row and answers AliMap's pick. */
    static void pick(MainActivity a, int row, String city, double lat, double lng, int result) {
        // The row index is also the request code handed back with the result below.
        click(a, a.rvAddress.getChildAt(row));
        Intent req = next();
        assertEquals(AliMap.class.getName(), req.getComponent().getClassName());
        // The entity the screen sent to AliMap is filled in and returned, as a pick in AliMap
        // would return it.
        AddressItemEntity e = req.getParcelableExtra("data");
        e.setCity(city);
        e.setAddress("地点" + row);
        e.setLatitude(lat);
        e.setLongitude(lng);
        shadowOf(a).callOnActivityResult(row, result, new Intent().putExtra("data", e));
    }

    static void goods(MainActivity a, int i) {
        click(a, a.tvCategorySpanner);
        ListView lv = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_popup_huoming);
        lv.performItemClick(null, i, i);
    }

    @Test
    public void homeDataFillsBannerGoodsInsuranceAndLimit() {
        MainActivity a = open();
        layout(a);
        assertEquals(2, a.banner.getRealCount());
        click(a, a.banner.getViewPager().getChildAt(0));
        assertEquals("http://127.0.0.1:18600/www/home_banner1.html", next().getStringExtra("url"));

        goods(a, 2);
        assertEquals("食品饮料", a.tvCategorySpanner.getText().toString());

        RecyclerView rv = a.rvSafe;
        // Tapping row 1 and then row 0 leaves only row 0 checked, because choosing one insurance
        // clears the other.
        click(a, rv.getChildAt(1));
        click(a, rv.getChildAt(0));
        layout(a);
        assertTrue(((CheckBox) rv.getChildAt(0).findViewById(R.id.cb_item)).isChecked());
        assertFalse(((SoftAdapter) rv.getAdapter()).getData().get(1).isChecked());

        // The server allows 5 receivers: rows are added while there are at most 5.
        for (int i = 0; i < 5; i++) a.tvAddAddress.performClick();
        // The home screen starts with two address rows, so the first four taps give 3, 4, 5 and 6
        // rows, and the fifth, finding 6, is refused.
        assertEquals(6, a.rvAddress.getAdapter().getItemCount());
        a.tvAddAddress.performClick();
        assertEquals(6, a.rvAddress.getAdapter().getItemCount());
        assertEquals("最多可添加100个收货地址", toast());
    }

    @Test
    public void drawerWhenLoggedOut() {
        MainActivity a = open();
        assertEquals(View.GONE, a.tvUnread.getVisibility());
        click(a, a.tvLoginNow);
        assertEquals(LoginActivity.class.getName(), opened());
        // ids and screens are paired by index, and each drawer entry must open its screen even
        // when logged out.
        int[] ids = {R.id.ll_order_list, R.id.ll_wallet, R.id.ll_setting, R.id.ll_service};
        Class<?>[] screens = {OrderRecordActivity.class, WalletActivity.class, SettingActivity.class, com.lm.zhanghe.wiget.WebViewActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(a, a.findViewById(ids[i]));
            assertEquals(screens[i].getName(), opened());
        }
        click(a, a.findViewById(R.id.ll_wx));
        click(a, a.findViewById(R.id.main_shop_btn));
        // Neither the ll_wx tap nor the shop button starts an activity, so the queue stays empty.
        assertNull(next());
    }

    @Test
    public void drawerWhenLoggedIn() {
        JsonObject u = TestSupport.loginAs("13800000021");
        MainActivity a = open();
        // The badge and the mobile text fill in only after the user info reply, hence the wait.
        waitFor(() -> a.tvUnread.getVisibility() == View.VISIBLE && a.tvContent1.length() > 0);
        assertEquals("13800000021", a.tvContent1.getText().toString());
        assertEquals(Store.str(u, "nick_name"), a.tvLoginNow.getText().toString());
        click(a, a.tvLoginNow);
        assertNull(next());
        click(a, a.ivProfileHead);
        assertEquals(MineActivity.class.getName(), opened());
    }

    @Test
    public void addressRowsFollowPicks() {
        MainActivity a = open();
        pick(a, 1, "成都市", 30.66, 104.06, Activity.RESULT_CANCELED);
        layout(a);
        assertEquals("请选择收货地址", text(a, 1));
        pick(a, 0, "重庆市", 29.55, 106.57, Activity.RESULT_OK);
        assertEquals("1", ((AddressAdapter) a.rvAddress.getAdapter()).getData().get(0).getStatus());
        // A receiver's city becomes the order city: one without a city stops the order at the city check.
        pick(a, 1, "", 29.65, 91.13, Activity.RESULT_OK);
        layout(a);
        assertEquals("地点1", text(a, 1));
        goods(a, 0);
        // Goods are chosen first so the tap gets past the goods check and reaches the city check.
        click(a, a.tvUseNow);
        assertEquals("当前定位城市失败！", toast());

        a.tvAddAddress.performClick();
        layout(a);
        click(a, a.rvAddress.getChildAt(2).findViewById(R.id.tv_delete));
        assertEquals(2, a.rvAddress.getAdapter().getItemCount());
    }

    @Test
    public void carTypesFollowSizeAndOpenDetail() {
        MainActivity a = open();
        // With no size entered all four car types are offered, and the first page opens its detail
        // with id "1".
        assertEquals(4, a.bannerCar.getRealCount());
        layout(a);
        click(a, a.bannerCar.getViewPager().getChildAt(0));
        Intent i = next();
        assertEquals("1", i.getStringExtra("id"));
        HomeCarDetailActivity d = Robolectric.buildActivity(HomeCarDetailActivity.class, i).setup().get();
        waitFor(() -> d.tvCarName.length() > 0);
        assertEquals("小面包车", d.tvCarName.getText().toString());
        assertEquals("起步价￥30（3公里内），超出每公里￥2.5", d.tvPrice.getText().toString());

        // A weight of 1.2 and a height of 2 leave one matching car type once the filter box is
        // tapped.
        a.etWeight.setText("1.2");
        a.etGao.setText("2");
        click(a, a.findViewById(R.id.cb_assign));
        waitFor(() -> a.bannerCar.getRealCount() == 1);
        // No car type takes a weight of 8, so the screen falls back to the no-car choice, hides
        // the banner and shows a toast.
        a.etWeight.setText("8");
        click(a, a.findViewById(R.id.cb_assign));
        waitFor(() -> a.cbAssignNo.isChecked());
        assertEquals(View.GONE, a.bannerCar.getVisibility());
        assertEquals("暂无可选车型", toast());
    }

    @Test
    public void useNowChecksThenOrdersAndReserves() throws Exception {
        TestSupport.loginAs("13800000022");
        // Car types fail to load at first, so the specified car is missing.
        Field f = BackendServer.class.getDeclaredField("ROUTES");
        f.setAccessible(true);
        Map<String, Object> routes = (Map<String, Object>) f.get(null);
        Object cars = routes.remove("Order/1002");
        // The screen is built directly rather than with open(), which waits for car types that
        // cannot load here.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        try {
            waitFor(() -> a.rvSafe.getAdapter().getItemCount() > 0);
            click(a, a.tvUseNow);
            assertEquals("请选择货物类型！", toast());
            goods(a, 0);
            click(a, a.tvUseNow);
            assertEquals("请选择收发货地址！", toast());
            // Two picks of one row, or a row left unpicked, are not both addresses.
            pick(a, 1, "重庆市", 29.60837, 106.55156, Activity.RESULT_OK);
            pick(a, 1, "重庆市", 29.60837, 106.55156, Activity.RESULT_OK);
            click(a, a.tvUseNow);
            assertEquals("请选择收发货地址！", toast());
            pick(a, 0, "重庆市", 29.55779, 106.57731, Activity.RESULT_OK);
            // A new, unpicked third row blocks the order again; once it is deleted, the car check
            // is the next to fail.
            a.tvAddAddress.performClick();
            click(a, a.tvUseNow);
            assertEquals("请选择收发货地址！", toast());
            click(a, a.rvAddress.getChildAt(2).findViewById(R.id.tv_delete));
            click(a, a.tvUseNow);
            assertEquals("请选择车型", toast());
        } finally {
            routes.put("Order/1002", cars);
        }
        click(a, a.findViewById(R.id.cb_assign));
        waitFor(() -> a.bannerCar.getRealCount() > 0);
        // Page 1 is the second car type, which the order below carries as car_id "2".
        a.bannerCar.getViewPager().setCurrentItem(1);
        // A second tap while the first tap's distance is on its way places two orders, each with its own.
        layout(a);
        // Pending work is drained first. The first tap is then left unidled, so its work is still
        // pending when the second tap comes.
        shadowOf(Looper.getMainLooper()).idle();
        a.tvUseNow.performClick();
        shadowOf(Looper.getMainLooper()).runOneTask(); // the tap's debounce ends
        click(a, a.tvUseNow);
        JsonObject t = placed();
        assertEquals(t.get("distance").getAsDouble(), placed().get("distance").getAsDouble(), 0);
        assertEquals("2", Store.str(t, "car_id"));
        BigDecimal km = BigDecimal.valueOf(t.get("distance").getAsDouble() / 1000);
        assertTrue(km.doubleValue() > 5);
        // Expected money is 45 plus 3 per kilometre beyond 3, rounded half up to cents. For
        // example, 6000 m gives 6 km and 45 + 3 × 3 = 54.00; km > 5 keeps the route well past the
        // first 3 km.
        BigDecimal money = new BigDecimal(45).add(km.subtract(new BigDecimal(3)).multiply(new BigDecimal(3)));
        assertEquals(money.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString(), Store.str(t, "money"));
        assertEquals(1, t.get("use_type").getAsInt());

        // Reserved, no car, back to the sender: both legs are summed.
        click(a, a.cbAssignNo);
        // The added row 2 is picked at row 0's coordinates, so the route runs out and back, and
        // the distance should be about double.
        a.tvAddAddress.performClick();
        layout(a);
        pick(a, 2, "重庆市", 29.55779, 106.57731, Activity.RESULT_OK);
        click(a, a.findViewById(R.id.rl_reserve));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        JsonObject r = placed();
        assertEquals(2, r.get("use_type").getAsInt());
        assertFalse(r.has("car_id"));
        assertEquals(View.GONE, a.bannerCar.getVisibility());
        assertEquals(2 * t.get("distance").getAsDouble(), r.get("distance").getAsDouble(), 1);
    }

    /** The confirm screen's temporary order, as the server keeps it. */
    static JsonObject placed() {
        // A one-element array lets the lambda keep the intent it pops. Any intent popped while
        // waiting must be the confirm screen's, or the class check fails.
        Intent[] got = new Intent[1];
        waitFor(() -> (got[0] = next()) != null);
        assertEquals(OrderConfirmActivity.class.getName(), got[0].getComponent().getClassName());
        OrderResult r = got[0].getParcelableExtra("data");
        JsonObject t = Store.tempOrders.get(r.getTemporary_id());
        // The expected mobile belongs to the login in useNowChecksThenOrdersAndReserves, so this
        // helper fits only that test.
        assertEquals("13800000022", r.getMobile());
        assertEquals(Store.str(t, "money"), r.getMoney());
        assertEquals(Store.str(t, "use_time"), r.getUse_time());
        return t;
    }

    static String text(MainActivity a, int row) {
        // Reads a row's address text; the rows exist only after a layout pass.
        return ((android.widget.TextView) a.rvAddress.getChildAt(row).findViewById(R.id.tv_address)).getText().toString();
    }
}
