/*
 * Save click on the information screen: nothing is sent until the data has loaded (isEdited) and
 * the activity reports a change; every other case shows a toast explaining why.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.view.View;

import cn.velmeno.partner.ui.ToastUtil;

/*package*/class SaveClickListener implements View.OnClickListener {

	final MyInformationActivity activity;

	SaveClickListener(MyInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.isEdited) {
			if (activity.hasChanges()) {
				activity.submitInfo();
			} else {
				ToastUtil.show(activity.context, "资料无任何更改");
			}
		} else {
			ToastUtil.show(activity.context, "资料未加载完毕，请稍后再试");
		}
	}
}
