package cn.velmeno.partner.task;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

// 并行线程池
class ParallelExecutor implements Executor {
    // 线程池大小
    private static int poolSize;
    // 等待队列大小
    private static int queueSize;

    // 任务队列(等待)
    private final ArrayDeque<Runnable> pending = new ArrayDeque<Runnable>(queueSize);
    private final QueueType queueType = QueueType.LIFO;
    // 本执行器已提交且尚未结束的任务数
    private int running;

    public ParallelExecutor() {
        configurePool(BackgroundTask.defaultPoolSize);
    }

    // 配置线程池
    private void configurePool(int poolSize) {
        // poolSize and queueSize are static, so the last executor constructed sets them for every
        // instance. Example: poolSize 4 gives queueSize 16 × 7 = 112.
        this.poolSize = poolSize;
        queueSize = 16 * (poolSize + 3);
    }

    /**
     * Runs at once while fewer than poolSize tasks of this executor are running; otherwise the
     * task waits, and the oldest waiting task is dropped when the queue is full.
     */
    @Override
    public synchronized void execute(final Runnable runnable) {
        final ParallelRunnable parallelRunnable = new ParallelRunnable(this, runnable);

        // 如果当前活动的线程少于线程池大小
        if (running < poolSize) {
            // 执行任务
            running++;
            BackgroundTask.threadPool.execute(parallelRunnable);
        } else {
            // 如果等待任务队列已满，则移除队首任务
            if (pending.size() >= queueSize) {
                pending.pollFirst();
            }
            // 加入到队尾
            pending.offerLast(parallelRunnable);
        }
    }

    // 从任务队列获取下一个任务
    public synchronized void runNext() {
        // With LIFO, the newest waiting task runs first.
        final Runnable next;
        switch (queueType) {
            case LIFO:
                // 从队尾拉取
                next = pending.pollLast();
                break;
            case FIFO:
                // 从队首拉取
                next = pending.pollFirst();
                break;
            default:
                // 从队尾拉取
                next = pending.pollLast();
        }

        // 执行任务
        if (next != null) {
            BackgroundTask.threadPool.execute(next);
        } else {
            running--;
        }
    }

}
