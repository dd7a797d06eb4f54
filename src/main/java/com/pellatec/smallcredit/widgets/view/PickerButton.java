package com.pellatec.smallcredit.widgets.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellatec.smallcredit.R;

public class PickerButton extends RelativeLayout {
    private Context context;
    private Resources resources;
    /**
     * 未选状态底图
     */
    private Drawable normalDrawable;
    /**
     * 选中状态底图
     */
    private Drawable selectedDrawable;
    /**
     * 背景图
     */
    private ImageView bgImage;
    /**
     * 选择符号
     */
    private ImageView selectedImage;
    /**
     * 标题
     */
    private TextView titleText;
    /**
     * 标题内容
     */
    private String title;
    private ImageView iconImage;

    /**
     * Calls super directly, so initResources and applyAttributes never run from this constructor.
     */
    public PickerButton(Context context) {
        super(context, null);
    }

    public PickerButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickerButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Must come before applyAttributes, which reads styled attributes through the stored
        // context.
        initResources(context);
        if (null != attrs) {
            applyAttributes(attrs);
        }
    }

    /**
     * Reads pickerNormal, pickerSelected and pickerTitle of R.styleable.PickerButton as the normal drawable,
     * the selected drawable and the title. They are shown once onFinishInflate has found the children: normalDrawable in
     * bgImage and selectedDrawable in selectedImage.
     */
    private void applyAttributes(AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PickerButton);
        title = a.getString(R.styleable.PickerButton_pickerTitle);
        normalDrawable = a.getDrawable(R.styleable.PickerButton_pickerNormal);
        selectedDrawable = a.getDrawable(R.styleable.PickerButton_pickerSelected);
    }

    private void initResources(Context context) {
        this.context = context;
        resources = this.context.getResources();
    }

    /**
     * Children are looked up only once inflation has finished. R.id.bg, R.id.selected and
     * R.id.bottom_title must exist among them, or the fields stay null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bgImage = (ImageView) findViewById(R.id.bg);
        selectedImage = (ImageView) findViewById(R.id.selected);
        titleText = (TextView) findViewById(R.id.bottom_title);
        bgImage.setImageDrawable(normalDrawable);
        selectedImage.setImageDrawable(selectedDrawable);
        titleText.setText(title);
    }

}
