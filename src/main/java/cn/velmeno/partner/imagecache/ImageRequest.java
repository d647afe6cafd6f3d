/*
 * Handle returned by ImageLoader.load. On a cache hit it carries the bitmap and no callback. On a
 * miss it carries the callback, and BatchDeliveryTask fills in the bitmap.
 */
package cn.velmeno.partner.imagecache;

import android.graphics.Bitmap;

public class ImageRequest {
    @SuppressWarnings("unused")
    private final String url;

    Bitmap bitmap;

    final ImageCallback callback;

    final ImageLoader loader;

    public ImageRequest(ImageLoader imageLoader, Bitmap bitmap, String url, ImageCallback callback) {
        loader = imageLoader;
        this.bitmap = bitmap;
        this.url = url;
        this.callback = callback;
    }
}
