package com.pellatec.smallcredit.ui.activities.easeWebview.action;

import unnamed.DialogHelper;
import unnamed.PermissionHelper;

/** inapp://contact?fn: with the address book permission, lets the user pick a contact for fn. */
class PickContactPermissionCallback implements PermissionHelper.Callback {

    private final XDBorrowMoneyAction action;
    private final String url;

    PickContactPermissionCallback(XDBorrowMoneyAction action, String url) {
        this.action = action;
        this.url = url;
    }

    @Override
    public void onResult(boolean granted) {
        XDBorrowMoneyAction.permissionGranted = granted;
        if (granted) {
            action.pickContact(url);
        } else {
            DialogHelper.createPermissionDialog(action.activity, new OpenSettingsListener(action)).show();
        }
    }
}
