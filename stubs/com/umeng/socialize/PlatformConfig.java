package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Umeng share (the SDK cannot be had): the platforms' keys, the members the app
 * reads. A platform nobody configured reads null.
 */
public class PlatformConfig {

    public static final Map<SHARE_MEDIA, Platform> configs = new HashMap<>();

    public interface Platform {
    }

    public static class SinaWeibo implements Platform {
        public String appKey;
    }

    public static Platform getPlatform(SHARE_MEDIA platform) {
        return configs.get(platform);
    }
}
