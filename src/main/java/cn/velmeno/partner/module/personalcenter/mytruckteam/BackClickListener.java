/*
 * Closes the team activity by finishing it when the back button is clicked.
 */
package cn.velmeno.partner.module.personalcenter.mytruckteam;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final MyTruckTeamActivity activity;

	BackClickListener(MyTruckTeamActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
