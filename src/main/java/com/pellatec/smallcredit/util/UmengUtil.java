/*
 * Reports key/value events to Umeng through UmengManager, under the fixed event id "mine" or
 * "register" depending on the method. The context and the pair are passed through unchanged.
 */
package com.pellatec.smallcredit.util;

import android.content.Context;

import com.pellatec.smallcredit.modules.umeng.UmengManager;

/** The older screens' Umeng events, one event id per area. */
public class UmengUtil {

    public static void add_mine(Context context, String key, String value) {
        UmengManager.getInstance().joinUmengEventStats(context, "mine", key, value);
    }

    public static void add_register(Context context, String key, String value) {
        UmengManager.getInstance().joinUmengEventStats(context, "register", key, value);
    }
}
