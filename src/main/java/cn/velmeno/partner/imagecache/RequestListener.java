/*
 * Adapts a network request's outcome for one URL into ImageLoader.onBitmapLoaded or
 * onRequestError, carrying the URL it was created with.
 */
package cn.velmeno.partner.imagecache;

import android.graphics.Bitmap;

import cn.velmeno.partner.core.task.EmptyViewRetryListener;
import cn.velmeno.partner.core.task.MonitorCarriageArrivedExceptionListener;

class RequestListener extends EmptyViewRetryListener {
    final ImageLoader loader;
    private final String url;

    RequestListener(ImageLoader imageLoader, String url) {
        loader = imageLoader;
        this.url = url;
    }

    @Override
    public void onSuccess(Bitmap reponse) {
        super.onSuccess(reponse);
        loader.onBitmapLoaded(url, reponse);
    }

    @Override
    public void onError(int code, String message) {
        super.onError(code, message);
        // Only the message is kept in the wrapped error; the code is not passed on.
        loader.onRequestError(url, new MonitorCarriageArrivedExceptionListener(message));
    }

}
