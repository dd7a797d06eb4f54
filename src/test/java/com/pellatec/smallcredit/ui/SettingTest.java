/*
 * Drives the settings screen and the screens it opens under Robolectric, with the test server's
 * state answering update checks. Each test builds a fresh SettingActivity through start(), clicks
 * a row and then checks either the changed views or the next intent that nextStarted() captured.
 * Work that depends on the network is awaited with waitFor before any assertion. Dialogs are read
 * from Robolectric's latest-dialog shadows. Files and preferences are set up before start(), so
 * the activity already sees them while it is being created.
 */
package com.pellatec.smallcredit.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pellatec.smallcredit.AppTestBase;
import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.activity.ChatActivity;
import com.pellatec.smallcredit.activity.DescXxyActivity;
import com.pellatec.smallcredit.model.FolderManager;
import com.pellatec.smallcredit.ui.activities.accountSafe.AccountSafeActivity;
import com.pellatec.smallcredit.ui.activities.login.LoginActivity;
import com.pellatec.smallcredit.ui.activities.setting.SettingActivity;
import com.pellatec.smallcredit.ui.activities.smallLoan.SmallLoanActivity;
import com.pellatec.smallcredit.ui.activities.webview.WebPageActivity;
import com.pellatec.smallcredit.util.AppUtil;
import com.pellatec.smallcredit.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

/** Settings, about, the chat and the plain screens. */
public class SettingTest extends AppTestBase {

    /**
     * setup() runs create, start and resume, so click handlers and the first version label are
     * ready before a test touches any view.
     */
    private static SettingActivity start() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void checkUpdateMarksTheNewerVersionThenOpensTheStore() {
        SettingActivity activity = start();
        assertEquals("1.0", text(activity, R.id.version_tv));

        // The first click only fetches update information, and it does so asynchronously, so the
        // test waits for the new-version marker instead of asserting at once.
        click(activity, R.id.app_version_update);
        waitFor(() -> activity.findViewById(R.id.has_new_version).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.wait_obtain_update_info).getVisibility());

        // Now that a newer version is known, the same row opens the store listing instead of
        // checking again.
        click(activity, R.id.app_version_update);
        Intent store = nextStarted();
        assertEquals("market://details?id=com.pellatec.smallcredit", store.getDataString());
    }

    @Test
    public void checkUpdateShowsTheInstalledVersionWhenItIsTheLatest() {
        // Setting latest_version to the installed 1.0 makes the server report no update, so the
        // marker has to stay hidden.
        server.state.appUpdate().addProperty("latest_version", "1.0");
        SettingActivity activity = start();
        click(activity, R.id.app_version_update);
        // The test waits for the spinner to disappear, because has_new_version is GONE in both
        // outcomes and could not show that the check has finished.
        waitFor(() -> activity.findViewById(R.id.wait_obtain_update_info).getVisibility() == View.GONE);
        assertEquals(View.GONE, activity.findViewById(R.id.has_new_version).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.version_tv).getVisibility());
        assertEquals("1.0", text(activity, R.id.version_tv));
    }

    @Test
    public void versionComparisonGoesPartByPart() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Compared against the installed 1.0: 1.0.1 wins on its third part, 1.10 wins because 10 >
        // 0 is compared as a number and not as text, and 2 wins on its first part.
        assertTrue(AppUtil.isNewerVersion(context, "1.0.1"));
        assertTrue(AppUtil.isNewerVersion(context, "1.10"));
        assertTrue(AppUtil.isNewerVersion(context, "2"));
        // A trailing zero part does not make 1.0.0 newer than 1.0, and a null version is never
        // newer.
        assertFalse(AppUtil.isNewerVersion(context, "1.0.0"));
        assertFalse(AppUtil.isNewerVersion(context, "0.9.9"));
        assertFalse(AppUtil.isNewerVersion(context, null));
    }

    @Test
    public void clearCacheShowsTheSizeAndEmptiesTheFolder() throws Exception {
        File cache = new File(FolderManager.getAartarPath());
        // The cache folder is emptied first, so the size in the dialog comes only from the one
        // file written below.
        for (File file : cache.listFiles()) {
            file.delete();
        }
        new File(cache, "images").mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(cache, "images/a.png"))) {
            // 1536 bytes is 1.5 × 1024, which the dialog shows as 1.50KB.
            out.write(new byte[1536]);
        }
        SettingActivity activity = start();
        click(activity, R.id.clear_app_cache_item);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("提示", ((TextView) dialog.findViewById(R.id.confirm_dialog_title)).getText().toString());
        assertEquals("确认清除1.50KB的缓存？", ((TextView) dialog.findViewById(R.id.confirm_dialog_content)).getText().toString());

        // Confirming removes the nested images folder as well as its file, because the count
        // checks the top-level entries.
        dialog.findViewById(R.id.confirm_dialog_confirm).performClick();
        assertEquals(0, cache.listFiles().length);
        assertFalse(dialog.isShowing());
        assertEquals("缓存已清除", latestToast());
    }

    /** Moves old/name into the new folder through transfer, whose parent does not exist yet. */
    private static void assertMoved(Class<?> manager, String old, String moved) throws Exception {
        // parentPath is a static File field, so get(null) reads it without an instance;
        // setAccessible lets the test reach it.
        Field parent = manager.getDeclaredField("parentPath");
        parent.setAccessible(true);
        File root = (File) parent.get(null);
        File photo = new File(root, old + "/photo.jpg");
        // Only the old folder is created, so transferFile has to create the missing parent of the
        // destination itself.
        photo.getParentFile().mkdirs();
        new FileOutputStream(photo).close();
        // transferFile is called reflectively as a public static method with no arguments, so this
        // one helper works for both FolderManager classes.
        manager.getMethod("transferFile").invoke(null);
        assertTrue(new File(root, moved + "/photo.jpg").exists());
        assertFalse(photo.exists());
    }

    @Test
    public void oldPhotosMoveIntoTheNewFolder() throws Exception {
        // Two separate FolderManager classes, one in model and one in vo, each with its own old
        // and new folder names.
        assertMoved(FolderManager.class, "ACache/ACache", "cache/ACache");
        assertMoved(com.pellatec.smallcredit.vo.FolderManager.class, "xiaoxinyong/finacial", "selector/finacial");
    }

    @Test
    public void feedbackOpensLoginWhenLoggedOutElseTheChat() {
        SettingActivity activity = start();
        click(activity, R.id.feedback_item);
        // With no userid stored, the feedback row leads to login.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The same activity is reused, so the stored userid must be read when the row is clicked,
        // not when the activity is created.
        PreferenceUtil.putString("userid", "10001");
        click(activity, R.id.feedback_item);
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is opened with a fixed feedback id as its userid, not the logged-in user's id.
        assertEquals("kefu_feedback", chat.getStringExtra("userid"));
        assertEquals("意见反馈", chat.getStringExtra("title"));
    }

    @Test
    public void aboutAndAccountSafetyOpenTheirScreensAndAboutGoesBack() {
        SettingActivity activity = start();
        click(activity, R.id.account_safe_item);
        assertEquals(AccountSafeActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(activity, R.id.about_us_item);
        Intent about = nextStarted();
        assertEquals(DescXxyActivity.class.getName(), about.getComponent().getClassName());

        // The about screen is built from the captured intent, so it receives the same extras the
        // settings screen sent.
        DescXxyActivity desc = Robolectric.buildActivity(DescXxyActivity.class, about).setup().get();
        // The about screen shows the same 1.0 version name with a V in front.
        assertEquals("V1.0", text(desc, R.id.version));
        click(desc, R.id.my_version_backbtn);
        assertTrue(desc.isFinishing());
    }

    @Test
    public void logoutAsksThenClearsTheSessionAndOpensLogin() {
        PreferenceUtil.putString("userid", "10001");
        PreferenceUtil.putString("token", "t");
        SettingActivity activity = start();
        click(activity, R.id.logout_account_item);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定退出当前账号吗？", shadowOf(dialog).getMessage().toString());

        // idle() runs any work the click queued on the main looper before the preferences are
        // checked.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Keys that were cleared read back as the default empty string.
        assertEquals("", PreferenceUtil.getString("userid", ""));
        assertEquals("", PreferenceUtil.getString("token", ""));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void chatShowsTheTitleAndTheSentMessage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("userid", "kefu_12").putExtra("title", "信用卡客服")
                .putExtra("kefu_id", "kefu_12").putExtra("card_id", "3");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        assertEquals("信用卡客服", text(chat, R.id.title_bar_title));

        // A send with empty input adds nothing, which the later count of 1 confirms.
        click(chat, R.id.chat_send);
        ((EditText) chat.findViewById(R.id.chat_input)).setText("  额度怎么提高？ ");
        click(chat, R.id.chat_send);
        ListView list = chat.findViewById(R.id.chat_message_list);
        assertEquals(1, list.getAdapter().getCount());
        // The message is stored without its leading and trailing spaces, and the input field is
        // emptied after sending.
        assertEquals("额度怎么提高？", list.getAdapter().getItem(0));
        assertEquals("", text(chat, R.id.chat_input));
    }

    @Test
    public void webPageAndSmallLoanOpen() {
        WebPageActivity page = Robolectric.buildActivity(WebPageActivity.class).setup().get();
        // WebPageActivity has a WebView as the first child of the content view, while
        // SmallLoanActivity has one under its own id.
        assertTrue(((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0) instanceof android.webkit.WebView);
        SmallLoanActivity loan = Robolectric.buildActivity(SmallLoanActivity.class).setup().get();
        assertTrue(loan.findViewById(R.id.webview_activity) instanceof android.webkit.WebView);
    }
}
