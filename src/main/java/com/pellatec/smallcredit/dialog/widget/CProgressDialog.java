/*
 * A title-less progress dialog that the back key cannot cancel; loadDialog shows it only when
 * hidden and removeDialog dismisses it only when showing, so repeated calls do nothing extra.
 */
package com.pellatec.smallcredit.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.pellatec.smallcredit.R;

/** The older screens' progress dialog, shown while a request runs. */
public class CProgressDialog extends Dialog {

    public CProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cprogress_dialog);
        // Because the user cannot cancel it, the code that calls loadDialog must call removeDialog
        // when its request ends, success or failure.
        setCancelable(false);
    }

    public void loadDialog() {
        if (!isShowing()) {
            show();
        }
    }

    public void removeDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
