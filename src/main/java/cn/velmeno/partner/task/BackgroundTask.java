/*
 * Runs doInBackground on a shared executor and passes its result to a shared handler, which ends
 * in onPostExecute. A subclass overrides doInBackground and, if needed, the hooks; a caller starts
 * it with execute.
 */
package cn.velmeno.partner.task;

import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

// 后台任务：doInBackground 在线程池中执行，结果回到创建 ResultHandler 的线程（主线程）
public abstract class BackgroundTask<Params, Progress, Result> {
    /**
     * One more than the processor count, e.g. 5 on a four-core device.
     */
    static final int defaultPoolSize = Runtime.getRuntime().availableProcessors() + 1;
    // The executors limit how many of its threads run at once.
    static final ThreadPoolExecutor threadPool = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue<Runnable>());
    private static final Executor executor = new ParallelExecutor();
    private static final ResultHandler handler = new ResultHandler();

    final AtomicBoolean taskInvoked = new AtomicBoolean();
    private final TaskWorker worker = new TaskWorker(this);

    protected void onPreExecute() {
    }

    protected abstract Result doInBackground(Params... params);

    protected void onProgressUpdate(Progress... values) {
    }

    protected void onPostExecute(Result result) {
    }

    @SafeVarargs
    public final BackgroundTask<Params, Progress, Result> execute(Params... params) {
        // Runs on the thread that calls execute, before the job is queued.
        onPreExecute();
        // Stored on the worker before submission, so they are in place before the job can start.
        worker.params = params;
        executor.execute(new FutureTask<Object>(worker));
        return this;
    }

    static Object postResult(BackgroundTask<?, ?, ?> task, Object result) {
        handler.obtainMessage(1, new TaskResult<Object>(task, result)).sendToTarget();
        // Returns the result unchanged, so a caller can post it and return it in one expression.
        return result;
    }

    void finish(Result result) {
        onPostExecute(result);
    }
}
