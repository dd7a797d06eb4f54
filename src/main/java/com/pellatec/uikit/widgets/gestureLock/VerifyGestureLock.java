/*
 * A GestureLock subclass that adds no behaviour of its own. It only forwards the three usual view
 * constructors, so it can be inflated from layouts with or without a style.
 */
package com.pellatec.uikit.widgets.gestureLock;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The lock of the verify screen: the user draws the saved gesture on it.
 */
public class VerifyGestureLock extends GestureLock {

    public VerifyGestureLock(Context context) {
        super(context);
    }

    public VerifyGestureLock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerifyGestureLock(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
