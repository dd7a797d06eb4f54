/*
 * Holds a text with its size and colour for the dashboard views. width and height are
 * package-private fields with no setters, and nothing in this class computes them, so getHeight()
 * returns whatever was stored there.
 */
package com.pellatec.smallcredit.widgets.view.dashboard;

/**
 * A text the dashboards draw: the text, its size and colour, and its measured width and height.
 */
class TextStyle {

    float width;
    float height;

    private String text;
    private float textSize;
    private int color;

    String getText() {
        return text;
    }

    void setText(String text) {
        this.text = text;
    }

    float getTextSize() {
        return textSize;
    }

    void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    int getColor() {
        return color;
    }

    void setColor(int color) {
        this.color = color;
    }

    float getHeight() {
        return height;
    }
}
