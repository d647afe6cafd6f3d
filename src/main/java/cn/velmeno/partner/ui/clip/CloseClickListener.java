/*
 * Handles the crop screen's close button the same way as cancel: finishes without a result and
 * shows a toast that no picture was chosen.
 */
package cn.velmeno.partner.ui.clip;

import android.view.View;

import cn.velmeno.partner.ui.ToastUtil;

	class CloseClickListener implements android.view.View.OnClickListener {
		
		final ClipHeadPortraitActivity activity;
		
		CloseClickListener(ClipHeadPortraitActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View view) {
			activity.finish();
			ToastUtil.show(activity.getApplicationContext(), "未选择任何图片");
		}
}
