/*
 * Moves the province selector forward on a list tap, using the activity's fields as shared state.
 * On the province tab, it records the tapped province from activity.areas, starts pendingName and
 * pendingCode, switches to the city tab and asks areaLoader for that province's cities. On the
 * city tab, it appends the city and returns both values to the caller as the activity result.
 * After either branch, the old tab is recoloured black and the current one orange.
 */
package cn.velmeno.partner.module.cityselector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

class ProvinceItemClickListener implements AdapterView.OnItemClickListener{
	final ProvinceSelectorActivity activity;

	ProvinceItemClickListener(ProvinceSelectorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// 如果当前选定的是省级标签
			// 取出当前所点击的区域名
			if (activity.currentTab == ProvinceSelectorActivity.LEVEL_PROVINCE) {
				String newText = ((Area) activity.areas.get(position)).getName();
				// The trailing comma separates province from city: id 11 becomes pendingCode
				// "11,", and a later city id 1101 makes it "11,1101".
				activity.pendingName = ((Area) activity.areas.get(position)).getShortName() + ",";
				activity.pendingCode = ((Area) activity.areas.get(position)).getId() + ",";
				// 如果选择了不同的省，清空市、区
				if (!newText.equals(activity.selectedCity.getProvince())) {
					activity.selectedCity.setProvince(newText);
					activity.selectedCity.setCity("");
					activity.selectedCity.setCounty("");

					activity.tabViews[0].setText(((Area) activity.areas.get(position)).getShortName());
					activity.selectedCity.setProvinceId(((Area) activity.areas.get(position)).getId());
					activity.selectedCity.setProvinceCode(((Area) activity.areas.get(position)).getId());
					activity.selectedCity.setCityCode("");
					activity.selectedCity.setCountyCode("");
					activity.tabViews[1].setText("请选择");
				}
				
				// Both cases move to the city tab and request cities for the stored province code.
				activity.moveIndicator(1);
				activity.indicatorPosition = 1;
				activity.currentTab = 1;
				activity.areaLoader.loadCities(activity.selectedCity.getProvinceCode());
				
			// 如果当前选定的是市级标签
			} else if (activity.currentTab == ProvinceSelectorActivity.LEVEL_CITY) {
				String newText = ((Area) activity.areas.get(position)).getName();
				// 如果选择了不同的市，返回所选地址
				if (!newText.equals(activity.selectedCity.getCity())) {
					activity.selectedCity.setCity(newText);
					activity.selectedCity.setCounty("");
					activity.pendingName += ((Area) activity.areas.get(position)).getShortName();
					activity.pendingCode += ((Area) activity.areas.get(position)).getId();
					activity.tabViews[1].setText(((Area) activity.areas.get(position)).getShortName());
					activity.selectedCity.setProvinceId(((Area) activity.areas.get(position)).getId());
					activity.selectedCity.setCityCode(((Area) activity.areas.get(position)).getId());
					activity.selectedCity.setCountyCode("");
					
					Intent intent = new Intent();
					// The caller receives two comma-joined parts, province then city, in both the
					// name extra and the id extra.
					intent.putExtra("INTENT_SELECTED_ADDRESS", activity.pendingName);
					intent.putExtra("INTENT_SELECTED_ADDRESS_ID", activity.pendingCode);
					activity.setResult(Activity.RESULT_OK, intent);
					activity.finish();
				}
			}
			
		// This runs after both branches. When the city tab is tapped with the same city,
		// previousTab and currentTab are equal, so that tab ends orange.
		activity.tabViews[activity.previousTab].setTextColor(Color.BLACK);
		activity.tabViews[activity.currentTab].setTextColor(Color.parseColor("#FF8000"));
		activity.previousTab = activity.currentTab;
	}

}
