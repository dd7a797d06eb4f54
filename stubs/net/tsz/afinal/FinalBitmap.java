package net.tsz.afinal;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Stand-in for afinal's FinalBitmap (the afinal library cannot be had): shows a picture from a
 * URL in an image view, handed on to Glide (which loads, caches and decodes it).
 */
public class FinalBitmap {

    private final Context context;

    private FinalBitmap(Context context) {
        this.context = context;
    }

    public static FinalBitmap create(Context context) {
        return new FinalBitmap(context);
    }

    public void display(View imageView, String uri) {
        Glide.with(context).load(uri).into((ImageView) imageView);
    }
}
