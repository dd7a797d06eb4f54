/*
 * Drives the gesture lock screens under Robolectric by sending touch events to the lock's cell
 * views and draining the main looper. The tests then read prompt texts, stored preferences, and
 * the intents or results the screens hand back. Setting a gesture takes two matching drawings,
 * after which the comma-joined cell indices are stored under "has_gesture_psw". Verification is
 * reached by zeroing a static count of started screens through reflection, then pausing, stopping
 * and restarting a screen so the app sees a return from the background. Users, the server state
 * and screen starting come from the AppTestBase helpers.
 */
package com.pellatec.smallcredit.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.pellatec.smallcredit.AppTestBase;
import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.activity.ReviseLoginPaw;
import com.pellatec.smallcredit.ui.activities.InjectorFragmentActivity;
import com.pellatec.smallcredit.ui.activities.accountSafe.AccountSafeActivity;
import com.pellatec.smallcredit.ui.activities.gestureLock.GestureLockActivity;
import com.pellatec.smallcredit.ui.activities.login.LoginActivity;
import com.pellatec.smallcredit.ui.activities.main.MainActivity;
import com.pellatec.smallcredit.ui.activities.setGestureLock.SetGestureLockActivity;
import com.pellatec.smallcredit.ui.activities.verifyGesturePsw.VerifyGesturePswActivity;
import com.pellatec.smallcredit.util.PreferenceUtil;
import com.pellatec.uikit.widgets.gestureLock.GestureLock;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import server.State;

/** Set, switch and verify the gesture lock, account safety and the password change. */
public class GestureTest extends AppTestBase {

    /** Draws the cells in order with one finger: down on the first, through each, up on the last. */
    private static void draw(Activity activity, int... cells) {
        // Runs posted main-thread work first, so the lock has been laid out before the cell
        // positions are read.
        shadowOf(Looper.getMainLooper()).idle();
        GestureLock lock = (GestureLock) activity.findViewById(R.id.gesture_lock_view);
        long time = SystemClock.uptimeMillis();
        // Every event of one drawing shares the same down time. DOWN lands on the first cell and
        // each cell, including the first, then gets a MOVE. For draw(a, 0, 1, 2, 5) the lock sees
        // DOWN@0, MOVE@0, MOVE@1, MOVE@2, MOVE@5, UP@5. An empty cells array fails at cells[0].
        touch(lock, time, MotionEvent.ACTION_DOWN, cells[0]);
        for (int cell : cells) {
            touch(lock, time, MotionEvent.ACTION_MOVE, cell);
        }
        touch(lock, time, MotionEvent.ACTION_UP, cells[cells.length - 1]);
        // Drains again, so the prompt changes, saved preferences and started screens caused by the
        // finished drawing exist before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Touches the centre of child view number cell, in the lock's own coordinates, with meta state
     * 0. For a cell at left 100 and width 80, x is 140.
     */
    private static void touch(GestureLock lock, long time, int action, int cell) {
        View view = lock.getChildAt(cell);
        MotionEvent event = MotionEvent.obtain(time, SystemClock.uptimeMillis(), action,
                view.getLeft() + view.getWidth() / 2f, view.getTop() + view.getHeight() / 2f, 0);
        lock.dispatchTouchEvent(event);
        // The event came from the obtain pool and is handed back once the lock has consumed it.
        event.recycle();
    }

    @Test
    public void gestureFromRegistrationIsDrawnTwiceSavedAndOpensTheMainScreen() {
        loggedIn();
        // The "RegisterActivity" jump type is what makes a successful save open the main screen
        // instead of returning a result, as it does in the reset case below.
        Intent intent = new Intent().putExtra("jump_type", "RegisterActivity");
        GestureLockActivity activity = start(GestureLockActivity.class, intent);

        // Three cells are below the minimum, so this drawing is refused and not kept as the first
        // one.
        draw(activity, 0, 1, 2);
        assertEquals("请至少连接四个点", text(activity, R.id.set_gesture_lock_prompt));
        draw(activity, 0, 1, 2, 5);
        assertEquals("请再次绘制手势密码", text(activity, R.id.set_gesture_lock_prompt));
        // Differs from the first drawing only in the last cell (4 instead of 5). The reset button
        // appears, and nothing is saved yet, so the default empty string comes back.
        draw(activity, 0, 1, 2, 4);
        assertEquals("跟首次绘制不一致，请重新绘制", text(activity, R.id.set_gesture_lock_prompt));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.reset_set_gesture_psw).getVisibility());
        assertEquals("", PreferenceUtil.getString("has_gesture_psw", ""));

        // The second drawing is still compared with the first one kept (0,1,2,5), so this match
        // saves "0,1,2,5" and switches the lock on.
        draw(activity, 0, 1, 2, 5);
        assertEquals("0,1,2,5", PreferenceUtil.getString("has_gesture_psw", ""));
        assertTrue(PreferenceUtil.getBoolean("is_open_gesture_psw", false));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void resetAfterAMismatchStartsANewGesture() {
        // Without a jump type, a saved gesture ends with RESULT_OK and the screen finishing.
        GestureLockActivity activity = start(GestureLockActivity.class, new Intent());
        draw(activity, 0, 1, 2, 5);
        draw(activity, 0, 4, 8, 7);
        // Reset throws the first drawing away: the prompt returns to its opening text and the
        // button is hidden again.
        click(activity, R.id.reset_set_gesture_psw);
        assertEquals("请绘制手势密码", text(activity, R.id.set_gesture_lock_prompt));
        assertEquals(View.GONE, activity.findViewById(R.id.reset_set_gesture_psw).getVisibility());

        // After the reset, 0,4,8,7 becomes the new first drawing, so drawing it twice saves it.
        draw(activity, 0, 4, 8, 7);
        draw(activity, 0, 4, 8, 7);
        assertEquals("0,4,8,7", PreferenceUtil.getString("has_gesture_psw", ""));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void switchTurnsTheLockOnWithANewGestureAndOff() {
        SetGestureLockActivity activity = start(SetGestureLockActivity.class, new Intent());
        // With no gesture switched on, the item that changes the gesture is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.set_or_create_gesture_pw_item).getVisibility());

        // The switch starts the drawing screen for a result. The test builds that screen from the
        // captured intent and later feeds its result code and intent back through receiveResult,
        // as the platform would on return.
        click(activity, R.id.switch_gesture_password_ss);
        ShadowActivity.IntentForResult drawing = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(GestureLockActivity.class.getName(), drawing.intent.getComponent().getClassName());
        GestureLockActivity lock = start(GestureLockActivity.class, drawing.intent);
        draw(lock, 6, 3, 0, 1);
        draw(lock, 6, 3, 0, 1);
        shadowOf(activity).receiveResult(drawing.intent, shadowOf(lock).getResultCode(), shadowOf(lock).getResultIntent());
        assertEquals("修改手势密码", text(activity, R.id.set_or_create_gesture_pw_status));

        // Once a gesture exists, the change item opens the drawing screen again.
        click(activity, R.id.set_or_create_gesture_pw_item);
        assertEquals(GestureLockActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // Switching off hides the change item. Leaving through the title-bar icon then stores
        // false and returns false in the result. The default of true in both reads makes the
        // asserts prove that a false was written.
        click(activity, R.id.switch_gesture_password_ss);
        assertEquals(View.GONE, activity.findViewById(R.id.set_or_create_gesture_pw_item).getVisibility());
        click(activity, R.id.title_bar_left_icon);
        assertFalse(PreferenceUtil.getBoolean("is_open_gesture_psw", true));
        assertFalse(shadowOf(activity).getResultIntent().getBooleanExtra("is_open_gesture_psw", true));
        assertTrue(activity.isFinishing());
    }

    /** Comes back from the background with the lock on: the verify screen opens. */
    private static VerifyGesturePswActivity backFromBackground() throws Exception {
        // The saved gesture 0,1,2,5 is the one every verify test draws against.
        PreferenceUtil.putString("has_gesture_psw", "0,1,2,5");
        PreferenceUtil.putBoolean("is_open_gesture_psw", true);
        // screens left started by earlier tests would count as the app in the foreground
        Field started = InjectorFragmentActivity.class.getDeclaredField("startedScreens");
        // The field is static, so null is passed as the target. Setting it to 0 makes the
        // following restart count as the app coming to the foreground.
        started.setAccessible(true);
        started.setInt(null, 0);
        ActivityController<AccountSafeActivity> controller = Robolectric.buildActivity(AccountSafeActivity.class).setup();
        // Stopping and then restarting the screen is what starts the verify screen. Its intent is
        // captured and that screen is built from it.
        controller.pause().stop();
        controller.restart();
        Intent verify = nextStarted();
        assertEquals(VerifyGesturePswActivity.class.getName(), verify.getComponent().getClassName());
        return start(VerifyGesturePswActivity.class, verify);
    }

    @Test
    public void verifyAfterBackgroundCountsWrongGesturesAndLetsTheRightOneOn() throws Exception {
        loggedIn();
        VerifyGesturePswActivity activity = backFromBackground();
        draw(activity, 0, 1, 2);
        // Five attempts are allowed: the first wrong drawing (too short) leaves 4 and the second
        // leaves 3.
        assertEquals("密码错误，还可以输入4次", text(activity, R.id.prompt_user_to_do));
        // more cells than the saved gesture is wrong too
        draw(activity, 0, 1, 2, 5, 8);
        assertEquals("密码错误，还可以输入3次", text(activity, R.id.prompt_user_to_do));
        assertFalse(activity.isFinishing());

        // The matching gesture finishes the verify screen and returns to the app.
        draw(activity, 0, 1, 2, 5);
        assertTrue(activity.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void wrongGestureShowsAnArrowTowardsTheNextCell() throws Exception {
        loggedIn();
        VerifyGesturePswActivity activity = backFromBackground();
        draw(activity, 0, 1, 2);
        View cell = ((GestureLock) activity.findViewById(R.id.gesture_lock_view)).getChildAt(0);
        Bitmap bitmap = Bitmap.createBitmap(cell.getWidth(), cell.getHeight(), Bitmap.Config.ARGB_8888);
        cell.draw(new Canvas(bitmap));
        // The sample point is 45% of the radius right of the centre. For a 100×100 cell, radius is
        // 50 and x is 50 + 50*45/100 = 72 (integer division), with y at 50. Native graphics mode
        // makes the canvas produce real pixels to read.
        int radius = Math.min(cell.getWidth(), cell.getHeight()) / 2;
        // cell 1 is to the right: the red arrow sits there, between the dot and the ring's edge
        assertEquals(0xFFFF0000, bitmap.getPixel(cell.getWidth() / 2 + radius * 45 / 100, cell.getHeight() / 2));
    }

    @Test
    public void lockLaidOutBeforeItsAdapterIsSetShowsNoCells() {
        // Built on its own with no adapter and laid out at an exact 300×300. It still creates no
        // child views, so the cells come only from an adapter.
        GestureLock lock = new GestureLock(RuntimeEnvironment.getApplication());
        lock.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        lock.layout(0, 0, 300, 300);
        assertEquals(0, lock.getChildCount());
    }

    @Test
    public void fiveWrongGesturesEndTheSession() throws Exception {
        loggedIn();
        VerifyGesturePswActivity activity = backFromBackground();
        for (int i = 0; i < 5; i++) {
            // 3,4,5,8 never matches the saved 0,1,2,5, so the fifth drawing uses up the last
            // attempt and the dialog appears.
            draw(activity, 3, 4, 5, 8);
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Drains the looper so the work the confirm button posts (logout, starting login) has run.
        shadowOf(Looper.getMainLooper()).idle();

        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("retry_set_gesture_psw", false));
        // The login screen is started with the retry flag, the user id is cleared and the lock is
        // switched off. Defaults opposite to the expected values prove the stored ones.
        assertEquals("", PreferenceUtil.getString("userid", ""));
        assertFalse(PreferenceUtil.getBoolean("is_open_gesture_psw", true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void forgotGestureLogsOutAndOpensLogin() throws Exception {
        State.User user = loggedIn();
        VerifyGesturePswActivity activity = backFromBackground();
        click(activity, R.id.forgot_gesture_psw);
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("retry_set_gesture_psw", false));
        // Forgetting the gesture clears the token and the saved gesture.
        assertEquals("", PreferenceUtil.getString("token", ""));
        assertEquals("", PreferenceUtil.getString("has_gesture_psw", ""));
        // the retry flag is kept for the user who forgot the gesture
        assertTrue(PreferenceUtil.getBoolean(user.userid + "_retry_set_gesture_psw", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void accountSafetyOpensPasswordChangeAndGestureSettings() {
        AccountSafeActivity activity = start(AccountSafeActivity.class, new Intent());
        // With no lock switched on, the status reads "关闭".
        assertEquals("关闭", text(activity, R.id.gesture_status_text));
        click(activity, R.id.alert_account_psw);
        assertEquals(ReviseLoginPaw.class.getName(), nextStarted().getComponent().getClassName());

        click(activity, R.id.gesture_password_item);
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SetGestureLockActivity.class.getName(), settings.intent.getComponent().getClassName());
        // Feeds back a result as the settings screen would. RESULT_OK with is_open_gesture_psw
        // true turns the status to "已开启".
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK,
                new Intent().putExtra("is_open_gesture_psw", true));
        assertEquals("已开启", text(activity, R.id.gesture_status_text));
    }

    @Test
    public void passwordChangeChecksTheOldPasswordAndTheNewOneTwice() {
        State.User user = loggedIn();
        ReviseLoginPaw activity = start(ReviseLoginPaw.class, new Intent());
        type(activity, R.id.revise_login_paw_old, "abc12345");
        type(activity, R.id.revise_login_paw_new, "new12345");
        type(activity, R.id.revise_login_paw_again, "new54321");
        click(activity, R.id.revise_login_paw_submit);
        // Two different new passwords are reported before anything else is checked.
        assertEquals("两次输入的新密码不一致", latestToast());
        type(activity, R.id.revise_login_paw_new, "12345678");
        type(activity, R.id.revise_login_paw_again, "12345678");
        click(activity, R.id.revise_login_paw_submit);
        // "12345678" is refused with the format message even though it is eight characters long.
        assertEquals("请输入密码为8-16位的数字、字母或符号", latestToast());

        type(activity, R.id.revise_login_paw_old, "abc00000");
        type(activity, R.id.revise_login_paw_new, "new12345");
        type(activity, R.id.revise_login_paw_again, "new12345");
        // The server answers asynchronously, so the test waits for a toast beyond the count taken
        // before the tap rather than reading the previous one.
        int shown = ShadowToast.shownToastCount();
        click(activity, R.id.revise_login_paw_submit);
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        assertEquals("原密码错误", latestToast());
        // A wrong old password leaves the stored password unchanged.
        assertTrue(user.passwordIs("abc12345"));

        // Only the old field is retyped; both new fields still hold "new12345" from before.
        type(activity, R.id.revise_login_paw_old, "abc12345");
        int again = ShadowToast.shownToastCount();
        click(activity, R.id.revise_login_paw_submit);
        waitFor(() -> ShadowToast.shownToastCount() > again);
        assertEquals("密码修改成功", latestToast());
        assertTrue(user.passwordIs("new12345"));
        assertTrue(activity.isFinishing());
    }
}
