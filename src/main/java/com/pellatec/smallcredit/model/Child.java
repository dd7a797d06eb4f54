/*
 * An immutable title and type pair that Optione writes into a Parcel as two strings, title first,
 * and rebuilds in that order.
 */
package com.pellatec.smallcredit.model;

/**
 * The row an option brings into the form when chosen (e.g. the monthly mortgage under "house_loan").
 */
public class Child {

    private String title;
    private String type;

    public Child(String title, String type) {
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
