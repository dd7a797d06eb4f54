package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for Umeng share (the SDK cannot be had): the picture of a share, given by its URL.
 */
public class UMImage {

    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return String.valueOf(url);
    }
}
