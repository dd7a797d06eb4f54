/*
 * Stores one list entry of two int values, shuImg and caiImg, and five Strings: score, tigong,
 * grade, time and state. It can be built empty and filled through setters, leaving 0 in both ints
 * and null in each String until set, or built in one call with all seven values.
 */
package com.pellatec.smallcredit.vo;

public class SecondSelector {

    private int shuImg;
    private String score;
    private int caiImg;
    private String tigong;
    private String grade;
    private String time;
    private String state;

    /**
     * Arguments alternate int and String at first, so swapping the two ints or any two of the five
     * Strings still compiles.
     */
    public SecondSelector(int shuImg, String score, int caiImg, String tigong, String grade, String time, String state) {
        this.shuImg = shuImg;
        this.score = score;
        this.caiImg = caiImg;
        this.tigong = tigong;
        this.grade = grade;
        this.time = time;
        this.state = state;
    }

    public SecondSelector() {

    }

    public int getShuImg() {
        return shuImg;
    }

    public void setShuImg(int shuImg) {
        this.shuImg = shuImg;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getCaiImg() {
        return caiImg;
    }

    public void setCaiImg(int caiImg) {
        this.caiImg = caiImg;
    }

    public String getTigong() {
        return tigong;
    }

    public void setTigong(String tigong) {
        this.tigong = tigong;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

}
