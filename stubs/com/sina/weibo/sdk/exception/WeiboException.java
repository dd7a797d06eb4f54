package com.sina.weibo.sdk.exception;

/**
 * Stand-in for the Sina Weibo SDK (sign-in and open API, which cannot be had here): the error a
 * Weibo request reports.
 */
public class WeiboException extends RuntimeException {

    public WeiboException(String message) {
        super(message);
    }
}
