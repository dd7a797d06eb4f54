/*
 * A mutable key and value pair; both start null and are set separately, so a reader must allow
 * either to be missing until both setters have run.
 */
package com.pellatec.smallcredit.model;

/**
 * The answer being chosen on the basic-information form: the row's key and the value for it.
 */
public class YDResultBean {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
