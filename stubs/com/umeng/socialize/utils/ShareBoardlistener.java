package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for Umeng share (the SDK cannot be had): told which platform the user chose on the share
 * board; it then does the share itself.
 */
public interface ShareBoardlistener {

    void onclick(SHARE_MEDIA platform);
}
