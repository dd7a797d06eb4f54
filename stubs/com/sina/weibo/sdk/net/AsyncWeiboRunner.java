package com.sina.weibo.sdk.net;

import android.content.Context;

import com.sina.weibo.sdk.exception.WeiboException;

/**
 * Stand-in for the Sina Weibo SDK (sign-in and open API, which cannot be had here): Weibo's
 * servers are not reached, so every request reports that to its listener.
 */
public class AsyncWeiboRunner {

    public AsyncWeiboRunner(Context context) {
    }

    public void requestAsync(String url, WeiboParameters params, String method, RequestListener listener) {
        listener.onWeiboException(new WeiboException("Weibo is not reachable: " + method + " " + url));
    }
}
