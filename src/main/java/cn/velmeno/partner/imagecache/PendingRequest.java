/*
 * Groups the ImageRequests that share one URL's network request until ImageLoader records the
 * outcome and BatchDeliveryTask delivers it.
 */
package cn.velmeno.partner.imagecache;

import android.graphics.Bitmap;

import cn.velmeno.partner.core.task.MonitorCarriageArrivedExceptionListener;
import cn.velmeno.partner.core.task.Request;

import java.util.LinkedList;

/**
 * Holds a single in-flight bitmap request plus all of the
 * {@link ImageRequest}s waiting for its result.
 */
class PendingRequest {
    /**
     * The creating request is always first; later misses are appended in call order.
     */
    final LinkedList<ImageRequest> requests;

    private final Request<?> request;

    /**
     * Stays null on success; BatchDeliveryTask treats a non-null value as failure.
     */
    private MonitorCarriageArrivedExceptionListener error;

    final ImageLoader loader;

    /**
     * Set by ImageLoader.onBitmapLoaded before the entry is queued for delivery.
     */
    Bitmap bitmap;

    public PendingRequest(ImageLoader imageLoader, Request request, ImageRequest imageRequest) {
        loader = imageLoader;
        requests = new LinkedList<ImageRequest>();
        this.request = request;
        requests.add(imageRequest);
    }

    public void setError(MonitorCarriageArrivedExceptionListener error) {
        this.error = error;
    }

    public MonitorCarriageArrivedExceptionListener getError() {
        return error;
    }

    public void addRequest(ImageRequest request) {
        requests.add(request);
    }
}
