/*
 * A Glide target bound to the advert ImageView. Once Glide has the picture, it draws it and only
 * then reveals the activity's skip button, so the button does not appear over an empty advert.
 */
package com.pellatec.smallcredit.ui.activities.splash;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

/**
 * Shows the advert picture once it has loaded, and the skip button with it.
 */
public class SplashAdvertLoadListener extends GlideDrawableImageViewTarget {

    private final SplashActivity activity;

    public SplashAdvertLoadListener(SplashActivity activity, ImageView imageView) {
        super(imageView);
        this.activity = activity;
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
        // The super call puts the drawable into the ImageView and runs any animation. It stays
        // first so the picture is in place when the button appears.
        super.onResourceReady(resource, animation);
        activity.skipAdvertButton.setVisibility(android.view.View.VISIBLE);
    }
}
