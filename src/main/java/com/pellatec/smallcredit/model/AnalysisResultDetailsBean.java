/*
 * Holds one analysis finding as three strings with getters only; its values are set by field name
 * when loadResultDetails' answer is parsed.
 */
package com.pellatec.smallcredit.model;

/**
 * One finding of the 小信用 analysis: its title, what it says, and the name of its icon (a drawable
 * of the app).
 */
public class AnalysisResultDetailsBean {

    private String title;
    private String detail;
    private String icon;

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getIcon() {
        return icon;
    }
}
