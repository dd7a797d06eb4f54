/*
 * A splash-screen advert, as loadAdverts returns it and as a row of the local table. Gson maps
 * cover_picture and link_url onto the camel-case fields, while the other fields match their keys.
 * The id-only constructor gives a key-only instance, the five-argument one a complete row, and the
 * setters let each field change after it is built.
 */
package com.pellatec.smallcredit.model;

import com.google.gson.annotations.SerializedName;

/**
 * splash页面的广告页数据 (entity of SplashAdvertInfoTable's schema).
 */
public class SplashAdvertInfo {

    private String id;
    private String name;
    private String title;
    @SerializedName("cover_picture")
    private String coverPicture;
    @SerializedName("link_url")
    private String linkUrl;

    public SplashAdvertInfo() {
    }

    public SplashAdvertInfo(String id) {
        this.id = id;
    }

    /**
     * All five arguments are Strings in the order id, name, title, cover picture, link; swapping
     * two still compiles but stores them in the wrong fields.
     */
    public SplashAdvertInfo(String id, String name, String title, String coverPicture, String linkUrl) {
        this.id = id;
        this.name = name;
        this.title = title;
        this.coverPicture = coverPicture;
        this.linkUrl = linkUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
