/*
 * Logs in a test user, opens the charge standard from SettingActivity for a stored city, and
 * checks what ChargesActivity lists for car types, goods and extras. It then switches cities with
 * the hot-city buttons. A city that is hot but not served empties the lists, and a served one
 * fills them again.
 */
package com.lm.zhanghe.home;

import android.content.Intent;
import android.widget.*;

import com.lm.zhanghe.R;
import com.lm.zhanghe.TestSupport;
import com.lm.zhanghe.base.App;
import com.lm.zhanghe.setting.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChargesTest {
    @Before
    public void setUp() {
        TestSupport.startBackend();
        TestSupport.loginAs("13800000051");
    }

    private static String text(LinearLayout l, int i) {
        return ((TextView) l.getChildAt(i)).getText().toString();
    }

    /**
     * Clicks every child whose text equals the city; with no match nothing happens, and the wait
     * that follows is never met.
     */
    private static void tap(LinearLayout hot, String city) {
        for (int i = 0; i < hot.getChildCount(); i++) {
            if (text(hot, i).equals(city)) hot.getChildAt(i).performClick();
        }
    }

    @Test
    public void standardOfStoredCityThenHotCitySwitch() {
        // The city is stored before SettingActivity is built, so tapping the charge standard
        // passes it on as the "city" extra.
        App.model.setCITY("深圳市");
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        s.findViewById(R.id.ll_standard).performClick();
        Intent it = shadowOf(s).getNextStartedActivity();
        assertEquals("深圳市", it.getStringExtra("city"));
        ChargesActivity a = Robolectric.buildActivity(ChargesActivity.class, it).setup().get();
        LinearLayout car = a.findViewById(R.id.ll_car), goods = a.findViewById(R.id.ll_goods),
                extra = a.findViewById(R.id.ll_extra), hot = a.findViewById(R.id.ll_hot_city);
        // Car types and hot cities load separately, so the wait covers both before any row is
        // read.
        TestSupport.waitFor(() -> car.getChildCount() == 4 && hot.getChildCount() > 0);
        assertEquals("不指定车型  起步价30元(3公里内)，超出2.5元/公里", text(goods, 0));
        assertEquals("需要搬运  50.00元", text(extra, 0));
        tap(hot, "西安市"); // hot but not served
        TestSupport.waitFor(() -> car.getChildCount() == 0 && goods.getChildCount() == 0);
        assertEquals("西安市", ((TextView) a.findViewById(R.id.tv_city)).getText().toString());
        tap(hot, "成都市");
        TestSupport.waitFor(() -> car.getChildCount() == 4);
        assertEquals("小面包车  0.5吨  1.8*1.3*1.1米  2.6方", text(car, 0));
    }
}
