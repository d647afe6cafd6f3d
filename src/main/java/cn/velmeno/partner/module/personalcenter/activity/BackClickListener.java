/*
 * Handles the back click on the information screen. Before the data has loaded (isEdited false),
 * or when nothing has changed, it finishes at once; otherwise it asks to confirm discarding.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.view.View;

/*package*/class BackClickListener implements View.OnClickListener {

	final MyInformationActivity activity;

	BackClickListener(MyInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.isEdited) {
			if (activity.hasChanges()) {
				activity.confirmDiscard();
			} else {
				activity.finish();
			}
		} else {
			activity.finish();
		}
	}
}
