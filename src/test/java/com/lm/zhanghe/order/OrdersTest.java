/*
 * Runs the order flows against the test backend as a user with a balance of 100. It mixes direct
 * API posts, which create, pay and read orders, with screen checks. Static helpers build the same
 * request envelope the app sends and lay out RecyclerViews so rows can be read. Tests open the
 * order list and, from its rows, the detail screen, the cancel dialog or tracking, comparing the
 * shown text with the backend's data and the balance. The last tests call model methods and
 * widgets directly.
 */
package com.lm.zhanghe.order;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.*;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import backend.Store;

import com.amap.api.maps.*;
import com.amap.api.maps.model.LatLng;
import com.google.gson.*;
import com.lm.component_base.api.MyApi;
import com.lm.zhanghe.*;
import com.lm.zhanghe.base.App;
import com.lm.zhanghe.configmodel.ConfigModel;
import com.lm.zhanghe.configmodel.entity.UpdateEntity;
import com.lm.zhanghe.home.HomePriceDetailActivity;
import com.lm.zhanghe.home.entity.AddressItemEntity;
import com.lm.zhanghe.wiget.*;
import com.zhouyou.http.callback.*;
import com.zhouyou.http.model.ApiResult;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.*;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import static com.lm.zhanghe.TestSupport.waitFor;
import static android.Manifest.permission.*;
import static android.view.View.MeasureSpec.*;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

/** Orders: list, detail, cancel, tracking, update check and their widgets; and helpers for the order tests. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    private JsonObject user;
    private RecyclerView rv;
    /**
     * list, rv and tracking hold the screens the current test has opened; open and track set them
     * so later steps can share them.
     */
    private OrderRecordActivity list;
    private OrdersActivity tracking;

    /** The reply's data to a post as the logged-in user. */
    public static JsonElement call(String module, String code, String data) throws Exception {
        // The data gets the stored access token added, so each post acts as whoever TestSupport
        // logged in; generateMessage wraps module, code and data in the app's envelope.
        String env = MyApi.getInstance().generateMessage(module, code, new JSONObject(data).put("access_token", App.model.getAccessToken()));
        Request req = new Request.Builder().url(getApplication().getString(R.string.backend_url))
                .post(RequestBody.create(MediaType.parse("application/json"), env)).build();
        // The response is closed when done. A reply whose code isn't 0 fails the test with its msg
        // as the message, so callers only ever get data.
        try (Response r = new OkHttpClient().newCall(req).execute()) {
            JsonObject o = JsonParser.parseString(r.body().string()).getAsJsonObject();
            assertEquals(o.get("msg").toString(), 0, o.get("code").getAsInt());
            return o.get("data");
        }
    }

    /** Order 1004 as the home screen sends it: 12 km, 30 + 9 × 2.5 = 52.50. */
    public static JsonObject temp() throws Exception {
        return call("Order", "1004", "{type_id:'1',distance:12000,point:[{address:'解放碑',latitude:29.55779,longitude:106.57731,status:'1'},"
                + "{address:'大坪',latitude:29.53988,longitude:106.51968}]}").getAsJsonObject();
    }

    /** Confirmed (1008), paid from the balance if asked (1009), which brings a driver. */
    public static String order(boolean paid) throws Exception {
        // The temporary id is spliced in as its JSON text, so a string id keeps its quotes inside
        // the literal.
        String sn = call("Order", "1008", "{contact_man:'张三',contact_mobile:'13800000001',temporary_id:"
                + temp().get("temporary_id") + "}").getAsJsonObject().get("order_sn").getAsString();
        // At the 52.50 price from temp, one paid order takes a balance of 100 down to 47.50, as
        // the first test checks.
        if (paid) call("Order", "1009", "{pay_type:3,order_sn:" + sn + "}");
        return sn;
    }

    public static JsonObject listed(int i) throws Exception {
        // Reads the order list (1010) and returns entry i in the backend's order, which the screen
        // list follows in the tracking test.
        return call("Order", "1010", "{}").getAsJsonArray().get(i).getAsJsonObject();
    }

    public static View row(RecyclerView rv, int i) {
        // Measuring and laying out at the current bounds makes the RecyclerView bind its visible
        // rows now. i is a child index among those rows, not an adapter position.
        rv.measure(makeMeasureSpec(rv.getWidth(), EXACTLY), makeMeasureSpec(rv.getHeight(), EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        return rv.getChildAt(i);
    }

    public static PopupWindow popup() {
        return shadowOf(getApplication()).getLatestPopupWindow();
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Before
    public void setUp() {
        TestSupport.startBackend();
        user = TestSupport.loginAs("13800000001");
        user.addProperty("balance", 100.0);
    }

    private void open(int orders) {
        list = Robolectric.setupActivity(OrderRecordActivity.class);
        rv = list.findViewById(R.id.rv_list);
        // The count reaches the expected number only once the list reply has been bound.
        waitFor(() -> rv.getAdapter().getItemCount() == orders);
    }

    @Test
    public void listsOrdersDetailByNumberCancelWithReason() throws Exception {
        String unpaid = order(false), paid = order(true);
        open(2);
        // The paid order was created second yet sits at index 0, so the later order is listed
        // first.
        assertEquals("订单号 " + paid, text(row(rv, 0), R.id.tv_sn));
        assertEquals("已接单", text(row(rv, 0), R.id.tv_status));
        assertEquals("待支付", text(row(rv, 1), R.id.tv_status));
        assertEquals(47.5, user.get("balance").getAsDouble(), 0.001);
        row(rv, 1).findViewById(R.id.tv_detail).performClick();
        Intent i = shadowOf(list).getNextStartedActivity();
        assertEquals(unpaid, i.getStringExtra("order_sn"));
        HomePriceDetailActivity d = Robolectric.buildActivity(HomePriceDetailActivity.class, i).setup().get();
        // The detail screen loads by order_sn, and its price arrives with the reply, hence the
        // wait on the decor view.
        waitFor(() -> text(d.getWindow().getDecorView(), R.id.tv_price).equals("￥52.50"));
        assertEquals("起步价（3公里内）", text(d.findViewById(R.id.ll_items), R.id.tv_title));

        row(rv, 0).findViewById(R.id.tv_cancel).performClick();
        Dialog pop = ShadowDialog.getLatestDialog();
        RecyclerView reasons = pop.findViewById(R.id.rv_list);
        // Four cancel reasons load from the backend. Pressing OK with none chosen is refused with
        // a toast, and the dialog stays.
        waitFor(() -> reasons.getAdapter().getItemCount() == 4);
        pop.findViewById(R.id.tv_ok).performClick();
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        row(reasons, 1).performClick();
        pop.findViewById(R.id.tv_ok).performClick();
        assertFalse(pop.isShowing());
        waitFor(() -> "已取消".equals(text(row(rv, 0), R.id.tv_status)));
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.tv_cancel).getVisibility());
        // Cancelling the paid order returns its 52.50, so the balance is back to 100.
        assertEquals(100.0, user.get("balance").getAsDouble(), 0.001);
    }

    /** Opens a row's tracking; after the first poll, taps the map at the location fix: the bubble's title there. */
    private String track(int row, TestScheduler clock) {
        row(rv, row).performClick();
        tracking = Robolectric.buildActivity(OrdersActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // Moving the swapped-in clock on 5 seconds lets the first poll fire without real waiting.
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        MapView map = tracking.findViewById(R.id.map);
        waitFor(() -> map.getMap().getMapScreenMarkers().size() == 3);
        // Centring the camera on the order's first point at zoom 14 puts that spot under the
        // middle of the map, where the down/up pair taps.
        map.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(29.55779, 106.57731), 14));
        for (int e : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            map.dispatchTouchEvent(MotionEvent.obtain(0, 0, e, map.getWidth() / 2f, map.getHeight() / 2f, 0));
        }
        return text(map, R.id.tv_mark_title);
    }

    @Test
    public void trackingPollsDriverDrawsRouteAndCalls() throws Exception {
        TestScheduler clock = new TestScheduler();
        // Computation-scheduler timers now run on this TestScheduler, so polling advances only
        // when track moves the clock. reset restores normal scheduling before the call step.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        shadowOf(getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, READ_PHONE_STATE,
                ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION, CALL_PHONE);
        // 200 covers two paid orders at 52.50 each.
        user.addProperty("balance", 200.0);
        order(true);
        order(true);
        Store.orders.get(0).addProperty("status", 3); // signed for on the driver's side
        open(2);
        JsonObject o = listed(0);
        // Row 0 is the later order. Its bubble names the driver from the backend and a minute
        // count, which is matched by a pattern because the estimate isn't fixed.
        assertTrue(track(0, clock).matches("司机" + o.get("driver_name").getAsString() + "已接单，预计\\d+分钟后到达"));
        // Row 1 is the first order, whose status was set above.
        assertEquals("订单已签收", track(1, clock));
        RxJavaPlugins.reset();
        tracking.findViewById(R.id.layout_phone).performClick();
        // The call may start only after the click's work settles; peek waits without consuming the
        // recorded start.
        waitFor(() -> shadowOf(tracking).peekNextStartedActivity() != null);
        Intent dial = shadowOf(tracking).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        // The tracking screen now open is row 1's, so the dialled number must be that order's
        // driver phone.
        assertEquals("tel:" + listed(1).get("driver_phone").getAsString(), dial.getDataString());
    }

    @Test
    public void updateCheckAndDriverPosition() throws Exception {
        order(true);
        int id = listed(0).get("driver_id").getAsInt();
        Object[] got = new Object[3];
        ConfigModel.getInstance().checkUpdate("1.0.9", new SimpleCallBack<UpdateEntity>() {
            public void onSuccess(UpdateEntity e) { got[0] = e; }
        });
        ConfigModel.getInstance().getDriverLocal(id, new SimpleCallBack<AddressItemEntity>() {
            public void onSuccess(AddressItemEntity e) { got[1] = e; }
        }).dispose();
        Observable.wrap(ConfigModel.getInstance().getDriverLocalObservable(id, new CallClazzProxy<ApiResult<AddressItemEntity>, AddressItemEntity>(AddressItemEntity.class) {
        })).subscribe(e -> got[2] = e);
        waitFor(() -> got[0] != null && got[2] != null);
        assertEquals("1.1.0", ((UpdateEntity) got[0]).getVersion());
        // Checked from 1.0.9, the reply reports version 1.1.0 with is_update 1.
        assertEquals(1, ((UpdateEntity) got[0]).getIs_update());
        assertNull(got[1]);
    }

    @Test
    public void rulerSnapsAndBannerAdapterReports() {
        Ruler r = new Ruler(getApplication());
        int[] got = {-1, -1};
        r.setListener(n -> got[0] = n);
        // With a range of 20 to 100 in steps of 10, the ticks drawn below fall 100 px apart.
        r.setting(20, 100, 10);
        r.measure(makeMeasureSpec(855, EXACTLY), makeMeasureSpec(200, EXACTLY));
        Canvas c = new Canvas(Bitmap.createBitmap(855, 200, Bitmap.Config.ARGB_8888));
        r.draw(c); // ticks at 10, 110, 210, 310
        // Releasing at x 290 snaps to the nearest tick, 310. That is the fourth tick (index 3), so
        // after the redraw the listener has 20 + 3 × 10 = 50.
        r.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 290f, 100f, 0));
        r.draw(c);
        assertEquals(20 + 3 * 10, got[0]);
        // A new range puts the marker back on its first tick.
        r.setting(200, 280, 10);
        r.draw(c);
        assertEquals(200, got[0]);

        FrameLayout box = new FrameLayout(r.getContext());
        // got[1] becomes 1 right after instantiateItem, so the callback runs as the page is added
        // and receives its position.
        BannerPagerAdapter adapter = new BannerPagerAdapter(Arrays.asList(r, new View(r.getContext())), (v, i) -> got[1] = i);
        adapter.instantiateItem(box, 1);
        assertEquals(1, got[1]);
        // instantiateItem adds the page to the container, and destroyItem takes it out again,
        // leaving the container empty.
        assertEquals(1, box.getChildCount());
        adapter.destroyItem(box, 1, box.getChildAt(0));
        assertEquals(0, box.getChildCount());
    }
}
