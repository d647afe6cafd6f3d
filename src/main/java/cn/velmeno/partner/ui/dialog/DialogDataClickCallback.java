package cn.velmeno.partner.ui.dialog;

import android.app.Dialog;

/** 带回数据的Dialog*/
public interface DialogDataClickCallback {
	/**带回数据的对话框点击事件*/
	abstract void onClick(Dialog dialog, int button, Object data);
}
