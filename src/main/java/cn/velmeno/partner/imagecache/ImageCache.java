/*
 * Key-to-bitmap store; LoaderConfig.cache holds the shared instance.
 */
package cn.velmeno.partner.imagecache;

import android.graphics.Bitmap;

public interface ImageCache {
    Bitmap get(String key);

    void put(String key, Bitmap bitmap);
}
