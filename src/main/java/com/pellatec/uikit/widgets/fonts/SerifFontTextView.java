/*
 * A TextView that replaces the typeface with one loaded from an asset font file whenever the
 * two-argument setTypeface is called.
 */
package com.pellatec.uikit.widgets.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class SerifFontTextView extends TextView {

    public SerifFontTextView(Context context) {
        super(context);
    }

    public SerifFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SerifFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void setTypeface(Typeface tf, int style) {
        // The requested typeface and style are ignored, and the font is loaded from assets again
        // on every call.
        Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/seri_fonts.ttf");
        super.setTypeface(myTypeface);
    }
}
