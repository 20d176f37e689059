/*
 * Checks the notice flow from the home screen. After login, the unread badge shows the backend's
 * count. The notice icon opens the list, built from the started intent. Pausing and resuming home
 * is then expected to refresh the badge until it hides.
 */
package com.lm.zhanghe.notice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lm.zhanghe.R;
import com.lm.zhanghe.TestSupport;
import com.lm.zhanghe.home.MainActivity;
import com.lm.zhanghe.wallet.WalletTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
    @Test
    public void noticesListedAndHomeBadgeDropsAfterReading() {
        TestSupport.startBackend();
        TestSupport.loginAs("13800000041");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        TextView badge = home.get().findViewById(R.id.tv_unread);
        TestSupport.waitFor(() -> badge.getVisibility() == View.VISIBLE);
        // The list below holds the same two notices.
        assertEquals("2", badge.getText().toString());
        home.get().findViewById(R.id.iv_notice).performClick();
        NoticeActivity a = Robolectric.buildActivity(NoticeActivity.class, shadowOf(home.get()).getNextStartedActivity()).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_notice);
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // Index 1 is the second laid-out row; its title and unread status are checked as first
        // listed.
        View row = WalletTest.row(rv, 1);
        assertEquals("欢迎使用", WalletTest.text(row, R.id.tv_title));
        assertEquals("未读", WalletTest.text(row, R.id.tv_status));
        // Pausing and resuming home makes it read the count again; after the list was opened, the
        // badge is expected to go.
        home.pause().resume();
        TestSupport.waitFor(() -> badge.getVisibility() == View.GONE);
    }
}
