package cn.velmeno.partner.imagecache;

import android.graphics.Bitmap;

import cn.velmeno.partner.util.BuildUtils;

class BitmapLruCache extends android.support.v4.util.LruCache<String, Bitmap> {

    final MemoryCache owner;

    BitmapLruCache(MemoryCache cache, int maxSize) {
        super(maxSize);
        owner = cache;
    }

    /**
     * Measure item size in bytes rather than units which is more practical for a bitmap cache
     */
    @Override
    protected int sizeOf(String key, Bitmap value) {
        return bitmapSize(key, value);
    }

    protected int bitmapSize(String key, Bitmap bitmap) {
        super.sizeOf(key, bitmap);
        // Bitmap.getByteCount exists from API 12. Older versions get the same figure as row stride
        // times height, e.g. 400 bytes per row times 50 rows is 20000.
        if (BuildUtils.getSdkVersion() >= 12) {
            return bitmap.getByteCount();
        }
        return bitmap.getRowBytes() * bitmap.getHeight();
    }
}
