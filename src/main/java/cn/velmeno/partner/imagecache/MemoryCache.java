/*
 * Bounded bitmap cache sized to one eighth of the maximum heap, in bytes as measured by
 * BitmapLruCache.
 */
package cn.velmeno.partner.imagecache;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;

public final class MemoryCache implements ImageCache {

    private android.support.v4.util.LruCache<String, Bitmap> lruCache;

    private int maxSize = 0;

    @SuppressLint("NewApi")
    private void initCache(int maxSize) {
        this.maxSize = maxSize;
        lruCache = new BitmapLruCache(this, maxSize);
    }

    public MemoryCache() {
        // Example: a 268435456-byte heap limit gives a 33554432-byte cache.
        initCache((int) Runtime.getRuntime().maxMemory() / 8);
    }

    @Override
    public Bitmap get(String key) {
        return lruCache.get(key);
    }

    @Override
    public void put(String key, Bitmap bitmap) {
        // An existing entry is kept and the new bitmap is dropped, so the first bitmap stored for
        // a key stays.
        if (get(key) == null) {
            lruCache.put(key, bitmap);
        }
    }

}
