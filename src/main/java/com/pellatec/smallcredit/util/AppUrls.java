package com.pellatec.smallcredit.util;

import unnamed.ServerConfig;

/**
 * Pages on the server the app opens in its web view.
 */
public class AppUrls {

    /** The app's user agreement. */
    public static final String XXY_PROTOCOL_URL = ServerConfig.WEB_HOST + "/pages/xxy_protocol";

    /** The payment partner's agreement. */
    public static final String SINA_PROTOCOL_URL = ServerConfig.WEB_HOST + "/pages/sina_protocol";

    /** What binding a bank card means. */
    public static final String shuomingUrl = ServerConfig.WEB_HOST + "/pages/bind_card_note";
}
