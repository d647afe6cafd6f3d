/*
 * Opens the driver details screen for the member bound to a list row, starting it from the
 * adapter's stored context.
 */
package cn.velmeno.partner.module.personalcenter.mytruckteam;

import android.content.Intent;
import android.view.View;

import cn.velmeno.partner.module.personalcenter.activity.DriverDetailsActivity;
import cn.velmeno.partner.module.personalcenter.mytruckteam.model.TeamMemberItem;

class DriverDetailClickListener implements View.OnClickListener {

	final TeamAdapter adapter;
	private final TeamMemberItem member;

	DriverDetailClickListener(TeamAdapter adapter, TeamMemberItem member) {
		this.adapter = adapter;
		this.member = member;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(adapter.context2, DriverDetailsActivity.class);
		// The numeric driver id is passed as a string extra under "driver_id", so 42 becomes "42".
		intent.putExtra("driver_id", member.getDriverId() + "");
		adapter.context2.startActivity(intent);
	}
}
