/*
 * Forwards the older screens' preference reads and writes to PreferenceUtil, passing an explicit
 * context.
 */
package com.pellatec.smallcredit.util;

import android.content.Context;

/**
 * The older screens' access to the app's preferences: the same file as PreferenceUtil, so both see
 * one session.
 */
public class SharedPreferencesUtils {

    public static String getString(Context context, String key, String defValue) {
        return PreferenceUtil.getString(context, key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        PreferenceUtil.putString(context, key, value);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        PreferenceUtil.putBoolean(context, key, value);
    }

    /** Logs out: clears the session (AppContextHolder.clearSession). */
    public static void clearSharePrefere(Context context) {
        // Removes the user's prefixed settings, turns off the gesture lock and blanks the session
        // keys, but keeps the stored phone.
        AppContextHolder.clearSession(context);
    }
}
