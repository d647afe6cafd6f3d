package cn.velmeno.partner.module.personalcenter.mytruckteam;

import android.view.View;

/**
 * Same reload as tapping the empty view, attached to its button.
 */
class RefreshButtonClickListener implements View.OnClickListener {

	final MyTruckTeamActivity activity;

	RefreshButtonClickListener(MyTruckTeamActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadTeamList();
	}
}
