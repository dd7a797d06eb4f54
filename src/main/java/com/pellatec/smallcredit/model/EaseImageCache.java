package com.pellatec.smallcredit.model;

import android.graphics.Bitmap;

import android.util.LruCache;

public class EaseImageCache {
    private static EaseImageCache imageCache = null;
    private LruCache<String, Bitmap> cache = null;

	/**
	 * 缓存占用最大内存的1/8
	*/
    private EaseImageCache(){
        // The budget is counted in bytes. For example, a 256 MB maximum heap allows 32 MB of
        // bitmaps.
        cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8L)){

            @Override
            protected int sizeOf(String key, Bitmap value) {
                // The cache size will be measured in bytes
                return value.getRowBytes() * value.getHeight();
            }
        };
    }

    /**
     * get the single EaseImageCache instance
     */
    public static synchronized EaseImageCache getInstance(){
        // getInstance is synchronized, so concurrent first calls create only one instance.
        if(imageCache == null){
            imageCache = new EaseImageCache();
        }
        
        return imageCache;
    }
    
    /**
     * put the bitmap into the cache
     */
    public Bitmap put(String key, Bitmap bitmap){
        return cache.put(key, bitmap);
    }
    
    /**
     * get the cached bitmap
     */
    public Bitmap get(String key){
        return cache.get(key);
    }
    

}
