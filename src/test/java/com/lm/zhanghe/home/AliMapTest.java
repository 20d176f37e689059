/*
 * Drives the AliMap place-picking screen under Robolectric against the test backend, using
 * HomeTest's click, layout and next helpers. The first test follows a full pick. A location fix
 * yields a reverse-geocoded marker, a search result moves the camera and the marker, and the
 * contact is edited in SendInfoActivity, whose result is fed back by hand. Confirm then returns
 * the entity. The second test checks that confirm waits for a place and that a failed reverse
 * geocode keeps the earlier place. The third checks that a failed location shows a toast and that
 * no further toast appears once the screen is destroyed.
 */
package com.lm.zhanghe.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.lm.zhanghe.R;
import com.lm.zhanghe.TestSupport;
import com.lm.zhanghe.alimap.AliMap;
import com.lm.zhanghe.base.App;
import com.lm.zhanghe.home.entity.AddressItemEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import static android.Manifest.permission.*;
import static com.lm.zhanghe.TestSupport.waitFor;
import static com.lm.zhanghe.home.HomeTest.click;
import static com.lm.zhanghe.home.HomeTest.layout;
import static com.lm.zhanghe.home.HomeTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AliMapTest {
    @Test
    public void picksPlaceEditsContactAndReturnsIt() {
        // The backend is started before the activity is built, since setup() runs the activity's
        // whole start-up at once.
        TestSupport.startBackend();
        // Location permissions are granted so a fix can arrive; the second test builds the screen
        // without them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE,
                READ_EXTERNAL_STORAGE, READ_PHONE_STATE, ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION);
        // The "data" entity carries the same placeholder text that HomeTest expects on an address
        // row that has not been picked.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), AliMap.class)
                .putExtra("data", new AddressItemEntity("请选择收货地址", "")).putExtra("from", 1).putExtra("item", 1);
        AliMap m = Robolectric.buildActivity(AliMap.class, in).setup().get();
        AMap map = ((MapView) m.findViewById(R.id.map)).getMap();
        // The location fix moves the camera; its stop is reverse geocoded into a marker with a window.
        waitFor(() -> map.getMapScreenMarkers().size() == 1);
        assertEquals("重庆市", App.model.getCITY());
        Marker marker = map.getMapScreenMarkers().get(0);
        // The marker's title and the title view above the confirm button must show the same text.
        assertEquals(marker.getTitle(), ((TextView) m.findViewById(R.id.tv_mark_title)).getText().toString());
        assertEquals("确认收货点", ((TextView) m.findViewById(R.id.tv_confirm)).getText().toString());

        ((EditText) m.findViewById(R.id.et_search_input)).setText("洪崖洞");
        // Typing the keyword starts the search; the result list only turns visible once results
        // arrive.
        RecyclerView rv = m.findViewById(R.id.rv_search_result);
        waitFor(() -> rv.getVisibility() == View.VISIBLE);
        // Without a layout pass the RecyclerView has no child views and getChildAt(0) would return
        // null.
        layout(m);
        click(m, rv.getChildAt(0));
        // Exact == on the latitude holds only if the chosen result's value reaches both the camera
        // and the marker unchanged.
        waitFor(() -> map.getCameraPosition().target.latitude == 29.56243 && !map.getMapScreenMarkers().isEmpty()
                && map.getMapScreenMarkers().get(0).getPosition().latitude == 29.56243);

        click(m, m.findViewById(R.id.tv_edit));
        Intent edit = next();
        assertEquals(SendInfoActivity.class.getName(), edit.getComponent().getClassName());
        SendInfoActivity s = Robolectric.buildActivity(SendInfoActivity.class, edit).setup().get();
        assertEquals("收货人信息", s.tvTitle.getText().toString());
        s.etContact.setText("王五");
        s.etPhone.setText("13900000000");
        s.etHouse.setText("3楼");
        click(s, s.tvSave);
        // Robolectric does not pass one activity's result to another, so SendInfoActivity's result
        // intent is handed to AliMap directly.
        shadowOf(m).callOnActivityResult(0, Activity.RESULT_OK, shadowOf(s).getResultIntent());

        click(m, m.findViewById(R.id.tv_confirm));
        assertEquals(Activity.RESULT_OK, shadowOf(m).getResultCode());
        AddressItemEntity e = shadowOf(m).getResultIntent().getParcelableExtra("data");
        assertEquals("重庆市", e.getCity());
        assertEquals("王五", e.getContact());
        assertEquals("3楼", e.getHouse());
        // The latitude comes from the search result picked above, not from the location fix.
        assertEquals(29.56243, e.getLatitude(), 1e-6);
        assertEquals("2", e.getStatus());
    }

    @Test
    public void confirmWaitsForPlaceAndSurvivesFailedSearch() throws Exception {
        // No data extra and no location permission: confirm waits for a place.
        AliMap m = Robolectric.buildActivity(AliMap.class, new Intent().putExtra("from", 1)).setup().get();
        // Confirm is tapped before any place exists, so the screen must stay open.
        click(m, m.findViewById(R.id.tv_confirm));
        assertFalse(m.isFinishing());
        AMap map = ((MapView) m.findViewById(R.id.map)).getMap();
        // Without a location fix, moving the camera by hand is what makes the screen geocode a
        // place and set its marker.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(29.65762, 91.11705), 14));
        waitFor(() -> map.getMapScreenMarkers().size() == 1);
        // A failed reverse geocode keeps the place found before.
        Field f = AliMap.class.getDeclaredField("geocoderSearch");
        f.setAccessible(true);
        Field l = GeocodeSearch.class.getDeclaredField("listener");
        l.setAccessible(true);
        ((GeocodeSearch.OnGeocodeSearchListener) l.get(f.get(m))).onRegeocodeSearched(null, 1804);
        // No township: the local part is the whole address.
        assertEquals("西藏自治区拉萨市城关区北京中路35号布达拉宫", map.getMapScreenMarkers().get(0).getTitle());
        click(m, m.findViewById(R.id.tv_confirm));
        AddressItemEntity e = shadowOf(m).getResultIntent().getParcelableExtra("data");
        // The city also comes from the place kept before the failure.
        assertEquals("拉萨市", e.getCity());
    }

    @Test
    public void failingLocationStopsWithTheScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE,
                READ_EXTERNAL_STORAGE, READ_PHONE_STATE, ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION);
        // The property is set before the screen is built and cleared in finally, so later tests in
        // the same JVM run with normal location.
        System.setProperty("amap.location", "none");
        try {
            ActivityController<AliMap> c = Robolectric.buildActivity(AliMap.class).setup();
            assertEquals("定位失败", ShadowToast.getTextOfLatestToast());
            // The toast count is recorded before teardown. After ten seconds of main-looper time
            // past destroy it must be unchanged, so nothing keeps toasting once the screen is
            // gone.
            int shown = ShadowToast.shownToastCount();
            c.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            assertEquals(shown, ShadowToast.shownToastCount());
        } finally {
            System.clearProperty("amap.location");
        }
    }
}
