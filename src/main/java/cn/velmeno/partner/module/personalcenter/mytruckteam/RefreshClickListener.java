package cn.velmeno.partner.module.personalcenter.mytruckteam;

import android.view.View;

/**
 * A tap on the empty view reloads the team list from the server.
 */
class RefreshClickListener implements View.OnClickListener {

	final MyTruckTeamActivity activity;

	RefreshClickListener(MyTruckTeamActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadTeamList();
	}
}
