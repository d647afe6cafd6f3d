/*
 * Handles message 1001, whose object is the user alias. It gets the push agent, binds the alias
 * through BindAliasTask and enables push; other message codes are ignored.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.os.Handler;
import android.os.Message;

import com.umeng.message.PushAgent;

/*package*/class PushAliasHandler extends Handler {

	final RetrievePasswordActivity activity;

	PushAliasHandler(RetrievePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			case 1001: {
				// 初始化umeng
				activity.pushAgent = PushAgent.getInstance(activity.getApplicationContext());
				// 设置别名
				String aliasType = "etruck";
				new BindAliasTask(activity, (String) msg.obj, aliasType)
						.execute();
				// 开通推送服务
				activity.pushAgent.enable();
			}
			break;

		}
	}
}
