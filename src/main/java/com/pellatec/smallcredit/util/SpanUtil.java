/*
 * Builds text in which the given phrases are coloured and linked to a click span.
 */
package com.pellatec.smallcredit.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import unnamed.LinkSpan;

public class SpanUtil {

    /** {@code text} with each of {@code keys} found in it coloured and made clickable through {@code span}. */
    public static SpannableStringBuilder buildClickableText(String text, String[] keys, int color, LinkSpan span) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (String key : keys) {
            // Only the first occurrence of each key is marked, and a key that is not in the text
            // is skipped.
            int start = text.indexOf(key);
            if (start < 0) {
                continue;
            }
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the phrase outside the
            // span.
            builder.setSpan(new ForegroundColorSpan(color), start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(span, start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
