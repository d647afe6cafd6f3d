/*
 * Runs a thread that takes requests from the cache queue. A fresh cache hit is answered at once as
 * a status-200 response run through the request's own parser. A miss or an expired entry goes on
 * to the network queue. The cache is initialized on this thread before the first take. quit sets a
 * flag and interrupts, and only an interrupt with the flag set ends the loop; any other interrupt
 * is ignored.
 */
package cn.velmeno.partner.image.request;

import com.android.volley.Cache;

import cn.velmeno.partner.core.task.PrevMonthListener;

import java.util.concurrent.BlockingQueue;

/**
 * Answers requests from the response cache; a miss or an expired entry goes on to the network.
 */
public class CacheDispatcher extends Thread {
    private final BlockingQueue<Request<?>> cacheQueue;
    private final BlockingQueue<Request<?>> networkQueue;
    private final QueueConfig config;
    private volatile boolean quit;

    public CacheDispatcher(BlockingQueue<Request<?>> cacheQueue, BlockingQueue<Request<?>> networkQueue, QueueConfig config) {
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
        this.config = config;
    }

    public void quit() {
        quit = true;
        interrupt();
    }

    @Override
    public void run() {
        config.cache.initialize();
        while (true) {
            try {
                Request<?> request = cacheQueue.take();
                Cache.Entry entry = config.cache.get(request.getCacheKey());
                if (entry == null || entry.isExpired()) {
                    // The expired entry travels with the request to the network stage; for a miss
                    // it is null.
                    request.cacheEntry = entry;
                    networkQueue.put(request);
                } else {
                    answer(request, entry);
                }
            } catch (InterruptedException e) {
                if (quit) {
                    return;
                }
            }
        }
    }

    private <T> void answer(Request<T> request, Cache.Entry entry) {
        request.deliver(config.delivery, request.parseNetworkResponse(new PrevMonthListener(200, entry.data, entry.responseHeaders)));
    }
}
