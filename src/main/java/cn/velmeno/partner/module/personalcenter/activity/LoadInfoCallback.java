/*
 * Handles the reply to the personal-information request on MyInformationActivity. On a success
 * status it parses the JSON with Gson, fills the labels and edit fields, rebuilds the usual-lines
 * views and caches the editable values and region IDs in preferences. It then sets isEdited, which
 * the back and save listeners check before comparing changes. On a failure or an error status it
 * leaves the loading layout clickable; both status branches of onSuccess end by showing the
 * content.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.content.Context;

import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.model.MyInformation;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.util2.PreferenceHelper;
import cn.velmeno.partner.app.ErrorMessages;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/*package*/class LoadInfoCallback extends HttpCallback<String> {

	final MyInformationActivity activity;

	LoadInfoCallback(MyInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Request request, Exception e) {
		ToastUtil.show(activity.context, "系统繁忙，请稍后再试");
		// After a failed request the layout shows its error state and is made clickable again.
		activity.loadingLayout.showError();
		activity.loadingLayout.setClickable(true);
	}

	@Override
	public void onSuccess(String response) {
		if (JsonUtils.parseStatus(response)) {
			activity.loadingLayout.setClickable(false);
			Gson gson = new Gson();
			MyInformation info = gson.fromJson(response, MyInformation.class);
			//个人信息
			activity.labelFirst.setText(info.data.user_info.real_name);
			activity.labelSecond.setText(info.data.user_info.id_no);
			activity.labelThird.setText(info.data.user_info.phone);
			//传真
			final String fax = info.data.user_info.fax;
			activity.faxEdit.setText(fax);
			//邮箱
			final String email = info.data.user_info.email;
			activity.emailEdit.setText(email);
			//城市
			final String city = info.data.user_info.province_name + info.data.user_info.city_name + info.data.user_info.district_name;
			activity.cityText.setText(city);
			//详细地址
			final String address = info.data.user_info.address;
			activity.addressEdit.setText(address);
			//常跑线路
			activity.fillLines(info.data.user_info.line_list);
			//保存至sharedPreference
			PreferenceHelper.getInstance().putString("user_info_fax", fax);
			PreferenceHelper.getInstance().putString("user_info_email", email);
			PreferenceHelper.getInstance().putString("user_info_address", address);
			PreferenceHelper.getInstance().putString("user_info_province_id", info.data.user_info.province);
			PreferenceHelper.getInstance().putString("user_info_city_id", info.data.user_info.city);
			PreferenceHelper.getInstance().putString("user_info_district_id", info.data.user_info.district);
			// 初始化省ID、市ID、区ID
			activity.provinceId = info.data.user_info.province;
			activity.cityId = info.data.user_info.city;
			activity.districtId = info.data.user_info.district;
			// 整理为map形式
			List<Map<String, String>> list = new ArrayList<Map<String, String>>();
			// Walks lineTexts as five pairs, (0,1) through (8,9). An even view's non-empty tag is
			// the key and the next view's tag is the value, so lineTexts needs at least 10
			// entries. The loop reads the views after fillLines above has run.
			for (int i = 0; i < 10; i++) {
				if (i % 2 == 0) {
					if (activity.lineTexts[i].getTag() != null && !("").equals(activity.lineTexts[i].getTag().toString())) {
						Map<String, String> map = new HashMap<String, String>();
						map.put(activity.lineTexts[i].getTag().toString(), activity.lineTexts[i + 1].getTag().toString());
						list.add(map);
					}
				}
			}
			// 形式化为字符串
			String lines = "";
			for (int i = 0; i < list.size(); i++) {
				Set<Map.Entry<String, String>> set = list.get(i).entrySet();
				for (Map.Entry<String, String> entry : set) {
					lines += entry.getKey() + "~" + entry.getValue();
				}
				if (i != list.size() - 1) {
					lines += "||";
				}
			}
			PreferenceHelper.getInstance().putString("user_info_usually_lines", lines);
			// Set only here, after every field and preference has been filled, so save and back
			// handling compare against loaded data.
			activity.isEdited = true;
		} else {
			activity.loadingLayout.setClickable(true);
			String code = JsonUtils.getMessage(response);
            String msg=ErrorMessages.getMessage(code)+response;
            ToastUtil.show(activity.context, msg);
		}
		// Runs for both status branches, so the content view replaces the loading view either way.
		activity.loadingLayout.showContent();
	}

	@Override
	public boolean prepareRequest(Request request, Context context) {
		boolean hasNetwork = NetworkUtil.isNetworkAvailable(activity.context);
		if (!hasNetwork) {
			ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
			activity.loadingLayout.showContent();
		}
		return hasNetwork;
	}




}
