/*
 * Delivers task messages on the Handler's thread. For what 1 it passes data[0] to the task's
 * finish; for what 2 it passes the whole array to onProgressUpdate. Other codes are ignored.
 */
package cn.velmeno.partner.task;

import android.os.Handler;
import android.os.Message;

// 结果处理者
class ResultHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
        TaskResult result = (TaskResult) msg.obj;
        // 消息类型
        switch (msg.what) {
            case 1:
                //任务执行完毕
                result.task.finish(result.data[0]);
                break;
            case 2:
                //更新进度
                result.task.onProgressUpdate(result.data);
                break;
        }
    }
}
