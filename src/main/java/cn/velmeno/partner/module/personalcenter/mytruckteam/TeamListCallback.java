/*
 * HTTP callback for the team list request made by MyTruckTeamActivity. beforeRequest shows a toast
 * and returns false when there is no network connection. On a response with a success status, the
 * JSON is parsed with Gson, each entry becomes a TeamMemberItem, and a new TeamAdapter is set on
 * the activity's list. A failure status shows a mapped error message, and a request error shows a
 * generic busy message.
 */
package cn.velmeno.partner.module.personalcenter.mytruckteam;

import android.content.Context;

import cn.velmeno.partner.app.ErrorMessages;
import cn.velmeno.partner.model.MyTruckTeam;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.module.personalcenter.mytruckteam.model.TeamMemberItem;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.http.callback.HttpCallback;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;

class TeamListCallback extends HttpCallback<String> {

	final MyTruckTeamActivity activity;

	TeamListCallback(MyTruckTeamActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(Request request, Exception e) {
		ToastUtil.show(activity, "系统繁忙，请稍后再试");
	}

	@Override
	public void onResponse(String response) {
		if (JsonUtils.parseStatus(response)) {
			Gson gson = new Gson();
			try {
				// Results are written directly into the activity's fields, which filtering and
				// letter jumps read once this completes.
				activity.teamData = gson.fromJson(response, MyTruckTeam.class);
				activity.members = new ArrayList<TeamMemberItem>();
				for (int i = 0; i < activity.teamData.data.data.size(); i++) {
					TeamMemberItem member = new TeamMemberItem();
					member.setName(activity.teamData.data.data.get(i).driver_name);
					// Portrait paths from the response are prefixed with the API host to form the
					// avatar address.
					member.setAvatarUrl("http://api.example"
							+ activity.teamData.data.data.get(i).driver_portrait);
					// driver_id arrives as a string and is parsed to an int. A non-numeric value
					// throws, lands in the catch below, and leaves members partly filled with no
					// new adapter set.
					member.setDriverId(Integer.parseInt(activity.teamData.data.data
							.get(i).driver_id));
					member.setAssess(activity.teamData.data.data.get(i).assess);
					member.setCarModel(activity.teamData.data.data.get(i).car_model);
					member.setCooperationTimes(activity.teamData.data.data.get(i).cooperation_times);
					member.setTel(activity.teamData.data.data.get(i).driver_tel);
					// Pinyin is stored so that the search box also matches names typed in pinyin.
					member.setPinyin(PinyinConverter.toPinyin(member.getName()));
					activity.members.add(member);
				}
				// A fresh adapter is built on each success, and its constructor sorts members in
				// place.
				activity.adapter = new TeamAdapter(activity.teamListView,
						activity.members, activity);
				activity.teamListView.setAdapter(activity.adapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// The response's message is mapped through ErrorMessages before it is shown.
			String error = JsonUtils.getMessage(response);
			ToastUtil.show(activity, ErrorMessages.getMessage(error));
		}
	}

	@Override
	public boolean beforeRequest(Request request, Context context) {
		// When there is no connection a toast is shown and false is returned to the HTTP layer.
		boolean networkIsOk = NetworkUtil.isConnected(activity.getApplicationContext());
		if (!networkIsOk) {
			ToastUtil.show(activity, "网络连接失败，请检查一下网络设置");
		}
		return networkIsOk;
	}
}
