package cn.velmeno.partner.ui.dialog;

import android.app.Dialog;

/** 不带数据的Dialog*/
public interface DialogClickCallback {
	/**对话框点击事件*/
	abstract void onClick(Dialog dialog, int button);
}
