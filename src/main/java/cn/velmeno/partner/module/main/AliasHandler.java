/*
 * Handles message 1001, whose obj is a user alias: it stores the push agent on MainActivity,
 * starts a background alias bind with tag "etruck", and switches push on.
 */
package cn.velmeno.partner.module.main;

import android.os.Handler;
import android.os.Message;

import com.umeng.message.PushAgent;

/**
 * @ClassName: AliasHandler
 * @Description: 设备别名处理器
 */
class AliasHandler extends Handler {
    private final MainActivity activity;

    AliasHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1001:

                PushAgent mPushAgent = PushAgent.getInstance(activity.getApplicationContext());
                // This must be set before the task executes, because BindAliasTask reads
                // activity.pushAgent on its background thread.
                activity.pushAgent = mPushAgent;
                /*调用底层SetAlias接口*/
                new BindAliasTask(activity, (String) msg.obj, "etruck").execute();

                /*开关打开*/
                mPushAgent.enable();

                break;
        }
    }
}
