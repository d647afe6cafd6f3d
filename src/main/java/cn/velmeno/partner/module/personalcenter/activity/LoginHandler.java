/*
 * Runs push-alias binding on the thread of this handler's looper: message 1001 carries the alias
 * string, and each such message starts a new AliasBindTask with tag "etruck".
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.os.Handler;
import android.os.Message;

import com.umeng.message.PushAgent;

/**
 * 登录Handler.
 */
class LoginHandler extends Handler {
    final LoginActivity activity;

    LoginHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1001:// 添加别名
                // pushAgent is assigned before execute because the task reads activity.pushAgent
                // in the background.
                activity.pushAgent = PushAgent.getInstance(activity.getApplicationContext());
                AliasBindTask aliasBindTask = new AliasBindTask(activity, (String) msg.obj, "etruck");
                aliasBindTask.execute();
                activity.pushAgent.enable();
                break;
        }
    }

}
