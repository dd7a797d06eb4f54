package com.pellatec.smallcredit.ui.activities.discoverymodule.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Binder listener: hands the click to the row's OnClick. */
class HeadImageClickListener extends DebouncingOnClickListener {

    private final DiscoveryModuleRecyclerAdapter.HeadViewHolder target;

    HeadImageClickListener(DiscoveryModuleRecyclerAdapter$HeadViewHolder$$ViewBinder<?> binder, DiscoveryModuleRecyclerAdapter.HeadViewHolder target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.OnClick(v);
    }
}
