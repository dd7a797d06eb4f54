/*
 * A GuideView whose hint is the guide_private_custom string, made only through the Builder. The
 * Builder takes a target, a shade colour and an optional tap callback. When a callback is set, a
 * tap goes only to the callback: the guide is neither hidden nor followed by a next guide, so the
 * callback has to close it if that is wanted.
 */
package com.pellatec.smallcredit.widgets;

import android.content.Context;
import android.view.View;

import com.pellatec.smallcredit.R;

/**
 * The guide to 私人定制; the hint sits below the target, from its left edge, in a frame.
 */
public class PrivateCusGuideView extends GuideView {

    public enum Direction {
        LEFT_BOTTOM
    }

    public enum MyShape {
        RECTANGULAR
    }

    /** Told when the guide is tapped. */
    public interface OnClickCallback {
        void onClickedGuideView();
    }

    private OnClickCallback callback;

    /**
     * Private, so instances come only from Builder.build().
     */
    private PrivateCusGuideView(Context context, View target) {
        super(context, target, context.getString(R.string.guide_private_custom));
    }

    @Override
    public void onClick(View view) {
        if (callback != null) {
            callback.onClickedGuideView();
        } else {
            super.onClick(view);
        }
    }

    public static class Builder {

        private final Context context;
        private View target;
        private int bgColor;
        private OnClickCallback callback;

        private Builder(Context context) {
            this.context = context;
        }

        public static Builder newInstance(Context context) {
            return new Builder(context);
        }

        public Builder setTargetView(View target) {
            this.target = target;
            return this;
        }

        public Builder setDirection(Direction direction) {
            return this;
        }

        public Builder setShape(MyShape shape) {
            return this;
        }

        public Builder setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Builder setListener(OnClickCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * build() always calls setBgColor(), so if the builder's setBgColor() was never called,
         * the shade colour becomes 0 and GuideView's own default is not used.
         */
        public PrivateCusGuideView build() {
            PrivateCusGuideView view = new PrivateCusGuideView(context, target);
            view.setBgColor(bgColor);
            view.callback = callback;
            return view;
        }
    }
}
