/*
 * Drives the skip button's countdown text from CountDownTimer ticks. When time runs out, it calls
 * navigateNext with the user id given at construction.
 */
package com.pellatec.smallcredit.ui.activities.splash;

import android.os.CountDownTimer;

import com.pellatec.smallcredit.R;

/**
 * Counts the advert down on the skip button, then goes on as the splash does without an advert.
 */
public class SplashCountDownTimer extends CountDownTimer {

    private final SplashActivity activity;
    private final String userid;

    public SplashCountDownTimer(SplashActivity activity, long millisInFuture, long countDownInterval, String userid) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.userid = userid;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds up to whole seconds: with 2500 ms left the label shows 3, with 1000 ms it shows
        // 1, and with 1 ms it still shows 1.
        activity.skipAdvertButton.setText(activity.getString(R.string.splash_skip, (millisUntilFinished + 999) / 1000));
    }

    @Override
    public void onFinish() {
        activity.navigateNext(userid);
    }
}
