/*
 * Process-wide setup, done once in onCreate before any activity starts: the app context goes to
 * AppContextHolder first, then the Dagger component is built around an AppModule holding this
 * application.
 */
package com.pellatec.smallcredit;

import android.app.Application;

import com.pellatec.smallcredit.util.AppContextHolder;

import unnamed.ActivityComponent;
import unnamed.AppModule;
import unnamed.DaggerActivityComponent;

/**
 * The application: keeps the app context and builds the app-wide component once.
 */
public class SmallCreditApp extends Application {

    private ActivityComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.init(this);
        component = DaggerActivityComponent.builder().appModule(new AppModule(this)).build();
    }

    public ActivityComponent getActivityComponent() {
        return component;
    }
}
