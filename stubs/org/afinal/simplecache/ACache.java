package org.afinal.simplecache;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for ASimpleCache's ACache (the library cannot be had): one file per key in the app's
 * cache folder "ACache"; the app only removes them.
 */
public class ACache {

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    /**
     * Builds a new ACache on every call, unlike ASimpleCache, which keeps one instance per cache
     * folder.
     */
    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    public boolean remove(String key) {
        return file(key).delete();
    }

    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }
}
