package com.pellatec.smallcredit.ui.activities.discoverymodule;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Binder listener: hands the click to the screen's OnClick. */
class DiscoveryBackClickListener extends DebouncingOnClickListener {

    private final DiscoverySceneActivity target;

    DiscoveryBackClickListener(DiscoverySceneActivity$$ViewBinder<?> binder, DiscoverySceneActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.OnClick(v);
    }
}
