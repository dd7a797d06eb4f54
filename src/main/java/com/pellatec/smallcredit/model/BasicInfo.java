package com.pellatec.smallcredit.model;

import java.util.ArrayList;

/**
 * One row of the basic-information form: its title, the key its answer is sent under (name), its
 * type and the options to choose from. confirmValue is what the row shows as answered.
 */
public class BasicInfo {

    private String title;
    private String name;
    private String type;
    private String confirmValue;
    private ArrayList<Optione> options;

    public BasicInfo() {
    }

    public BasicInfo(String title, String name, String type) {
        this.title = title;
        this.name = name;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public String getConfirmValue() {
        return confirmValue;
    }

    public void setConfirmValue(String confirmValue) {
        this.confirmValue = confirmValue;
    }

    public ArrayList<Optione> getOptions() {
        return options;
    }
}
