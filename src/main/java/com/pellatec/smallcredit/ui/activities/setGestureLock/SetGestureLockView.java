/*
 * Makes the gesture lock screen the listener for a SlideSwitch's on and off changes.
 */
package com.pellatec.smallcredit.ui.activities.setGestureLock;

import com.pellatec.uikit.widgets.SlideSwitch;

public interface SetGestureLockView extends SlideSwitch.OnSwitchChangedListener {
}
