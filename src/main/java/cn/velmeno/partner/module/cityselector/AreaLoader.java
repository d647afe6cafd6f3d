/*
 * Starts one background thread for each area query and hands it this loader's context and handler.
 * Each thread posts its list back as a Message whose what is 1 for provinces, 2 for cities or 3
 * for counties.
 */
package cn.velmeno.partner.module.cityselector;

import android.content.Context;
import android.os.Handler;

public class AreaLoader {
	Context context;
	Handler handler;

	public AreaLoader(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	public void loadProvinces() {
		new ProvinceLoadThread(this).start();
	}

	public void loadCities(String parentCode) {
		new CityLoadThread(this, parentCode).start();
	}

	public void loadCounties(String parentCode) {
		new CountyLoadThread(this, parentCode).start();
	}

}
