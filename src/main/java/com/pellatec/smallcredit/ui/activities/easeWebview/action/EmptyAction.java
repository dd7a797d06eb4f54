/*
 * A do-nothing action that EaseWebViewActivity uses whenever the intent carries no action, so the
 * activity can call it without null checks. It claims no URL, ignores activity results and parcels
 * as nothing, so a restored copy is equivalent to a new one.
 */
package com.pellatec.smallcredit.ui.activities.easeWebview.action;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.webkit.WebView;

public class EmptyAction extends WebViewAction {

    public static final Parcelable.Creator<EmptyAction> CREATOR = new Parcelable
            .Creator<EmptyAction>() {
        @Override
        public EmptyAction createFromParcel(Parcel source) {
            return new EmptyAction(source);
        }

        @Override
        public EmptyAction[] newArray(int size) {
            return new EmptyAction[size];
        }
    };

    public EmptyAction() {
    }

    protected EmptyAction(Parcel in) {
    }

    @Override
    public boolean handleUrl(WebView view, String url) {
        return false;
    }

    @Override
    public boolean canHandle(String url) {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
