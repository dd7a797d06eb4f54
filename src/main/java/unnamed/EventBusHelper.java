/*
 * Static registry of subscriber objects, kept in the order they register, that closes screens in
 * bulk. Each closing method walks a copy of the list, because finish removes entries from the
 * shared list while the loop runs. Subscribers that are Activities are finished; any other object
 * is only dropped from the list.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the screens that registered themselves, so that they can be closed together or by class.
 */
public class EventBusHelper {

    /**
     * Shared by every caller, with no duplicates and in registration order; it has no locking, so
     * it is meant for one thread.
     */
    private static final List<Object> registered = new ArrayList<>();

    public static void register(Object subscriber) {
        if (!registered.contains(subscriber)) {
            registered.add(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        registered.remove(subscriber);
    }

    /** Finishes every registered screen. */
    public static void finishAll() {
        // The copy avoids a ConcurrentModificationException, since finish removes each element
        // from the list.
        for (Object subscriber : new ArrayList<>(registered)) {
            finish(subscriber);
        }
    }

    /** Finishes the first registered screen of the given class and every screen registered after it. */
    public static void clearStack(Class<?> type) {
        boolean found = false;
        for (Object subscriber : new ArrayList<>(registered)) {
            // An exact class match, so subclasses do not count. With [A, B, C, D] and type B,
            // found turns true at B and stays true, so B, C and D finish and A stays.
            found |= subscriber.getClass() == type;
            if (found) {
                finish(subscriber);
            }
        }
    }

    /** Finishes the registered screens of the given class. */
    public static void closeActivity(Class<?> type) {
        for (Object subscriber : new ArrayList<>(registered)) {
            // Only exact class matches are finished, and every such instance is finished.
            if (subscriber.getClass() == type) {
                finish(subscriber);
            }
        }
    }

    private static void finish(Object subscriber) {
        if (subscriber instanceof Activity) {
            ((Activity) subscriber).finish();
        }
        // An entry is removed even when it is not an Activity, so a later call never sees it
        // again.
        registered.remove(subscriber);
    }
}
