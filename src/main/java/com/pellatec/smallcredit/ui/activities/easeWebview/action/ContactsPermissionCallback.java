package com.pellatec.smallcredit.ui.activities.easeWebview.action;

import android.content.Context;
import android.webkit.WebView;

import com.pellatec.smallcredit.model.ContactInfo;
import com.pellatec.smallcredit.modules.umeng.UmengManager;

import java.util.List;

import unnamed.DialogHelper;
import unnamed.PermissionHelper;

/**
 * inapp://contact?upload: with the address book permission, uploads the first three contacts of the
 * address book (the upload takes three).
 */
class ContactsPermissionCallback implements PermissionHelper.Callback {

    private final XDBorrowMoneyAction action;
    private final Context context;
    private final WebView view;

    ContactsPermissionCallback(XDBorrowMoneyAction action, Context context, WebView view, String uid) {
        this.action = action;
        this.context = context;
        this.view = view;
    }

    @Override
    public void onResult(boolean granted) {
        XDBorrowMoneyAction.permissionGranted = granted;
        if (!granted) {
            DialogHelper.createPermissionDialog(action.activity, new OpenSettingsListener(action)).show();
            return;
        }
        List<ContactInfo> contacts = AddressBook.read(context);
        if (contacts.isEmpty()) {
            UmengManager.getInstance().joinUmengEventStats(context, UmengManager.LOAN, UmengManager.CONTACTS,
                    UmengManager.UPLOAD_FAIL_FOR_NULL);
            return;
        }
        String[] values = new String[6];
        for (int i = 0; i < 3; i++) {
            ContactInfo contact = i < contacts.size() ? contacts.get(i) : null;
            values[2 * i] = contact == null ? "" : contact.getName();
            values[2 * i + 1] = contact == null ? "" : contact.getPhone();
        }
        action.uploadContacts(context, view, values[0], values[1], values[2], values[3], values[4], values[5]);
    }
}
