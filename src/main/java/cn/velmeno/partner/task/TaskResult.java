/*
 * Pairs a task with its data for a Handler message; ResultHandler reads data[0] as the result or
 * the whole array as progress.
 */
package cn.velmeno.partner.task;

// 任务结果
class TaskResult<Data> {
    // 后台任务
    final BackgroundTask<?, ?, ?> task;
    // 结果数据
    final Data[] data;

    TaskResult(BackgroundTask<?, ?, ?> task, Data... data) {
        this.task = task;
        this.data = data;
    }
}
