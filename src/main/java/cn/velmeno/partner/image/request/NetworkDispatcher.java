/*
 * Runs a thread that takes requests from a queue, fetches each with HttpURLConnection, parses the
 * reply and posts the result to the delivery handler. Only a 2xx reply is parsed. Other statuses
 * and any exception become an error result, so every request taken is delivered with either a
 * result or an error. A successful parse is stored under the request's cache key when the request
 * allows caching and the parse yields an entry. An interrupt ends the loop only after quit has set
 * the flag.
 */
package cn.velmeno.partner.image.request;

import android.os.Handler;

import com.android.volley.Cache;

import cn.velmeno.partner.core.task.BackListener;
import cn.velmeno.partner.core.task.MonitorCarriageArrivedExceptionListener;
import cn.velmeno.partner.core.task.PrevMonthListener;
import cn.velmeno.partner.util.FileUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;

/**
 * Fetches requests over HTTP, parses and caches the answer and hands it to the delivery thread.
 */
public class NetworkDispatcher extends Thread {
    private final BlockingQueue<Request<?>> queue;
    private final Handler delivery;
    private final int retryLimit;
    private final Cache cache;
    private volatile boolean quit;

    public NetworkDispatcher(BlockingQueue<Request<?>> queue, Handler delivery, int retryLimit, Cache cache) {
        this.queue = queue;
        this.delivery = delivery;
        this.retryLimit = retryLimit;
        this.cache = cache;
    }

    public void quit() {
        quit = true;
        interrupt();
    }

    @Override
    public void run() {
        while (true) {
            Request<?> request;
            try {
                request = queue.take();
            } catch (InterruptedException e) {
                if (quit) {
                    return;
                }
                continue;
            }
            // dispatcher is set only while perform runs, so getDispatcher shows which thread is
            // working on the request.
            request.dispatcher = this;
            perform(request);
            request.dispatcher = null;
        }
    }

    private <T> void perform(Request<T> request) {
        BackListener<T> result;
        try {
            PrevMonthListener response = fetch(request);
            // Integer division keeps the hundreds digit. For example, 204/100 is 2, while 304/100
            // is 3 and 404/100 is 4, so both of those are errors.
            if (response.statusCode / 100 != 2) {
                result = BackListener.error(new MonitorCarriageArrivedExceptionListener(response));
            } else {
                result = request.parseNetworkResponse(response);
                if (result.isSuccess() && request.shouldCache() && result.cacheEntry != null) {
                    cache.put(request.getCacheKey(), result.cacheEntry);
                }
            }
        } catch (Exception e) {
            // Catches failures of both fetching and parsing.
            result = BackListener.error(new MonitorCarriageArrivedExceptionListener(e));
        }
        request.deliver(delivery, result);
    }

    /** A failed connection is tried again up to retryLimit times. */
    private PrevMonthListener fetch(Request<?> request) throws IOException {
        // tries counts failures. With retryLimit 1, a failed try is repeated once and the second
        // failure is thrown, so a request is tried retryLimit + 1 times at most.
        for (int tries = 0; ; tries++) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
                for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                    if (header.getValue() != null) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
                int code = connection.getResponseCode();
                Map<String, String> headers = new HashMap<String, String>();
                for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                    // The status line appears under a null key and is left out. For a repeated
                    // header, only the first value is kept.
                    if (header.getKey() != null) {
                        headers.put(header.getKey(), header.getValue().get(0));
                    }
                }
                // Responses of 400 and above carry their body on the error stream, and
                // getInputStream throws for them.
                byte[] data = FileUtils.readStream(code < 400 ? connection.getInputStream() : connection.getErrorStream());
                connection.disconnect();
                return new PrevMonthListener(code, data, headers);
            } catch (IOException e) {
                if (tries >= retryLimit) {
                    throw e;
                }
            }
        }
    }
}
