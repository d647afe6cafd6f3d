/*
 * Moves the selection in CitySelectorActivity one level deeper for each list tap. A province tap
 * resets the city and county and loads cities, and a city tap resets the county and loads
 * counties. A county tap returns the assembled address, city name and comma-joined ids as the
 * activity result and finishes. It writes straight into the activity's shared fields, and after
 * every tap it recolours the old and new tab.
 */
package cn.velmeno.partner.module.cityselector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

class CityItemClickListener implements AdapterView.OnItemClickListener {
	final CitySelectorActivity activity;
	/**
	 * Short name of the province picked in this listener, kept so a later city pick builds the
	 * address from the province alone and not from an earlier city.
	 */
	private String addressBeforeCity;

	CityItemClickListener(CitySelectorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
		long id) {
		if (activity.currentTab == CitySelectorActivity.LEVEL_PROVINCE) {
			String province = activity.areas.get(position).getName();
			// On the first tap selectedAddress is still null, so the reset always runs once. After
			// that it runs only when a different province is chosen.
			if (activity.selectedAddress == null
				|| !province.equals(activity.selectedCity.getProvince())) {
				activity.selectedCity.setProvince(province);
				activity.selectedCity.setCity("");
				activity.selectedCity.setCounty("");
				activity.tabViews[0].setText(activity.areas.get(position)
					.getName());
				// Starts the address again from the province short name; the city and county short
				// names are appended later.
				activity.selectedAddress = activity.areas.get(position).getShortName();
				addressBeforeCity = activity.selectedAddress;
				activity.provinceId = activity.areas.get(position).getId();
				activity.selectedCity.setProvinceId(activity.areas.get(position)
					.getId());
				activity.selectedCity.setProvinceCode(activity.areas.get(position)
					.getId());
				activity.selectedCity.setCityCode("");
				activity.selectedCity.setCountyCode("");
				activity.tabViews[1].setText("市");
				activity.tabViews[2].setText("区/县 ");
			}
			// Moves the indicator from indicatorPosition before updating it, because moveIndicator
			// animates from the old position.
			activity.moveIndicator(1);
			activity.indicatorPosition = 1;
			activity.currentTab = 1;
			// Lists the new province's cities; the result arrives on the handler as what 2.
			activity.areaLoader.loadCities(activity.selectedCity.getProvinceCode());
		} else if (activity.currentTab == CitySelectorActivity.LEVEL_CITY) {
			String selectedCity = activity.areas.get(position).getName();
			// Choosing the same city again keeps the county and address already built.
			if (!selectedCity.equals(activity.selectedCity.getCity())) {
				activity.selectedCity.setCity(selectedCity);
				activity.selectedCity.setCounty("");
				activity.tabViews[1].setText(activity.areas.get(position).getName());
				// Prefixes the province short name kept in this listener. For example, province
				// "P" then city "C" gives "PC", and choosing another city "D" later gives "PD"
				// rather than "PCD".
				activity.selectedAddress = (addressBeforeCity != null ? addressBeforeCity
					: activity.selectedAddress) + activity.areas.get(position).getShortName();
				activity.selectedCityName = activity.areas.get(position).getName();
				activity.cityId = activity.areas.get(position).getId();
				activity.selectedCity.setProvinceId(activity.areas.get(position).getId());
				activity.selectedCity.setCityCode(activity.areas.get(position).getId());
				activity.selectedCity.setCountyCode("");
				activity.tabViews[2].setText("区/县");
			}
			activity.moveIndicator(2);
			activity.indicatorPosition = 2;
			// The county query also returns the city row itself, which the county loader labels as
			// the whole-city entry.
			activity.areaLoader.loadCounties(activity.selectedCity.getCityCode());
			activity.currentTab = 2;
		} else if (activity.currentTab == CitySelectorActivity.LEVEL_COUNTY) {
			activity.currentTab = 2;
			activity.selectedCity.setCountyCode(activity.areas.get(position).getId());
			activity.selectedCity.setProvinceId(activity.areas.get(position)
				.getId());
			activity.selectedCity.setCounty(activity.areas.get(position).getName());
			activity.tabViews[2].setText(activity.areas.get(position).getName());
			// Appends the county short name, so "PC" plus county "K" gives "PCK".
			activity.selectedAddress += activity.areas.get(position).getShortName();
			activity.countyId = activity.areas.get(position).getId();
			activity.moveIndicator(2);
			activity.indicatorPosition = 2;
			Intent selectedCityIntent = new Intent();
			selectedCityIntent.putExtra("INTENT_SELECTED_ADDRESS", activity.selectedAddress);
			selectedCityIntent.putExtra("INTENT_SELECTED_CITY",
				activity.selectedCityName);
			// Joins the three ids as "provinceId,cityId,countyId"; any level left unset shows as
			// "null" in the string.
			selectedCityIntent.putExtra("INTENT_SELECTED_ADDRESS_ID",
				activity.provinceId
					+ "," + activity.cityId
					+ "," + activity.countyId);
			activity.setResult(Activity.RESULT_OK, selectedCityIntent);
			activity.finish();
		}
		// Tabs and levels share the indices 0 to 2, so currentTab indexes tabViews directly.
		activity.tabViews[activity.previousTab].setTextColor(Color.BLACK);
		activity.tabViews[activity.currentTab].setTextColor(Color
			.parseColor("#FF7F00"));
		activity.previousTab = activity.currentTab;
	}

}
