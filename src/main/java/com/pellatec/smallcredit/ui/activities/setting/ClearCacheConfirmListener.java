/*
 * Runs on the confirm button: it empties the folder named by FolderManager.getAartarPath() on the
 * calling thread, then dismisses the dialog and shows a toast.
 */
package com.pellatec.smallcredit.ui.activities.setting;

import android.view.View;

import com.pellatec.smallcredit.model.FolderManager;
import com.pellatec.smallcredit.util.ToastUtil;

import java.io.File;

import unnamed.ConfirmDialog;

/** Confirm of the clear-cache dialog: empties the cache folder, closes the dialog and says so. */
class ClearCacheConfirmListener implements View.OnClickListener {

    private final SettingActivity activity;
    private final ConfirmDialog dialog;

    ClearCacheConfirmListener(SettingActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        deleteContents(new File(FolderManager.getAartarPath()));
        dialog.dismiss();
        ToastUtil.show(activity, "缓存已清除");
    }

    /**
     * Works depth first, removing a child's own contents before the child itself, because
     * File.delete fails on a directory that is not empty. The folder passed in is itself kept.
     */
    private static void deleteContents(File folder) {
        File[] children = folder.listFiles();
        // listFiles returns null for a plain file or for a folder that is missing or unreadable,
        // which ends the recursion at that point.
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }
}
