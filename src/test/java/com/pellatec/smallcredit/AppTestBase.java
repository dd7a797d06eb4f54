/*
 * Robolectric base that each screen test extends. Loading the class starts the stub server and
 * publishes its URL in the ServerConfig.PROPERTY system property; the App subclass reads the
 * server field first, so that property exists before the real app starts. Tests then share helpers
 * that drive views, idle the main looper where server answers land, and seed a logged-in user on
 * the stub and in the app's preferences.
 */
package com.pellatec.smallcredit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pellatec.smallcredit.ui.activities.BaseFragmentActivity;
import com.pellatec.smallcredit.ui.activities.InjectorFragmentActivity;
import com.pellatec.smallcredit.util.PreferenceUtil;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.concurrent.Callable;

import server.State;
import server.StubServer;
import unnamed.ServerConfig;

/**
 * Shared test base: one stub server on 127.0.0.1 for the whole run, the app's server setting
 * pointed at it before the app starts, and its state started again from the data file before each
 * test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestBase.App.class)
public abstract class AppTestBase {

    /** The app, started after the server so that its setting points there. */
    public static class App extends SmallCreditApp {
        @Override
        public void onCreate() {
            // Touching the static field forces AppTestBase's initializer, and so startServer(), to
            // finish before super.onCreate(); the returned URL is discarded.
            server.url();
            super.onCreate();
        }
    }

    protected static final StubServer server = startServer();

    protected static final String PHONE = "13800138000";

    private static StubServer startServer() {
        try {
            StubServer started = StubServer.start(0);
            System.setProperty(ServerConfig.PROPERTY, started.url());
            return started;
        } catch (IOException e) {
            // Thrown from a static initializer, this becomes ExceptionInInitializerError and fails
            // every test that loads the class.
            throw new IllegalStateException(e);
        }
    }

    /** The stub's own answer to {@code path}, for a test that puts another in its place and back. */
    protected static StubServer.Route route(String path) {
        // Reads the stub's routes map by reflection; the result is null when path has no route.
        // Keep it so a finally block can restore it.
        return ReflectionHelpers.<java.util.Map<String, StubServer.Route>>getField(server, "routes").get(path);
    }

    /** Starts the server's state again, and the app's static state that outlives one test. */
    @Before
    public void resetServer() {
        // JUnit runs this before any subclass @Before, so a subclass seeding users does so on a
        // freshly reset server.
        server.reset();
        BaseFragmentActivity.gestureCheckPending = false;
        // Set back to 0 by reflection, because the counter is static and would otherwise carry
        // over from screens started in earlier tests.
        ReflectionHelpers.setStaticField(InjectorFragmentActivity.class, "startedScreens", 0);
    }

    /** Idles the main looper until {@code condition} holds (answers from the server arrive there). */
    protected static void waitFor(Callable<Boolean> condition) {
        // Wall-clock deadline of 30 s; a condition that is already true skips the loop and costs
        // only the last idle.
        long end = System.currentTimeMillis() + 30000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting");
                }
                // Runs whatever the server threads have posted to the main looper; the 20 ms sleep
                // gives them time to post more.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            // Timeouts and assertion failures inside the condition pass through as they are; other
            // exceptions from call() are wrapped.
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // A final idle, so that work the answer itself posted, such as a toast or a started
        // screen, has run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the app started, or null. */
    protected static Intent nextStarted() {
        // Removes what it returns, so a second call yields the following start or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks and waits for the server's answer, shown as a toast. */
    protected static void clickAndWaitToast(Activity activity, int id) {
        // Counted before the click so that an older toast cannot end the wait.
        int before = ShadowToast.shownToastCount();
        click(activity, id);
        waitFor(() -> ShadowToast.shownToastCount() > before);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A registered user whose session the app holds, as after logging in. */
    protected static State.User loggedIn() {
        // Writes only the userid and token preferences; the stub user gets the fixed password used
        // throughout the tests.
        State.User user = server.state.addUser(PHONE, "abc12345");
        PreferenceUtil.putString("userid", user.userid);
        PreferenceUtil.putString("token", user.token);
        return user;
    }

    /** A logged-in user with what login also stores: the phone, and whether a card is bound and the agencies authorised. */
    protected static State.User loggedIn(boolean bound, boolean authorised) {
        // Creates the application, if it is loaded lazily, before the preferences are written.
        RuntimeEnvironment.getApplication();
        State.User user = loggedIn();
        user.isbinding = bound ? "1" : "0";
        user.isbank = authorised ? "1" : "0";
        PreferenceUtil.putString("phone", user.phone);
        PreferenceUtil.putString("isbank", user.isbank);
        PreferenceUtil.putString("isbinding", user.isbinding);
        return user;
    }

    /** The view of that id in a popup window the screen shows, or null. */
    protected static View popupView(Activity activity, int id) {
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews()) {
            // Skips the activity's own window; the first other root view that contains id wins.
            if (window != activity.getWindow().getDecorView() && window.findViewById(id) != null) {
                return window.findViewById(id);
            }
        }
        return null;
    }

    protected static void assertStarted(Class<?> screen, Intent intent) {
        assertNotNull("nothing started, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }
}
