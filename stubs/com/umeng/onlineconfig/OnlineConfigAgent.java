package com.umeng.onlineconfig;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for Umeng's online configuration (the SDK cannot be had): the members the app calls.
 * Parameters live in the preferences file "umeng_online_config", as the SDK caches them; with no
 * Umeng server to ask, an update keeps what is there, and a parameter never set reads "".
 */
public class OnlineConfigAgent {

    private static final String PREFS = "umeng_online_config";
    private static final OnlineConfigAgent INSTANCE = new OnlineConfigAgent();

    public static OnlineConfigAgent getInstance() {
        return INSTANCE;
    }

    public void updateOnlineConfig(Context context) {
        prefs(context).edit().putLong("last_update", System.currentTimeMillis()).apply();
    }

    public String getConfigParams(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
