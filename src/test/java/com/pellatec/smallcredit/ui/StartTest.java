/*
 * Exercises app start-up. The splash screen reports the launch to the test server, may show an
 * advert with a skip button, and then goes to either the landing screen or the main screen. The
 * landing screen pages through start pictures. Time is moved forward by hand on the paused main
 * looper, so delays such as the one-second splash wait only pass when a test idles it. Seed arrays
 * are trimmed before an activity is built to pick the branch with no advert or no pictures, and
 * back presses go straight to onKeyDown.
 */
package com.pellatec.smallcredit.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.pellatec.smallcredit.AppTestBase;
import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.ui.activities.BaseFragmentActivity;
import com.pellatec.smallcredit.ui.activities.homestartup.HomeStartupActivity;
import com.pellatec.smallcredit.ui.activities.login.LoginActivity;
import com.pellatec.smallcredit.ui.activities.main.MainActivity;
import com.pellatec.smallcredit.ui.activities.register.RegisterActivity;
import com.pellatec.smallcredit.ui.activities.splash.SplashActivity;
import com.pellatec.smallcredit.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * The start: splash with and without an advert, with a stored user, and the landing screen.
 */
public class StartTest extends AppTestBase {

    /**
     * Moves the main looper clock forward one second and runs every delayed message that falls due
     * in that time.
     */
    private static void passOneSecond() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void splashReportsStartShowsAdvertAndSkipGoesToLanding() {
        // A fixed ANDROID_ID lets the test check device_id in the report exactly.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Both the advert list and the single start report arrive asynchronously, so the test
        // waits for both.
        waitFor(() -> ReflectionHelpers.getField(splash, "advertInfos") != null && server.state.startReports.size() == 1);
        JsonObject report = server.state.startReports.get(0).getAsJsonObject();
        assertEquals("device-1", report.get("device_id").getAsString());
        assertEquals("1.0", report.get("version").getAsString());
        assertEquals("official", report.get("channel").getAsString());
        // With no stored user, userid is sent as an empty string and is not left out.
        assertEquals("", report.get("userid").getAsString());

        passOneSecond();
        View skip = splash.findViewById(R.id.skip_splash_advert_btn);
        waitFor(() -> skip.getVisibility() == View.VISIBLE);
        // Only the start of the label is fixed; the rest of it is not asserted.
        assertTrue(text(splash, R.id.skip_splash_advert_btn).startsWith("跳过"));

        click(splash, R.id.skip_splash_advert_btn);
        assertEquals(HomeStartupActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashWithoutAdvertGoesOnAfterOneSecond() {
        // Removing the first card seed takes away the advert, so the splash follows the plain
        // one-second path.
        server.state.seedArray("cards").remove(0);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> server.state.startReports.size() == 1);
        passOneSecond();
        assertEquals(HomeStartupActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashWithStoredUserGoesToMainAndArmsGestureCheck() {
        // A stored userid sends the splash to MainActivity instead of the landing screen.
        PreferenceUtil.putString("userid", "u1");
        server.state.seedArray("cards").remove(0);
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> server.state.startReports.size() == 1);
        passOneSecond();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // gestureCheckPending is a static flag, so it can be read here without building the next
        // activity.
        assertTrue(BaseFragmentActivity.gestureCheckPending);
    }

    @Test
    public void backOnTheSplashStopsItGoingOn() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first case presses back right after setup, before any delay has passed.
        ActivityController<SplashActivity> first = Robolectric.buildActivity(SplashActivity.class).setup();
        first.get().onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // The splash is destroyed and then a second is allowed to pass; since no start follows,
        // the pending start was cancelled and not just delayed.
        first.pause().stop().destroy();
        passOneSecond();
        assertNull(nextStarted());

        // back while the advert counts down
        ActivityController<SplashActivity> advert = Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> ReflectionHelpers.getField(advert.get(), "advertInfos") != null);
        passOneSecond();
        advert.get().onKeyDown(KeyEvent.KEYCODE_BACK, back);
        advert.pause().stop().destroy();
        // Five seconds is longer than the advert countdown, so any timer still running would have
        // started the next screen by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(nextStarted());
    }

    @Test
    public void landingShowsStartPicturesAndItsButtonsOpenLoginAndRegister() {
        HomeStartupActivity home = Robolectric.buildActivity(HomeStartupActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.viewPager);
        // The adapter is only set once the pictures arrive, so having one means loading has
        // finished.
        waitFor(() -> pager.getAdapter() != null);
        // Three seeded pictures give three pages.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rg).getVisibility());

        // The jump to page 1 happens without animation, and idle() delivers the page-change
        // callback that checks the second radio button.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) home.findViewById(R.id.homestart_2RadioButton)).isChecked());

        click(home, R.id.home_startup_activity_login);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(home, R.id.home_startup_activity_register);
        assertEquals(RegisterActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void landingWithoutPicturesHidesTheIndicator() {
        // Removing index 0 three times empties the seed of three pictures.
        server.state.seedArray("start_pictures").remove(0);
        server.state.seedArray("start_pictures").remove(0);
        server.state.seedArray("start_pictures").remove(0);
        HomeStartupActivity home = Robolectric.buildActivity(HomeStartupActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.viewPager);
        waitFor(() -> pager.getAdapter() != null);
        // INVISIBLE, not GONE, so the indicator keeps its space in the layout.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.rg).getVisibility());
    }

    @Test
    public void backOnceWarnsAndTheWindowClosesAfterTwoSeconds() {
        HomeStartupActivity home = Robolectric.buildActivity(HomeStartupActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press returns false and shows the warning toast instead of finishing.
        assertFalse(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", latestToast());
        // After two seconds the window in which a second press would exit has closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The window has closed: a second press warns again instead of leaving.
        assertFalse(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        // Two toasts show that the later press was treated as a new first press.
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
