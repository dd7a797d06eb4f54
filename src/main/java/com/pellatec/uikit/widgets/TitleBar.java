/*
 * Builds a title bar by inflating a layout holding a title, subtitle, left and right icons, a
 * divider and a progress bar into this LinearLayout, then styling those views from XML attributes
 * with resource values as defaults. Every constructor runs init, which finds the child views and
 * loads the default colors and title size. Only when attributes are given does applyAttributes
 * push text, icons, sizes and colors onto the views. Afterwards callers change the bar through
 * setters, most of which return the bar for chaining, and can show the progress bar or fade it
 * out.
 */
package com.pellatec.uikit.widgets;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pellatec.uikit.widgets.smoothprogressbar.SmoothProgressBar;

import com.pellatec.smallcredit.R;

public class TitleBar extends LinearLayout {
    private TextView titleText;
    private TextView subtitleText;
    private ImageView leftIcon;
    private ImageView rightIcon;

    private int backgroundColor;
    private int titleTextColor;
    SmoothProgressBar progressBar;
    private float textSize;
    private ObjectAnimator fadeAnimator;
    private View divider;

    public TitleBar(Context context) {
        super(context);
        init(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The lookups below must follow the inflate call, because the inflated views are attached to
     * this bar and are found by id among its children.
     */
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.title_bar, this);

        titleText = (TextView) this.findViewById(R.id.title_bar_title);
        leftIcon = (ImageView) this.findViewById(R.id.title_bar_left_icon);
        subtitleText = (TextView) this.findViewById(R.id.title_bar_subtitle);
        divider = this.findViewById(R.id.title_bar_divider);
        rightIcon = (ImageView) this.findViewById(R.id.title_bar_right_icon);
        progressBar = (SmoothProgressBar) this.findViewById(R.id.title_bar_progress);

        // default colors and title text size come from the resources
        backgroundColor = context.getResources().getColor(R.color.title_bar_background);
        titleTextColor = context.getResources().getColor(R.color.title_bar_title_text);
        textSize = context.getResources().getDimensionPixelSize(R.dimen.title_bar_title_text_size);

        // When the bar is built from code without attributes, these defaults stay in the fields
        // and are not applied to any view, so the inflated layout's own styling remains.
        if (attrs != null)
            applyAttributes(context, attrs);
    }

    /**
     * Reads every attribute first, recycles the array, and only then sets the views. Each value
     * falls back to what init loaded, or for the subtitle to what the inflated subtitle view
     * already shows.
     */
    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.TitleBar);
        String titleText = a.getString(R.styleable.TitleBar_titleText);
        a.getString(R.styleable.TitleBar_subtitleText);
        Drawable rightButtonDrawable = a.getDrawable(R.styleable.TitleBar_rightIcon);


        // Read as a raw float with the resource pixel size as fallback; either way it is applied
        // in pixels, so a given value of 18 means 18 px.
        textSize = a.getFloat(R.styleable.TitleBar_titleTextSize, textSize);
        titleTextColor = a
                .getColor(R.styleable.TitleBar_titleTextColor, titleTextColor);
        backgroundColor = a
                .getColor(R.styleable.TitleBar_backgroundColor, backgroundColor);

        Drawable backIcon = a.getDrawable(R.styleable.TitleBar_leftIcon);
        String subtitle = a
                .getString(R.styleable.TitleBar_subtitleText);
        int titleBarSubtitleColor = a.getColor(
                R.styleable.TitleBar_subtitleTextColor,
                subtitleText.getCurrentTextColor());
        float titleBarSubTitleSize = a.getDimension(
                R.styleable.TitleBar_subtitleTextSize,
                subtitleText.getTextSize());

        // After recycling, no attribute may be read from this array, which is why every value was
        // read into a local first.
        a.recycle();

        subtitleText.setTextColor(titleBarSubtitleColor);
        // A missing subtitle attribute yields null, which leaves the subtitle view empty.
        subtitleText.setText(subtitle);
        subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                titleBarSubTitleSize);

        this.titleText.setText(titleText);
        this.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        this.titleText.setTextColor(titleTextColor);
        leftIcon.setImageDrawable(backIcon);
        rightIcon.setImageDrawable(rightButtonDrawable);

        this.setBackgroundColor(backgroundColor);
    }

    /**
     * Sets the left icon's listener and visibility together; passing View.GONE hides the icon
     * while still keeping the listener attached.
     */
    public void setLeftButton(Context context, OnClickListener listener, int visibility) {
        leftIcon.setOnClickListener(listener);
        // No image is set, and context is not used.
        leftIcon.setVisibility(visibility);
    }

    public TitleBar setLeftClickListener(OnClickListener listener) {
        leftIcon.setOnClickListener(listener);
        return this;
    }

    /**
     * Does nothing when the inflated layout provided no progress view.
     */
    public void showProgress() {
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Fades the progress bar from fully opaque to transparent over 200 ms. A listener built with
     * this bar receives the animation's events, and each call replaces the stored animator with a
     * new one.
     */
    public void hideProgress() {
        if (progressBar != null) {
            PropertyValuesHolder propertyValuesHolder = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
            fadeAnimator = ObjectAnimator.ofPropertyValuesHolder(progressBar, propertyValuesHolder);
            fadeAnimator.setDuration(200);
            fadeAnimator.addListener(new PalmAnimatorListener(this));
            fadeAnimator.start();
        }
    }

    public TitleBar setRightClickListener(OnClickListener listener) {
        this.rightIcon.setOnClickListener(listener);
        return this;
    }


    public TitleBar showLeftIcon() {
        this.leftIcon.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Unlike showProgress, this returns the bar for chaining and does not check for a missing
     * progress view.
     */
    public TitleBar showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
        return this;
    }


    public TitleBar setLeftIcon(Drawable iconDraw) {
        this.leftIcon.setImageDrawable(iconDraw);
        return this;
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

    public TitleBar setLeftIconClickListener(OnClickListener c) {
        leftIcon.setOnClickListener(c);
        return this;
    }


    public ImageView getLeftIcon() {
        return leftIcon;
    }

    /**
     * setTitle and setTitleText have the same effect; both change only the text, leaving the size
     * and color set by applyAttributes in place.
     */
    public TitleBar setTitle(String title) {
        titleText.setText(title);
        return this;
    }

    public TitleBar setTitleText(String title) {
        titleText.setText(title);
        return this;
    }

    /**
     * Returns the subtitle view rather than the bar, so the caller can keep styling it after
     * setting its text.
     */
    public TextView setSubtitle(String title) {
        subtitleText.setText(title);
        return this.subtitleText;
    }

    public TextView getSubtitleView() {
        return subtitleText;
    }
}
