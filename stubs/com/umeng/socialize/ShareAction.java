package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Umeng share (the SDK cannot be had): the members the app calls. open() shows the
 * share board, a plain list of the platforms; the platform chosen goes to the board listener, or,
 * without one, is shared to. With no platform clients here, a share is recorded and logged, and
 * its platform reports success to the share listeners. RECORD keeps what was opened and shared.
 */
public class ShareAction {

    private static final String TAG = "ShareAction";

    /** "open [platforms]" and "share PLATFORM title|text|url|image" lines, oldest first. */
    public static final List<String> RECORD = Collections.synchronizedList(new ArrayList<String>());

    private final Activity activity;
    private SHARE_MEDIA[] displayList;
    private UMImage media;
    private UMShareListener[] listeners;
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private String title;
    private String text;
    private String targetUrl;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction setContentList(ShareContent... contents) {
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public ShareAction setListenerList(UMShareListener... listeners) {
        this.listeners = listeners;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        return setListenerList(listener);
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    /** Shows the share board. */
    public void open() {
        final SHARE_MEDIA[] shown = displayList == null ? SHARE_MEDIA.values() : displayList;
        record("open " + Arrays.toString(shown));
        String[] names = new String[shown.length];
        for (int i = 0; i < shown.length; i++) {
            names[i] = shown[i].name();
        }
        new AlertDialog.Builder(activity).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (boardListener != null) {
                    boardListener.onclick(shown[which]);
                } else {
                    setPlatform(shown[which]).share();
                }
            }
        }).show();
    }

    /** Shares to the platform set. */
    public void share() {
        record("share " + platform + " " + title + "|" + text + "|" + targetUrl + "|" + media);
        if (listeners == null) {
            return;
        }
        for (UMShareListener listener : listeners) {
            if (listener == null) {
                continue;
            }
            if (platform == null) {
                listener.onError(null, new IllegalStateException("no platform"));
            } else {
                listener.onResult(platform);
            }
        }
    }

    private static void record(String line) {
        RECORD.add(line);
        Log.i(TAG, line);
    }
}
