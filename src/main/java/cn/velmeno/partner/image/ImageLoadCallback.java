/*
 * Wraps the caller's ImageCallback for a single display request and applies each outcome to the
 * target view. On start it shows the placeholder if the URL is not yet in the memory cache, on
 * success it shows the bitmap, and on error it shows the error image. Before drawing a result it
 * compares the view's tag with its own URL. ImageLoader.displayImage tags the view with the latest
 * URL, so a view reused for another URL is not overwritten by an older request. Every event is
 * forwarded to the wrapped callback when one was supplied.
 */
package cn.velmeno.partner.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import cn.velmeno.partner.imagecache.ImageCallback;

/**
 * 图片加载回调
 */
class ImageLoadCallback extends ImageCallback {
    final ImageLoader imageLoader;
    private final String url;
    private final View view;
    private final Drawable placeholderDrawable;
    private final int placeholderResId;
    private final ImageCallback callback;
    private final Drawable errorDrawable;
    private final int errorResId;

    ImageLoadCallback(ImageLoader imageLoader, String url, View view, Drawable placeholderDrawable, int placeholderResId, ImageCallback callback, Drawable errorDrawable, int errorResId) {
        this.imageLoader = imageLoader;
        this.url = url;
        this.view = view;
        this.placeholderDrawable = placeholderDrawable;
        this.placeholderResId = placeholderResId;
        this.callback = callback;
        this.errorDrawable = errorDrawable;
        this.errorResId = errorResId;
    }

    @Override
    public void onStart() {
        super.onStart();

        // When the URL is already in the memory cache, the placeholder is skipped, so the view is
        // not briefly switched away before the cached image is drawn.
        if (ImageLoader.getCachedBitmap(url) == null) {
            ImageLoader.showDrawableOrFallback(view, placeholderDrawable, placeholderResId);
        }

        if (callback != null) {
            callback.onStart();
        }
    }

    @Override
    public void onSuccess(Bitmap bmp) {
        super.onSuccess(bmp);

        // A stale result is dropped entirely: nothing is drawn, the wrapped callback is not told
        // of the success, and the URL is not added to loadedUrls.
        if (url.equals(view.getTag())) {
            // A null bitmap falls back to errorDrawable, or to errorResId if that is positive.
            ImageLoader.showBitmapOrFallback(view, bmp, errorDrawable, errorResId);

            if (callback != null) {
                callback.onSuccess(bmp);
            }

            imageLoader.loadedUrls.add(url);
        }
    }

    @Override
    public void onError(Exception e) {
        super.onError(e);

        // The error image is applied only while the view's tag still equals url.
        if (url.equals(view.getTag())) {
            ImageLoader.showDrawable(view, errorDrawable, errorResId);
        }

        // Unlike onSuccess, the wrapped callback is told about an error even when the view's tag
        // has moved on to another URL.
        if (callback != null) {
            callback.onError(e);
        }
    }

    @Override
    public void onFinish() {
        if (callback != null) {
            callback.onFinish();
        }
    }

    @Override
    public void onPlaceholder() {
        super.onPlaceholder();

        if (callback != null) {
            callback.onPlaceholder();
        }
    }


}
