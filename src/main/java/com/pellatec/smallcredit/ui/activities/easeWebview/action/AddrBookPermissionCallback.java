package com.pellatec.smallcredit.ui.activities.easeWebview.action;

import android.webkit.WebView;

import com.google.gson.Gson;

import unnamed.DialogHelper;
import unnamed.PermissionHelper;

/** inapp://addrBook: with the address book permission, hands the page the address book as JSON. */
class AddrBookPermissionCallback implements PermissionHelper.Callback {

    private final XDBorrowMoneyAction action;
    private final WebView view;

    AddrBookPermissionCallback(XDBorrowMoneyAction action, WebView view) {
        this.action = action;
        this.view = view;
    }

    @Override
    public void onResult(boolean granted) {
        XDBorrowMoneyAction.permissionGranted = granted;
        if (granted) {
            String json = new Gson().toJson(AddressBook.read(view.getContext()));
            view.loadUrl(String.format(action.ADDR_BOOK_JS_FORMAT, json));
        } else {
            DialogHelper.createPermissionDialog(action.activity, new OpenSettingsListener(action)).show();
        }
    }
}
