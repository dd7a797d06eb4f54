package com.sina.weibo.sdk.net;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Sina Weibo SDK (sign-in and open API, which cannot be had here): the
 * parameters of a request to the open API, for one app key.
 */
public class WeiboParameters {

    private final String appKey;
    private final Map<String, String> values = new LinkedHashMap<>();

    public WeiboParameters(String appKey) {
        this.appKey = appKey;
    }

    public void put(String key, String value) {
        values.put(key, value);
    }
}
