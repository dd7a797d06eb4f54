package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng share (the SDK cannot be had): the share platforms the app names.
 */
public enum SHARE_MEDIA {
    SINA, WEIXIN, WEIXIN_CIRCLE, QQ
}
