/*
 * Base for native features that a web page can trigger through links. Subclasses are Parcelable so
 * they can travel in intent extras under ACTION_EXTRA. attach must run before handleUrl or
 * onActivityResult, since activity and callback are null until then. canHandle tests a link, and
 * handleUrl acts on it and reports whether it was consumed.
 */
package com.pellatec.smallcredit.ui.activities.easeWebview.action;

import android.content.Intent;
import android.os.Parcelable;
import android.webkit.WebView;

import com.pellatec.smallcredit.ui.activities.BaseFragmentActivity;
import com.pellatec.smallcredit.ui.activities.easeWebview.PersonalPresenter;

public abstract class WebViewAction implements Parcelable {

    public static final String ACTION_EXTRA = "Action";

    protected BaseFragmentActivity activity;

    private PersonalPresenter callback;

    public void attach(BaseFragmentActivity activity, PersonalPresenter callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public PersonalPresenter getCallback() {
        return callback;
    }

    public abstract boolean handleUrl(WebView view, String url);

    public abstract boolean canHandle(String url);

    public static void checkCameraUrl(String url) {
        if (url != null && url.startsWith(CameraAction.CAMERA_URL)) {
        }
    }

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
