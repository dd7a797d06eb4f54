/*
 * Configures a GestureLock and listens to it at once: the lock asks this object for the grid size,
 * spacing, cell views, answer and error limit, and reports each finished gesture back here.
 * Results go to the activity as an int code. Cell selections and reaching the error limit trigger
 * nothing here, so the activity alone decides what follows a wrong gesture.
 */
package unnamed;

import android.content.Context;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.ui.activities.verifyGesturePsw.VerifyGesturePswActivity;
import com.pellatec.smallcredit.widgets.gestureLockView.VerifyGestureLockView;
import com.pellatec.uikit.widgets.gestureLock.GestureLock;
import com.pellatec.uikit.widgets.gestureLock.GestureLockView;

/**
 * The verify screen's lock: a 3 × 3 grid whose answer is the saved gesture. Each finished gesture
 * goes to the screen, 1 when it was wrong and 0 when it was right.
 */
public class VerifyGestureAdapter implements GestureLock.GestureLockAdapter, GestureLock.OnGestureEventListener {

    private final VerifyGesturePswActivity activity;
    private final int[] answer;
    private final int spacing;

    public VerifyGestureAdapter(VerifyGesturePswActivity activity, int[] answer) {
        this.activity = activity;
        this.answer = answer;
        // Read once from resources at construction, so the value is in pixels and getSpacing()
        // does no lookup.
        this.spacing = activity.getResources().getDimensionPixelSize(R.dimen.gesture_lock_spacing);
    }

    @Override
    public GestureLockView createLockerView(Context context, int location) {
        return new VerifyGestureLockView(context);
    }

    @Override
    public int[] getAnswer() {
        return answer;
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
    }

    @Override
    public void onGestureFinished(boolean success) {
        // true becomes 0 and false becomes 1; onVerifyResult receives no other value from here.
        activity.onVerifyResult(success ? 0 : 1);
    }

    @Override
    public void onErrorLimitReached() {
        // the screen counts the tries left itself
    }
}
