/*
 * Pairs an agency name with the chart data for that agency's line.
 */
package com.pellatec.smallcredit.vo;

/** One row of "my credit": the agency's name and its chart points. */
public class CustomBean {

    private String name;
    private LCVDataBean lb;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the same LCVDataBean that was set, not a copy.
     */
    public LCVDataBean getLB() {
        return lb;
    }

    public void setLB(LCVDataBean lb) {
        this.lb = lb;
    }
}
