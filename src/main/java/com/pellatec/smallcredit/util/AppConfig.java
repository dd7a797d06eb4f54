/*
 * Keeps shared string keys and two helpers: the installed version name, read through AppUtil, and
 * hiding the soft keyboard of a view's window.
 */
package com.pellatec.smallcredit.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Names and small helpers of the older screens. */
public class AppConfig {

    /** ACache keys: discovery list, discovery banner, home pictures, scores, my info. */
    public static final String CACHE_FX = "cache_fx";
    public static final String CACHE_FXIMAGE = "cache_fximage";
    public static final String CACHE_HOMEIMAGE = "cache_homeimage";
    public static final String CACHE_SCORE = "cache_score";
    public static final String CACHE_MYINFO = "cache_myinfo";

    /** The agencies authorised at registration (credit_name): the three whose agreements it shows. */
    public static final String COMPANY_NUAM = "zhongzhicheng,zhongchengxin,kaola";

    /** The FinalDb database of the stored messages. */
    public static final String DBNAME_MYMESSAGE = "mymessage.db";

    /**
     * Returns the installed package's version name, or an empty string when the package manager
     * cannot find the package.
     */
    public static String getVersion(Context context) {
        return AppUtil.getInstance().getVersionName(context);
    }

    /** Hides the soft keyboard. */
    public static void CloseKey(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view must be attached, because its window token tells the input method which
        // window's keyboard to hide. Flag 0 asks for no special hiding conditions.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
