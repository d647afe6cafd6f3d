/*
 * Builds the fixed-size executor used for log work.
 */
package cn.velmeno.partner.util.log;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPools {

    /**
     * Core and maximum size are both poolSize with zero keep-alive, so the thread count stays
     * fixed; the unbounded LinkedBlockingQueue queues every task instead of rejecting it, with
     * threads named from the "uil-pool-" prefix.
     */
    public static Executor newPool(int poolSize, int threadPriority) {
        BlockingQueue<Runnable> poolQueue = new LinkedBlockingQueue<>();
        return new ThreadPoolExecutor(poolSize, poolSize, 0L, TimeUnit.MILLISECONDS, poolQueue, newThreadFactory(threadPriority, "uil-pool-"));
    }

    private static ThreadFactory newThreadFactory(int threadPriority, String threadNamePrefix) {
        return new LogThreadFactory(threadPriority, threadNamePrefix);
    }

}
