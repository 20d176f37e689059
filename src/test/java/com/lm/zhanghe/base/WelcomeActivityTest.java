/*
 * Drives WelcomeActivity under Robolectric against the backend that TestSupport starts and resets
 * before each test. The tests cover the first start, where ProtocolDialog holds back the countdown
 * until accepted; a later start with no dialog, where a tap on the label skips to MainActivity;
 * quitting from the dialog; and the configuration and city list the activity stores. Time is
 * advanced with the main looper's idleFor, so countdowns pass without real waiting, while server
 * replies are awaited with TestSupport.waitFor.
 */
package com.lm.zhanghe.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lm.zhanghe.R;
import com.lm.zhanghe.TestSupport;
import com.lm.zhanghe.home.MainActivity;
import com.lm.zhanghe.wiget.ProtocolDialog;
import com.lm.zhanghe.wiget.WebViewActivity;
import com.zaaach.citypicker.db.DBManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    public void setUp() {
        TestSupport.startBackend();
    }

    /**
     * Pops the oldest started intent not yet read, so each call consumes one and returns null once
     * none is left.
     */
    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsProtocolThenCountdownOpensMain() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProtocolDialog && dialog.isShowing());

        // The agreement link opens its page from the configuration.
        TestSupport.waitFor(() -> !App.model.getUserTreaty().isEmpty());
        // The wait above makes sure the link carries the configured URL rather than an empty one.
        dialog.findViewById(R.id.tv_agreement).performClick();
        Intent page = nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(App.model.getUserTreaty(), page.getStringExtra("url"));

        // No countdown while the dialog is open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Six seconds would cover the whole countdown, so null here shows it had not begun.
        assertNull(nextStarted());

        dialog.findViewById(R.id.tv_submit).performClick();
        assertFalse(dialog.isShowing());
        // Accepting clears the flag, so the next start shows no dialog.
        assertFalse(App.model.getShowProtocal());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView label = activity.findViewById(R.id.textView);
        // One second after accepting, the label shows the seconds remaining.
        assertTrue(label.getText().toString().endsWith("秒"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Five more seconds, six in all since accepting, are enough for the countdown to end and
        // open MainActivity.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void secondStartShowsNoDialogAndTapSkips() {
        // Acts as a user who accepted on an earlier start.
        App.model.setShowProtocal(false);
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Null means this start opened no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
        activity.findViewById(R.id.textView).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void quitLeavesTheApp() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_quit).performClick();
        assertTrue(activity.isFinishing());
        // Quitting leaves the flag set, so the dialog shows again on the next start.
        assertTrue(App.model.getShowProtocal());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Even after the full countdown time, nothing is started once the user has quit.
        assertNull(nextStarted());
    }

    @Test
    public void configurationAndCitiesAreStored() {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Waits for the configuration reply; the expected values are those the test backend
        // serves.
        TestSupport.waitFor(() -> !App.model.getSafeNote().isEmpty());
        assertEquals("400-000-0000", App.model.getTel());
        assertEquals("http://127.0.0.1:18600/www/privacy_policy.html", App.model.getPrivacyPolicy());
        assertEquals("http://127.0.0.1:18600/www/customer_center.html", App.model.getCustomerCenter());
        DBManager db = new DBManager(RuntimeEnvironment.getApplication());
        // The cities land in the city picker's database, which is polled on its own because it
        // fills independently of the configuration.
        TestSupport.waitFor(() -> db.getAllCities().stream().anyMatch(c -> "北京市".equals(c.getCity())));
        assertTrue(db.getAllCities().stream().anyMatch(c -> "广州市".equals(c.getCity())));
    }
}
