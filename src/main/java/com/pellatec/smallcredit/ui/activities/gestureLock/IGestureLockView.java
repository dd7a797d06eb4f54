package com.pellatec.smallcredit.ui.activities.gestureLock;

import java.util.List;

public interface IGestureLockView {

    /**
     * One drawing done: 1 the second drawing differs from the first, 2 fewer than four cells,
     * 3 the first drawing is taken and is to be drawn again, 4 both drawings agree.
     */
    void onPatternStep(int result, List<Integer> chooseList);
}
