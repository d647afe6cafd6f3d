/*
 * Background body of a BackgroundTask. call marks the task invoked, lowers the thread to
 * background priority, runs doInBackground with params and passes the outcome to
 * BackgroundTask.postResult.
 */
package cn.velmeno.partner.task;

// 后台任务工作者
class TaskWorker extends BaseTaskCallable {
    // 后台任务
    final BackgroundTask task;

    TaskWorker(BackgroundTask task) {
        this.task = task;
    }

    @Override
    public Object call() {
        // 修改任务被调用状态
        task.taskInvoked.set(true);
        // 设置线程优先级为后台优先级
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

        return BackgroundTask.postResult(task, task.doInBackground(params));
    }
}
