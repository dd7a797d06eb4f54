package com.pellatec.smallcredit.ui.activities.discoverymodule.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Binder listener: hands the click to the row's OnClick. */
class ModuleItemClickListener extends DebouncingOnClickListener {

    private final DiscoveryModuleRecyclerAdapter.ItemViewHolder target;

    ModuleItemClickListener(DiscoveryModuleRecyclerAdapter$ItemViewHolder$$ViewBinder<?> binder, DiscoveryModuleRecyclerAdapter.ItemViewHolder target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.OnClick(v);
    }
}
