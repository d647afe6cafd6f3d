/*
 * Runs submitted tasks one at a time, in submission order, on BackgroundTask.threadPool. Each task
 * is wrapped in a SerialRunnable that calls scheduleNext when it ends, and a null active means
 * nothing is running.
 */
package cn.velmeno.partner.task;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

// 串行线程池
class SerialExecutor implements Executor {
    // 任务队列
    final ArrayDeque<Runnable> tasks = new ArrayDeque<Runnable>();
    // 当前执行的任务
    Runnable active = null;

    @Override
    public synchronized void execute(final Runnable r) {
        tasks.offer(new SerialRunnable(this, r));
        // Starts the queue only when idle; otherwise the running task's scheduleNext picks this
        // task up later.
        if (active == null) {
            scheduleNext();
        }
    }

    // 继续执行
    protected synchronized void scheduleNext() {
        if ((active = tasks.poll()) != null) {
            BackgroundTask.threadPool.execute(active);
        }
    }
}
