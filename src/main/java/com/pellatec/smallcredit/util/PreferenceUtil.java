/*
 * Wraps one private SharedPreferences file for strings, booleans and string sets. Callers reach it
 * either with a given context or through AppContextHolder's context, and both paths read the same
 * data. Per-user booleans are stored under keys made of the user id, an underscore and the setting
 * name, which lets clearUser remove all of them by prefix.
 */
package com.pellatec.smallcredit.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The app's preferences, in one file. Keys of one user's own settings are prefixed with the user id.
 */
public class PreferenceUtil {

    private static final String NAME = "smallcredit";

    /**
     * MODE_PRIVATE makes the file readable only by this app.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Depends on AppContextHolder.init having run, because the context is null before that.
     */
    private static SharedPreferences prefs() {
        return prefs(AppContextHolder.getContext());
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return getString(AppContextHolder.getContext(), key, defValue);
    }

    /**
     * get is just another name for getString, and put and save below likewise only forward to
     * putString.
     */
    public static String get(String key, String defValue) {
        return getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read straight
        // after the write already sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static void putString(String key, String value) {
        putString(AppContextHolder.getContext(), key, value);
    }

    public static void put(String key, String value) {
        putString(key, value);
    }

    public static void save(String key, String value) {
        putString(key, value);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getBoolean(AppContextHolder.getContext(), key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        putBoolean(AppContextHolder.getContext(), key, value);
    }

    public static Set<String> getStringSet(String key) {
        // A missing key gives a new empty set.
        return prefs().getStringSet(key, new HashSet<String>());
    }

    public static void putStringSet(String key, Set<String> values) {
        prefs().edit().putStringSet(key, values).apply();
    }

    public static void putUserBoolean(String userId, String key, boolean value) {
        // For example, user 42 with key gesture is stored under "42_gesture".
        putBoolean(userId + "_" + key, value);
    }

    /** Removes every setting kept for that user. */
    public static void clearUser(String userId) {
        SharedPreferences.Editor editor = prefs().edit();
        for (Map.Entry<String, ?> entry : prefs().getAll().entrySet()) {
            // Matching keys are collected from a snapshot of all entries, removed through one
            // editor, and applied once at the end.
            if (entry.getKey().startsWith(userId + "_")) {
                editor.remove(entry.getKey());
            }
        }
        editor.apply();
    }
}
