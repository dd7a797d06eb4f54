package com.pellatec.smallcredit.ui.activities.easeWebview.action;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** The permission dialog's confirm: opens the app's system settings to grant the permission. */
class OpenSettingsListener implements DialogInterface.OnClickListener {

    private final XDBorrowMoneyAction action;

    OpenSettingsListener(XDBorrowMoneyAction action) {
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        action.activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", action.activity.getPackageName(), null)));
    }
}
