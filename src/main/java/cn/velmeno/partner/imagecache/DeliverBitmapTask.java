/*
 * Runnable that BitmapLoader posts to the main looper to report a decoded bitmap, calling
 * onSuccess and then onFinish.
 */
package cn.velmeno.partner.imagecache;

import android.graphics.Bitmap;

class DeliverBitmapTask implements Runnable {
    final BitmapLoader loader;
    private final ImageCallback callback;
    private final Bitmap bitmap;

    DeliverBitmapTask(BitmapLoader bitmaploader, ImageCallback cb, Bitmap executebitmap) {
        loader = bitmaploader;
        callback = cb;
        bitmap = executebitmap;
    }

    public void run() {
        // The callback is non-null because deliverBitmap only posts when it is set.
        callback.onSuccess(bitmap);
        callback.onFinish();
    }
}
