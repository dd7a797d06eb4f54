/*
 * One method through which a screen receives its ActivityComponent for injection.
 */
package com.pellatec.smallcredit.ui.activities.accountSafe;

import unnamed.ActivityComponent;

/** The account-safety screen's injection hook. */
public interface SafeListener {

    void inject(ActivityComponent component);
}
