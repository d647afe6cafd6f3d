/*
 * Creates threads named with a fixed prefix and a counter that starts at 1, all at the one
 * priority given to the constructor.
 */
package cn.velmeno.partner.util.log;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Names pool threads prefix + number and gives them the pool's priority. */
class LogThreadFactory implements ThreadFactory {
    /**
     * Atomic, so concurrent newThread calls never hand out the same number.
     */
    private final AtomicInteger count = new AtomicInteger(1);
    private final int threadPriority;
    private final String threadNamePrefix;

    LogThreadFactory(int threadPriority, String threadNamePrefix) {
        this.threadPriority = threadPriority;
        this.threadNamePrefix = threadNamePrefix;
    }

    @Override
    public Thread newThread(Runnable r) {
        // E.g. a prefix "log-" names the threads log-1, log-2 and so on.
        Thread t = new Thread(r, threadNamePrefix + count.getAndIncrement());
        t.setPriority(threadPriority);
        return t;
    }
}
