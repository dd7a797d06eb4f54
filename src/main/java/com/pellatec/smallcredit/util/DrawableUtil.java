/*
 * Loads drawables and colours by resource id through ResourcesCompat.
 */
package com.pellatec.smallcredit.util;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;

/**
 * Reads drawables and colours from the resources on every API level.
 */
public class DrawableUtil {

    public static Drawable getDrawable(Resources resources, int id) {
        // A null theme resolves the resource without any theme attributes.
        return ResourcesCompat.getDrawable(resources, id, null);
    }

    public static int getColor(Resources resources, int id) {
        // Returns the colour as a packed ARGB int.
        return ResourcesCompat.getColor(resources, id, null);
    }
}
