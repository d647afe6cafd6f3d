/*
 * Holds queue settings. The two static values are shared by every queue, while each instance
 * brings its own main-thread delivery handler, disk cache and list of registered queues.
 */
package cn.velmeno.partner.image.request;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.Cache;
import com.android.volley.toolbox.DiskBasedCache;

import cn.velmeno.partner.image.RequestQueue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Settings of an image queue: its threads, retries, response cache and the thread results reach.
 */
public class QueueConfig {
    public static int networkPoolSize = 4;
    /** Further tries after a failed connection. */
    public static int retryLimit = 1;
    /**
     * Results are posted to the main looper, so listeners run on the UI thread.
     */
    public final Handler delivery = new Handler(Looper.getMainLooper());
    /** java.io.tmpdir is the app's cache folder on Android. */
    public final Cache cache = new DiskBasedCache(new File(System.getProperty("java.io.tmpdir"), "images"));
    public final QueueListener queueListener = new QueueListener();

    /** The queues that use this config. */
    public static class QueueListener {
        final List<RequestQueue> queues = new ArrayList<RequestQueue>();

        /**
         * Synchronized, so queues on different threads can register without racing.
         */
        public synchronized void register(RequestQueue queue) {
            queues.add(queue);
        }
    }
}
