/*
 * Handles the crop screen's confirm button: shows a cancelable "please wait" dialog, stores it on
 * the activity for SaveImageTask to dismiss, and runs that task on a new thread.
 */
package cn.velmeno.partner.ui.clip;

import android.view.View;

import cn.velmeno.partner.ui.spotsdialog.LoadingDialog;

	class ConfirmClickListener implements android.view.View.OnClickListener {

		final ClipHeadPortraitActivity activity;
		
		ConfirmClickListener(ClipHeadPortraitActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View view) {
			activity.loadingDialog = new LoadingDialog(activity, "请稍后");
			activity.loadingDialog.setCancelable(true);
			activity.loadingDialog.setCanceledOnTouchOutside(true);
			activity.loadingDialog.show();
			
			new Thread(new SaveImageTask(this)).start();
		}
		
}
