/*
 * Wraps a task submitted to ParallelExecutor and, once the task returns, calls runNext so the
 * executor starts a waiting task or frees its slot.
 */
package cn.velmeno.partner.task;

// 并行任务
class ParallelRunnable implements Runnable {
    final ParallelExecutor pool;
    private final Runnable runnable;

    ParallelRunnable(ParallelExecutor pool, Runnable runnable) {
        this.pool = pool;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
        pool.runNext();
    }
}
