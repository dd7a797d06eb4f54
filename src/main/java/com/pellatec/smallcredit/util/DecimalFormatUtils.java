/*
 * Formats numbers for display and flattens a gesture's list of cells into the comma string that is
 * stored.
 */
package com.pellatec.smallcredit.util;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Numbers as the screens show them, and the gesture as it is saved ("0,1,2,5").
 */
public class DecimalFormatUtils {

    /** {@code value} in a DecimalFormat pattern, e.g. 67.34 with "0.0" gives "67.3". */
    public static String format(double value, String pattern) {
        return new DecimalFormat(pattern).format(value);
    }

    /** A count with thousands separators. */
    public static String formatCount(int count) {
        // Groups digits by three, so 1234567 gives "1,234,567", using the default locale's
        // separator.
        return new DecimalFormat("#,##0").format(count);
    }

    /** The cells of a gesture joined with commas. */
    public static String listToString(List<Integer> list) {
        // An empty list gives an empty string.
        return TextUtils.join(",", list);
    }
}
