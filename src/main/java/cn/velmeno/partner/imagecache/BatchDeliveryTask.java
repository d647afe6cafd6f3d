/*
 * Runs on the main looper after ImageLoader's batch delay and hands each finished URL result to
 * every waiting ImageRequest callback, then empties ImageLoader.completedRequests and resets
 * clearTask so the next completion schedules a fresh run.
 */
package cn.velmeno.partner.imagecache;

import java.util.Iterator;

class BatchDeliveryTask implements Runnable {

    final ImageLoader loader;

    BatchDeliveryTask(ImageLoader imageLoader) {
        loader = imageLoader;
    }

    public void run() {
        Iterator<PendingRequest> iterator = loader.completedRequests.values().iterator();
        while (iterator.hasNext()) {
            PendingRequest pendingRequest = iterator.next();
            Iterator<ImageRequest> requests = pendingRequest.requests.iterator();
            while (requests.hasNext()) {
                ImageRequest imageRequest = requests.next();
                // Requests without a callback are skipped.
                if (null != imageRequest.callback) {
                    // A null error marks success, and the shared bitmap is also stored on each
                    // request before onSuccess.
                    if (pendingRequest.getError() == null) {
                        imageRequest.bitmap = pendingRequest.bitmap;
                        imageRequest.callback.onSuccess(imageRequest.bitmap);
                    } else {
                        imageRequest.callback.onError(pendingRequest.getError());
                    }
                    imageRequest.callback.onFinish();
                }
            }
        }
        loader.completedRequests.clear();
        // Clearing this lets ImageLoader.enqueueBatch post a new run for later results.
        loader.clearTask = null;
    }
}
