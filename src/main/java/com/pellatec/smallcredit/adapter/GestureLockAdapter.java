/*
 * Collects the cells of each drawing in chooseList. When a drawing ends, it classifies that
 * drawing against the first valid drawing kept in promptAdapter.pattern. That pattern is shared
 * state: while it is empty, the current drawing is the first one, so its selected cells are also
 * lit on the prompt grid.
 */
package com.pellatec.smallcredit.adapter;

import android.content.Context;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.ui.activities.gestureLock.GestureLockActivity;
import com.pellatec.smallcredit.widgets.gestureLockView.SmallCreditLockView;
import com.pellatec.uikit.widgets.gestureLock.GestureLock;
import com.pellatec.uikit.widgets.gestureLock.GestureLockView;
import com.pellatec.uikit.widgets.gestureLock.PromptGestureLock;

import java.util.ArrayList;
import java.util.List;

/**
 * The lock on which a new gesture is drawn twice. The cells of the first drawing light up on the
 * prompt grid; each finished drawing goes to the screen as a step (see IGestureLockView).
 */
public class GestureLockAdapter implements GestureLock.GestureLockAdapter, GestureLock.OnGestureEventListener {

    private static final int MIN_CELLS = 4;

    private final GestureLockActivity activity;
    private final GestureLock gestureLock;
    private final PromptGestureLockAdapter promptAdapter;
    private final PromptGestureLock promptLock;
    private final int spacing;
    /** The cells of the drawing under way, in order. */
    private List<Integer> chooseList = new ArrayList<>();

    public GestureLockAdapter(GestureLockActivity activity, GestureLock gestureLock,
                              PromptGestureLockAdapter promptAdapter, PromptGestureLock promptLock) {
        this.activity = activity;
        this.gestureLock = gestureLock;
        this.promptAdapter = promptAdapter;
        this.promptLock = promptLock;
        spacing = activity.getResources().getDimensionPixelSize(R.dimen.gesture_lock_spacing);
    }

    @Override
    public GestureLockView createLockerView(Context context, int location) {
        return new SmallCreditLockView(context);
    }

    @Override
    public int[] getAnswer() {
        // The lock gets no stored answer; the comparison with the first drawing happens in
        // onGestureFinished instead.
        return new int[0];
    }

    @Override
    public int getSpacing() {
        return spacing;
    }

    @Override
    public int getMaxErrors() {
        return 5;
    }

    @Override
    public int getGridSize() {
        return 3;
    }

    @Override
    public void onCellSelected(int cell) {
        chooseList.add(cell);
        if (promptAdapter.pattern.isEmpty()) {
            ((GestureLockView) promptLock.getChildAt(cell)).setLockerState(GestureLockView.LockerState.LOCKER_STATE_SELECTED);
        }
    }

    @Override
    public void onGestureFinished(boolean success) {
        List<Integer> drawn = chooseList;
        // A fresh list replaces chooseList before the result is reported, so the activity keeps
        // drawn and new taps start a new drawing.
        chooseList = new ArrayList<>();
        int result;
        // Fewer than four cells gives 2, and clears the prompt grid if this was the first drawing.
        // A first drawing of four or more cells is stored and gives 3. A later drawing gives 4
        // when it equals the stored cells, else 1; for example, 0,1,2,5 drawn twice gives 3, then
        // 4.
        if (drawn.size() < MIN_CELLS) {
            if (promptAdapter.pattern.isEmpty()) {
                promptLock.clearLockers();
            }
            result = 2;
        } else if (promptAdapter.pattern.isEmpty()) {
            promptAdapter.pattern.addAll(drawn);
            result = 3;
        } else {
            result = promptAdapter.pattern.equals(drawn) ? 4 : 1;
        }
        activity.onPatternStep(result, drawn);
    }

    @Override
    public void onErrorLimitReached() {
    }

    /** Drops the drawing under way. */
    public void reset() {
        // Only the drawing under way and the main grid are cleared; the stored pattern in
        // promptAdapter stays.
        chooseList.clear();
        gestureLock.clearLockers();
    }
}
