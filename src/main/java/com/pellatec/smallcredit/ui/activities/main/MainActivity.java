package com.pellatec.smallcredit.ui.activities.main;

import android.os.Bundle;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.ui.activities.BaseFragmentActivity;

import unnamed.ActivityComponent;

/**
 * The main screen, where login, registration, binding, authorisation and analysis lead.
 */
public class MainActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
    }

    @Override
    public void inject(ActivityComponent component) {
    }
}
