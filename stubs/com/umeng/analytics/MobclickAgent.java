package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Umeng analytics (the SDK cannot be had): the members the app calls. Instead of
 * sending statistics to Umeng it writes them to the log and keeps the events in memory.
 */
public class MobclickAgent {

    /** One recorded event: its id and attributes. */
    public static class Event {
        public final String id;
        public final Map<String, String> attributes;

        Event(String id, Map<String, String> attributes) {
            this.id = id;
            this.attributes = attributes;
        }
    }

    private static final String TAG = "MobclickAgent";

    /** The events recorded since the process started, oldest first. */
    public static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<Event>());

    private static boolean activityDurationTrack = true;

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        EVENTS.add(new Event(eventId, new HashMap<>(attributes)));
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
