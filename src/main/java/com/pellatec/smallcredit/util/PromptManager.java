/*
 * Shows a dialog saying the network is unavailable, with a button that opens the wireless
 * settings.
 */
package com.pellatec.smallcredit.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

public class PromptManager {

    /** Says there is no network and offers the network settings. */
    public static void showNoNetWork(final Context context) {
        // The context must be able to host a dialog, for example an activity.
        new AlertDialog.Builder(context)
                .setTitle("网络")
                .setMessage("当前网络不可用，请检查网络设置")
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The positive button leaves the app for the wireless settings. The
                        // negative button has no listener and only closes the dialog.
                        context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                    }
                })
                .setNegativeButton("知道了", null)
                .show();
    }
}
