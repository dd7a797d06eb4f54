/*
 * A ProgressBar that defaults to the platform's horizontal style and is always made indeterminate,
 * so it animates without any progress value.
 */
package com.pellatec.uikit.widgets.smoothprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The thin running line under the title bar while a page loads.
 */
public class SmoothProgressBar extends ProgressBar {

    public SmoothProgressBar(Context context) {
        this(context, null);
    }

    public SmoothProgressBar(Context context, AttributeSet attrs) {
        // Using progressBarStyleHorizontal as the default style attribute gives the thin
        // horizontal bar when the layout sets no style.
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public SmoothProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }
}
