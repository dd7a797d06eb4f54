/*
 * Static factories for the app's alert dialogs, each built on the given activity. Most return the
 * Dialog unshown, so the caller decides when to show it, while showReadFailedDialog shows at once.
 * Buttons given a null listener only dismiss, and the listeners callers pass decide what a confirm
 * does. Only the logout dialog acts by itself: it reaches into EventBusHelper, the chat client and
 * the session holder, so it depends on those being set up.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.modules.umeng.UmengManager;
import com.pellatec.smallcredit.ui.activities.login.LoginActivity;
import com.pellatec.smallcredit.ui.activities.main.MainActivity;
import com.pellatec.smallcredit.util.AppContextHolder;

/**
 * The app's dialogs. A dialog's confirm button hands on to the listener its caller gives.
 */
public class DialogHelper {

    /** Asks for the user's work type; {@code listener} gets the index of the chosen one (office worker, free job, private business). */
    public static Dialog createDialog(Activity activity, DialogInterface.OnClickListener listener) {
        // Tapping a list item sends its position in the dialog_work_types array to the listener
        // and closes the dialog, so the order of that array fixes the meaning of each index.
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_work_type)
                .setItems(R.array.dialog_work_types, listener)
                .create();
    }

    /** The contacts permission is off; the button hands on to {@code listener} to open the settings. */
    public static Dialog createPermissionDialog(Activity activity, DialogInterface.OnClickListener listener) {
        // Cancel has a null listener and only dismisses; the settings button calls listener and
        // then dismisses.
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_title)
                .setMessage(R.string.dialog_permission_contacts)
                .setNegativeButton(R.string.dialog_cancel, null)
                .setPositiveButton(R.string.dialog_open_settings, listener)
                .create();
    }

    /** Asks before logging out; confirm ends the session and opens the login screen. */
    public static Dialog createLogoutDialog(final Activity activity) {
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_title)
                .setMessage(R.string.dialog_logout)
                .setNegativeButton(R.string.dialog_cancel, null)
                .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The analytics event is recorded first, while the activity is still
                        // alive.
                        UmengManager.getInstance().joinUmengEventStats(activity, "mine", "login", "logout");
                        // Only finishes MainActivity if it registered itself with EventBusHelper;
                        // otherwise this step does nothing.
                        EventBusHelper.closeActivity(MainActivity.class);
                        EMChatManager.getInstance().logout();
                        // The session is cleared before the login screen starts, so that screen
                        // opens with no session left.
                        AppContextHolder.clearSession(activity);
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                        // Finishes the screen that showed the dialog, which need not be
                        // MainActivity.
                        activity.finish();
                    }
                })
                .create();
    }

    /** Too many wrong gestures: one button, which hands on to {@code listener}; it cannot be dismissed otherwise. */
    public static Dialog createConfirmDialog(Activity activity, DialogInterface.OnClickListener listener) {
        // setCancelable(false) stops the back key, and the next line stops outside taps, so the
        // positive button is the only way out.
        Dialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_title)
                .setMessage(R.string.dialog_gesture_errors)
                .setPositiveButton(R.string.dialog_confirm, listener)
                .setCancelable(false)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /** The picked contact could not be read. */
    public static void showReadFailedDialog(Activity activity) {
        // Built and shown in one step, with no reference kept; a null listener on the button just
        // closes it.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_title)
                .setMessage(R.string.dialog_read_contact_failed)
                .setPositiveButton(R.string.dialog_confirm, null)
                .show();
    }
}
