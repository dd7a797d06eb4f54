/*
 * A startup picture keyed by id; the constructors give an empty bean, an id-only key or a full
 * row, and the setters let the table or the parser of loadStartPictures fill it.
 */
package com.pellatec.smallcredit.model;

/**
 * 引导页数据 (entity of HomeStartupPicTable's schema).
 */
public class HomeStartupPicBean {

    private String id;
    private String picture;

    public HomeStartupPicBean() {
    }

    public HomeStartupPicBean(String id) {
        this.id = id;
    }

    public HomeStartupPicBean(String id, String picture) {
        this.id = id;
        this.picture = picture;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
