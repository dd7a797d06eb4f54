/*
 * A GridView that always measures with a large AT_MOST height, so it takes the full height of all
 * its rows rather than the height its parent offers.
 */
package com.pellatec.uikit.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class CustomGridView extends GridView {
    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomGridView(Context context) {
        super(context);
    }

    public CustomGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Let the grid take as much height as its content needs
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2
                , MeasureSpec.AT_MOST);
        // Only the height spec is replaced; shifting by 2 keeps the size within the bits a
        // MeasureSpec leaves after its two mode bits.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
