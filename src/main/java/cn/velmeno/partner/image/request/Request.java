/*
 * Base class of image-queue requests. Subclasses parse the body in parseNetworkResponse and pass
 * the value on in deliverResponse. A dispatcher calls deliver, which posts to the handler. On that
 * thread a success goes to deliverResponse and a failure goes to the listener's onError; either
 * way, the request is then passed to its queue's finish. setRequestQueue must therefore be called
 * before delivery. compareTo orders requests in a priority queue.
 */
package cn.velmeno.partner.image.request;

import android.os.Handler;

import com.android.volley.Cache;

import cn.velmeno.partner.core.task.AchievementCallback;
import cn.velmeno.partner.core.task.BackListener;
import cn.velmeno.partner.core.task.EmptyViewRetryListener;
import cn.velmeno.partner.core.task.MonitorCarriageArrivedExceptionListener;
import cn.velmeno.partner.core.task.PrevMonthListener;
import cn.velmeno.partner.image.RequestQueue;

import java.util.Collections;
import java.util.Map;

/**
 * A GET request on the image queue: priority, then arrival order, decide when it runs.
 */
public abstract class Request<T> implements Comparable<Request<?>> {
    private final String url;
    protected final EmptyViewRetryListener listener;
    /** The expired entry the cache held, if any. */
    protected Cache.Entry cacheEntry;
    private QueueConfig config;
    private RequestQueue queue;
    private int sequence;
    volatile NetworkDispatcher dispatcher;

    /** method 0 is GET, the only one used. */
    protected Request(int method, String url, EmptyViewRetryListener listener) {
        this.url = url;
        this.listener = listener;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The URL is the cache key, so two requests for the same URL share one cache entry.
     */
    public String getCacheKey() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    public AchievementCallback getPriority() {
        return AchievementCallback.NORMAL;
    }

    public boolean shouldCache() {
        return true;
    }

    public void setConfig(QueueConfig config) {
        this.config = config;
    }

    public void setRequestQueue(RequestQueue queue) {
        this.queue = queue;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    /** The dispatcher running this request, null while it waits. */
    public NetworkDispatcher getDispatcher() {
        return dispatcher;
    }

    public abstract BackListener<T> parseNetworkResponse(PrevMonthListener response);

    protected abstract void deliverResponse(Map<String, String> headers, T response);

    /** Hands the result or the error to the caller on the delivery thread, then ends the request. */
    void deliver(Handler delivery, final BackListener<T> result) {
        delivery.post(new Runnable() {
            @Override
            public void run() {
                MonitorCarriageArrivedExceptionListener e = result.error;
                if (e == null) {
                    deliverResponse(result.headers, result.result);
                } else if (listener != null) {
                    listener.onError(e.networkResponse == null ? -1 : e.networkResponse.statusCode, e.getMessage());
                }
                queue.finish(Request.this);
            }
        });
    }

    @Override
    public int compareTo(Request<?> other) {
        // Subtracting this request's ordinal from the other's puts the higher ordinal first:
        // NORMAL (1) against LOW (0) gives -1, so NORMAL sorts ahead.
        int byPriority = other.getPriority().ordinal() - getPriority().ordinal();
        // Equal priorities fall back to sequence, lower first. For example, sequences 3 and 7 give
        // -4, so the earlier request runs first.
        return byPriority != 0 ? byPriority : sequence - other.sequence;
    }
}
