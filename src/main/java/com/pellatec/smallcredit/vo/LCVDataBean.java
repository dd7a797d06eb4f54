/*
 * Stores one chart's values and labels as two arrays.
 */
package com.pellatec.smallcredit.vo;

/** One line chart's points: the scores and the times they were assessed. */
public class LCVDataBean {

    private float[] datas;
    private String[] hours;

    public float[] getDatas() {
        return datas;
    }

    public void setDatas(float[] datas) {
        // The array is kept by reference, so later changes to the caller's array also show here.
        this.datas = datas;
    }

    public String[] getHours() {
        return hours;
    }

    public void setHours(String[] hours) {
        this.hours = hours;
    }
}
