package com.sina.weibo.sdk.net;

import com.sina.weibo.sdk.exception.WeiboException;

/**
 * Stand-in for the Sina Weibo SDK (sign-in and open API, which cannot be had here): the answer of
 * an open-API request.
 */
public interface RequestListener {

    void onComplete(String response);

    void onWeiboException(WeiboException e);
}
