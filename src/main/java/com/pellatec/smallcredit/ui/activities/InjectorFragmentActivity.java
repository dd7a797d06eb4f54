/*
 * Base screen that injects before the framework's onCreate. It also counts started screens
 * process-wide to tell whether the app is in the foreground.
 */
package com.pellatec.smallcredit.ui.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.pellatec.smallcredit.SmallCreditApp;

import unnamed.ActivityComponent;

/**
 * Injects each screen from the app component before it is created, and tells whether any of the
 * app's screens is in the foreground.
 */
public abstract class InjectorFragmentActivity extends FragmentActivity {

    /**
     * Shared by all screens. Moving from one screen to another goes 1, 2, 1, because the new
     * screen's onStart runs before the old screen's onStop.
     */
    private static int startedScreens;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the injected fields exist when restored fragments are
        // rebuilt inside it.
        inject(((SmallCreditApp) getApplication()).getActivityComponent());
        super.onCreate(savedInstanceState);
    }

    public abstract void inject(ActivityComponent component);

    @Override
    protected void onStart() {
        super.onStart();
        startedScreens++;
    }

    @Override
    protected void onStop() {
        startedScreens--;
        super.onStop();
    }

    public boolean isAppForeground() {
        return startedScreens > 0;
    }
}
