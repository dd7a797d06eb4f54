/*
 * Keeps the process-wide application context and stores the login session as plain preference
 * strings, so every screen reads the same user id and token. init must run before any method that
 * needs the context, because the preference helpers look it up here. getUser rebuilds a User from
 * the stored strings on each call, and clearSession wipes them on logout.
 */
package com.pellatec.smallcredit.util;

import android.content.Context;

import com.pellatec.smallcredit.model.User;

/**
 * Holds the application context and the logged-in user's session (kept in the preferences).
 */
public class AppContextHolder {

    private static Context context;

    public static void init(Context appContext) {
        // Keeping the application context rather than the passed activity lets this static field
        // outlive any screen without holding on to it.
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /** Stores the session of a user who has just logged in or registered. */
    public static void setUser(User user) {
        PreferenceUtil.putString("userid", user.getUserid());
        PreferenceUtil.putString("token", user.getAccess_token());
        PreferenceUtil.putString("phone", user.getPhone());
        PreferenceUtil.putString("isbank", user.getIsbank());
        PreferenceUtil.putString("isbinding", user.getIsbinding());
    }

    public static User getUser() {
        // Builds a fresh object on every call. Fields that were never stored read as empty
        // strings, so a logged-out user has an empty id and token.
        User user = new User();
        user.setUserid(getUserId());
        user.setAccess_token(getToken());
        user.setPhone(PreferenceUtil.getString("phone", ""));
        user.setIsbank(PreferenceUtil.getString("isbank", ""));
        user.setIsbinding(PreferenceUtil.getString("isbinding", ""));
        return user;
    }

    public static String getUserId() {
        return PreferenceUtil.getString("userid", "");
    }

    public static String getUid() {
        return getUserId();
    }

    public static String getCurrentUserId() {
        return getUserId();
    }

    public static String getToken() {
        return PreferenceUtil.getString("token", "");
    }

    /** Logs out: the session and the user's gesture lock are cleared; the last phone stays. */
    public static void clearSession(Context context) {
        // This must run before the id is blanked below, because it needs the current id to find
        // the user's prefixed keys.
        PreferenceUtil.clearUser(getUserId());
        PreferenceUtil.putBoolean(context, "is_open_gesture_psw", false);
        PreferenceUtil.putString(context, "has_gesture_psw", "");
        for (String key : new String[]{"userid", "token", "isbank", "isbinding", "username", "id_number"}) {
            PreferenceUtil.putString(key, "");
        }
    }
}
