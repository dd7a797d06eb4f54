/*
 * Lets SplashPresenter hand adverts to the splash screen. As a Runnable, the screen itself can be
 * posted to a handler.
 */
package com.pellatec.smallcredit.ui.activities.splash;

import com.pellatec.smallcredit.model.SplashAdvertInfo;

import java.util.List;

/**
 * The splash screen as its presenter sees it; run() goes on after the first second.
 */
public interface SplashView extends Runnable {

    void showAdverts(List<SplashAdvertInfo> advertInfos);
}
