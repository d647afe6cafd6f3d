/*
 * Runnable that BitmapLoader posts to the main looper to report a failure, calling onError and
 * then onFinish.
 */
package cn.velmeno.partner.imagecache;

class DeliverErrorTask implements Runnable {
    final BitmapLoader loader;
    private final ImageCallback callback;
    private final Exception error;

    DeliverErrorTask(BitmapLoader bitmaploader, ImageCallback imgcallback, Exception e) {
        loader = bitmaploader;
        callback = imgcallback;
        this.error = e;
    }

    public void run() {
        callback.onError(error);
        callback.onFinish();
    }
}
