/*
 * Coalesces bitmap loads by URL on the main thread. A memory-cache hit answers the callback at
 * once. On a miss, the first caller for a URL queues one network request, and later callers join
 * its PendingRequest. RequestListener reports back through onBitmapLoaded or onRequestError, which
 * move the entry from pendingRequests to completedRequests. A single delayed BatchDeliveryTask
 * then delivers everything collected during the delay. load throws IllegalStateException when
 * called off the main thread.
 */
package cn.velmeno.partner.imagecache;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import cn.velmeno.partner.image.RequestQueue;
import cn.velmeno.partner.core.task.MonitorCarriageArrivedExceptionListener;
import cn.velmeno.partner.core.task.Request;

import java.util.HashMap;

public class ImageLoader {

    private final ImageCache memoryCache;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Maps each URL to its in-flight request; an entry lives from the first cache miss until a
     * result or error arrives.
     */
    private final HashMap<String, PendingRequest> pendingRequests = new HashMap<String, PendingRequest>();

    /**
     * Holds results waiting for the next BatchDeliveryTask, which reads and clears them.
     */
    final HashMap<String, PendingRequest> completedRequests = new HashMap<String, PendingRequest>();

    private RequestQueue requestQueue;

    private final long batchDelay;

    /**
     * Non-null while a delivery run is posted, so completions within batchDelay share one run.
     */
    Runnable clearTask;

    public ImageLoader(RequestQueue queue, LoaderConfig options) {
        requestQueue = queue;
        // Reads the static shared cache, so LoaderConfig.cache must be assigned before a loader is
        // built.
        memoryCache = LoaderConfig.cache;
        batchDelay = options.batchDelay;
    }

    public ImageRequest load(String url, int reqWidth, int reqHeight, ImageCallback callback) {
        checkMainThread();
        ImageRequest request = null;

        // On a hit the order is onStart, onSuccess, onFinish, all before load returns; on a miss
        // it is onStart, onPlaceholder, and the rest later from BatchDeliveryTask.
        callback.onStart();
        Bitmap bitmap = memoryCache.get(url);
        if (bitmap != null) {
            request = new ImageRequest(this, bitmap, url, null);
            callback.onSuccess(bitmap);
            callback.onFinish();
        } else {
            callback.onPlaceholder();
            request = new ImageRequest(this, null, url, callback);
            PendingRequest pendingRequest = pendingRequests.get(url);
            // A second miss for the same URL joins the existing request, so its reqWidth and
            // reqHeight are not used; the first caller's size decides the decode.
            if (pendingRequest != null) {
                pendingRequest.addRequest(request);
            } else {
                Request<Bitmap> bitmapRequest = createRequest(url, reqWidth, reqHeight);
                bitmapRequest.setConfig(requestQueue.getConfig());
                requestQueue.add(bitmapRequest);
                pendingRequest = new PendingRequest(this, bitmapRequest, request);
                pendingRequests.put(url, pendingRequest);
            }
        }

        return request;
    }

    protected Request<Bitmap> createRequest(String url, int reqWidth, int reqHeight) {
        return new BitmapRequest(url, reqWidth, reqHeight, new RequestListener(this, url));
    }

    protected void onBitmapLoaded(String url, Bitmap bitmap) {
        // The cache is filled before the entry is removed, so a later load for this URL finds the
        // bitmap in memory rather than starting a new request.
        memoryCache.put(url, bitmap);
        PendingRequest pendingRequest = pendingRequests.remove(url);
        if (pendingRequest != null) {
            pendingRequest.bitmap = bitmap;
            enqueueBatch(url, pendingRequest);
        }
    }

    protected void onRequestError(String url, MonitorCarriageArrivedExceptionListener error) {
        // Nothing is cached on failure, so the next load for this URL sends a fresh request.
        PendingRequest pendingRequest = pendingRequests.remove(url);
        if (pendingRequest != null) {
            pendingRequest.setError(error);
            enqueueBatch(url, pendingRequest);
        }
    }

    private void enqueueBatch(String url, PendingRequest pendingRequest) {
        completedRequests.put(url, pendingRequest);
        // Example: with batchDelay 100, results arriving at 0 ms and 40 ms both land in
        // completedRequests and are delivered by the single run posted at 0 ms.
        if (clearTask == null) {
            clearTask = new BatchDeliveryTask(this);
            mainHandler.postDelayed(clearTask, batchDelay);
        }
    }

    private void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("ImageLoader must be invoked from the main thread.");
        }
    }
}
