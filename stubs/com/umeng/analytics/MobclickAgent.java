package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for Umeng analytics (the SDK cannot be had): the members the app calls. Instead of
 * sending statistics to Umeng it writes them to the log.
 */
public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    private static boolean activityDurationTrack = true;

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        Log.i(TAG, "event " + eventId + " " + attributes);
    }

    public static void onResume(Context context) {
        if (activityDurationTrack) {
            Log.i(TAG, "resume " + context.getClass().getSimpleName());
        }
    }

    public static void onPause(Context context) {
        if (activityDurationTrack) {
            Log.i(TAG, "pause " + context.getClass().getSimpleName());
        }
    }

    public static void onPageStart(String page) {
        Log.i(TAG, "page start " + page);
    }

    public static void onPageEnd(String page) {
        Log.i(TAG, "page end " + page);
    }

    /** false: pages are counted by onPageStart/onPageEnd, not per activity. */
    public static void openActivityDurationTrack(boolean open) {
        activityDurationTrack = open;
    }
}
