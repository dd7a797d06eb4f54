/*
 * Models a stored message whose read state can be changed.
 */
package com.pellatec.smallcredit.vo;

/** A stored message (FinalDb entity): title, optional link, and statue true while unread. */
public class MessageBean {

    private int id;
    private String title;
    private String link;
    private boolean statue;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public boolean isStatue() {
        return statue;
    }

    /**
     * Only statue has a setter, so marking a message as read means setting it to false.
     */
    public void setStatue(boolean statue) {
        this.statue = statue;
    }
}
