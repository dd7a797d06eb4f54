/*
 * Measures a string at a given text size with a fresh Paint. It gives the advance width when width
 * is true, otherwise the height of the text's tight glyph bounds; null text measures 0.
 */
package com.pellatec.smallcredit.widgets.view.dashboard;

import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Measures a text drawn at a size: its width, or the height of its bounds.
 */
class TextMeasure {

    static float measure(float textSize, String text, boolean width) {
        if (text == null) {
            return 0;
        }
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        if (width) {
            return paint.measureText(text);
        }
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }
}
