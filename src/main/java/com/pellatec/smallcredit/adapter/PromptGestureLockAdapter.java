/*
 * Feeds the GestureLock widget the settings of the small prompt grid: a PromptLockView for each
 * cell, spacing read once from a dimension resource, grid size 3, an empty answer and zero allowed
 * errors. The pattern list is package-visible so code beside this adapter can fill it with the
 * first drawing, and reset empties it so the next drawing is taken as a new first one.
 */
package com.pellatec.smallcredit.adapter;

import android.content.Context;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.widgets.gestureLockView.PromptLockView;
import com.pellatec.uikit.widgets.gestureLock.GestureLock;
import com.pellatec.uikit.widgets.gestureLock.GestureLockView;

import java.util.ArrayList;
import java.util.List;

/**
 * The small prompt grid above the drawing lock. It keeps the first drawing of a new gesture, which
 * the second drawing must repeat.
 */
public class PromptGestureLockAdapter implements GestureLock.GestureLockAdapter {

    private final int spacing;
    /** The first drawing; empty until one of at least four cells is made. */
    final List<Integer> pattern = new ArrayList<>();

    public PromptGestureLockAdapter(Context context) {
        // Read in pixels from the resource, so the gap between prompt cells follows the device
        // density without further scaling.
        spacing = context.getResources().getDimensionPixelSize(R.dimen.gesture_prompt_spacing);
    }

    @Override
    public GestureLockView createLockerView(Context context, int location) {
        return new PromptLockView(context);
    }

    @Override
    public int[] getAnswer() {
        // Empty, because the prompt grid holds no answer of its own to check drawings against.
        return new int[0];
    }

    @Override
    public int getSpacing() {
        return spacing;
    }

    @Override
    public int getMaxErrors() {
        return 0;
    }

    @Override
    public int getGridSize() {
        return 3;
    }

    /** Forgets the first drawing: the next one starts a new gesture. */
    public void reset() {
        pattern.clear();
    }
}
