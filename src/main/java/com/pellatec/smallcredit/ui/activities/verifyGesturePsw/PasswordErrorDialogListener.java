/*
 * Button handler of the too-many-errors dialog on the verify screen. Whichever button is pressed,
 * the dialog is dismissed first and then logoutToResetGesture runs.
 */
package com.pellatec.smallcredit.ui.activities.verifyGesturePsw;

import android.content.DialogInterface;

/** Too many wrong gestures: the dialog's button ends the session as "forgot gesture" does. */
class PasswordErrorDialogListener implements DialogInterface.OnClickListener {

    private final VerifyGesturePswActivity activity;

    PasswordErrorDialogListener(VerifyGesturePswActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.logoutToResetGesture();
    }
}
