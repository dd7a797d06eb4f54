/*
 * Opens a full-width, content-high popup centred on the activity's window and returns it so the
 * caller can dismiss it later.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Shows a popup in the middle of a screen; a tap outside it closes it.
 */
public class PopupHelper {

    public static PopupWindow showPopup(Activity activity, View contentView) {
        // The last argument makes the popup focusable, so it takes key input and the back key
        // closes it.
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background, here fully transparent, is what lets PopupWindow close on outside touches.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        // The decor view is used only as the window token, so the activity's window must already
        // be attached.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        return popupWindow;
    }
}
