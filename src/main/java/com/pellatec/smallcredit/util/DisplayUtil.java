/*
 * Reads the screen size and density from the resources' display metrics.
 */
package com.pellatec.smallcredit.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The screen's measures.
 */
public class DisplayUtil {

    /** The screen's width and height in pixels. */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Index 0 holds the width and index 1 the height, both in pixels.
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /** Pixels per density-independent pixel. */
    public static float getDensity(Context context) {
        // A value of 2.0 means one dp covers two pixels.
        return context.getResources().getDisplayMetrics().density;
    }
}
