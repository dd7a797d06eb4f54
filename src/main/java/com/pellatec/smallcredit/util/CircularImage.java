/*
 * Subclasses XCRoundRectImageView without changes and only passes the constructors through, so
 * layouts that use either class name draw the same way.
 */
package com.pellatec.smallcredit.util;

import android.content.Context;
import android.util.AttributeSet;

import com.pellatec.smallcredit.widgets.view.circle.XCRoundRectImageView;

/**
 * The older screens' name of the profile's head picture (my_myinformation_img), which the current
 * profile screen takes as an XCRoundRectImageView: one view serves both.
 */
public class CircularImage extends XCRoundRectImageView {

    public CircularImage(Context context) {
        super(context);
    }

    /**
     * This is the constructor used when the view is inflated from XML with attributes.
     */
    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
