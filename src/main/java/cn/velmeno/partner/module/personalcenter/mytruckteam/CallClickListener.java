/*
 * Per-row click handler that dials the phone number of the team member bound to that row, using
 * the adapter's stored context.
 */
package cn.velmeno.partner.module.personalcenter.mytruckteam;

import android.view.View;

import cn.velmeno.partner.module.personalcenter.mytruckteam.model.TeamMemberItem;
import cn.velmeno.partner.ui.PhoneDialer;

class CallClickListener implements View.OnClickListener {

	final TeamAdapter adapter;
	private final TeamMemberItem member;

	CallClickListener(TeamAdapter adapter, TeamMemberItem member) {
		this.adapter = adapter;
		this.member = member;
	}

	@Override
	public void onClick(View v) {
		PhoneDialer.call(adapter.context2, member.getTel());
	}
}
