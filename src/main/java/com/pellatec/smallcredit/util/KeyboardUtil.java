/*
 * Hides the soft keyboard for a view's window, and looks up drawable ids by name.
 */
package com.pellatec.smallcredit.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {

    /** The page location of the cards shown in the home page's bulb popup. */
    public static final String POPUP_LOCATION = "PAGE_LOCATION_POPUP";

    /** Hides the soft keyboard of the activity's window. */
    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A missing input method service is skipped instead of causing a failure.
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** The id of the app's drawable named {@code name}, or 0 when there is none. */
    public static int getDrawableId(Context context, String name) {
        // The name is the resource name without its extension, for example "ic_home" for
        // ic_home.png. An unknown name gives 0, which callers must check before using the id.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
