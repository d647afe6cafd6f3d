/*
 * Decides which screen a tapped push notification opens. If both token and sign are saved in
 * preferences, msg.n is parsed with Gson into a BasePush and MainActivity is opened, sometimes
 * with a go_to extra. Otherwise LoginActivity is opened. Both intents are started from the
 * application rather than an Activity, which is why both carry FLAG_ACTIVITY_NEW_TASK.
 */
package cn.velmeno.partner.base;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.velmeno.partner.model.push.BasePush;
import cn.velmeno.partner.module.main.MainActivity;
import cn.velmeno.partner.module.personalcenter.activity.LoginActivity;
import cn.velmeno.partner.util2.PreferenceHelper;

import com.google.gson.Gson;
import com.umeng.message.UmengNotificationClickHandler;

/**
 * 友盟push通知栏点击处理
 */
class NotificationClickHandler extends UmengNotificationClickHandler {
    final EtruckApplication application;

    NotificationClickHandler(EtruckApplication application) {
        this.application = application;
    }

    @Override
    public void dealWithCustomAction(Context context, com.umeng.message.a.a msg) {
        Intent intent = new Intent();
        // Both stored values must be non-empty. If either is missing, the tap opens LoginActivity
        // and the message is not parsed.
        if (!TextUtils.isEmpty(PreferenceHelper.getInstance().getString("token", ""))
                && !TextUtils.isEmpty(PreferenceHelper.getInstance().getString("sign", ""))) {
            BasePush basePush = new Gson().fromJson(msg.n,
                    BasePush.class);
            if (basePush != null) {
                String cmd = basePush.data.cmd;
                String type = basePush.data.msgtype;
                // Only ORTHERS_MSG sets go_to. A msgtype of 10 or 12 gives "1", and any other
                // msgtype gives "2". Other commands, or a null parse result, open MainActivity
                // with no extra.
                if("ORTHERS_MSG".equals(cmd)){

                    if("10".equals(type)||"12".equals(type)){
                        intent.putExtra("go_to", "1");
                    }else{
                        intent.putExtra("go_to", "2");
                    }
                }
            }
            intent.setClass(application.getApplicationContext(), MainActivity.class);
            // Starting an activity from a non-Activity context requires a new task, so this flag
            // is needed here and in the login branch.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent.setClass(application.getApplicationContext(),
                    LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        application.startActivity(intent);
    }
}
