/*
 * Pairs with ClearCacheConfirmListener on the same ConfirmDialog. This side only dismisses the
 * dialog it holds, so no file is touched.
 */
package com.pellatec.smallcredit.ui.activities.setting;

import android.view.View;

import unnamed.ConfirmDialog;

/** Cancel of the clear-cache dialog: closes it and keeps the cache. */
class ClearCacheCancelListener implements View.OnClickListener {

    private final ConfirmDialog dialog;

    ClearCacheCancelListener(SettingActivity activity, ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
