/*
 * Eagerly created singleton that puts a remote picture into an ImageView through Glide, with a
 * fixed head picture as placeholder and as error image.
 */
package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pellatec.smallcredit.R;

/**
 * Loads pictures from the server into image views (Glide).
 */
public class ImageLoadHelper {

    private static final ImageLoadHelper INSTANCE = new ImageLoadHelper();

    public static ImageLoadHelper getInstance() {
        return INSTANCE;
    }

    /** Shows the picture at url in view, the default head picture until it arrives or when it fails. */
    public void display(String url, ImageView view) {
        // The application context ties the load to the app rather than to the view's screen.
        // asBitmap decodes a still image, and DiskCacheStrategy.NONE writes nothing to Glide's
        // disk cache, so a new load fetches the picture again unless the memory cache holds it.
        Glide.with(view.getContext().getApplicationContext()).load(url).asBitmap()
                .placeholder(R.drawable.my_touxiang).error(R.drawable.my_touxiang)
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(view);
    }
}
