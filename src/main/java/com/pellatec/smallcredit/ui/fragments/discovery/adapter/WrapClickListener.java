/*
 * Sends clicks on its view to viewDetails, the same target as DetailsClickListener, so both bound
 * views open the page's details. The debouncing base ignores a click that comes before the
 * previous one is handled.
 */
package com.pellatec.smallcredit.ui.fragments.discovery.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Binder listener: hands the click to the page's viewDetails. */
class WrapClickListener extends DebouncingOnClickListener {

    private final PagerAdapter.ViewHolder target;

    WrapClickListener(PagerAdapter$ViewHolder$$ViewBinder<?> binder, PagerAdapter.ViewHolder target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.viewDetails();
    }
}
