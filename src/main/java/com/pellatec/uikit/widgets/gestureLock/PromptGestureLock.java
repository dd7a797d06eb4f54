/*
 * A GestureLock subclass that adds no behaviour of its own. It only forwards the three usual view
 * constructors, so it can be inflated from layouts with or without a style.
 */
package com.pellatec.uikit.widgets.gestureLock;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The small grid above the lock that repeats the cells of the gesture being drawn.
 */
public class PromptGestureLock extends GestureLock {

    public PromptGestureLock(Context context) {
        super(context);
    }

    public PromptGestureLock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PromptGestureLock(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
