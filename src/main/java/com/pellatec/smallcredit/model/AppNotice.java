/*
 * Carries a notice's id, title and page url as loadAppNotice returns them; with getters only, the
 * fields are set by the response parsing.
 */
package com.pellatec.smallcredit.model;

/**
 * A notice of the app shown once above the home page; its page opens in the web view.
 */
public class AppNotice {

    private String id;
    private String title;
    private String url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
