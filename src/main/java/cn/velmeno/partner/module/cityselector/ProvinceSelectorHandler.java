/*
 * Runs on the main thread and copies lists posted by the load threads into
 * ProvinceSelectorActivity's areas field and adapter. It handles only provinces (1) and cities
 * (2); any other code is ignored.
 */
package cn.velmeno.partner.module.cityselector;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class ProvinceSelectorHandler extends Handler {
	final ProvinceSelectorActivity activity;

	ProvinceSelectorHandler(ProvinceSelectorActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				// Replaces the list the item listener reads, so later tap positions refer to the
				// new level.
				activity.areas = (ArrayList<Area>) msg.obj;
				activity.adapter.clear();
				activity.adapter.addAll(activity.areas);
				activity.adapter.refresh();
				break;
			case 2:
				activity.areas = (ArrayList<Area>) msg.obj;
				activity.adapter.clear();
				activity.adapter.addAll(activity.areas);
				activity.adapter.refresh();
				// Cities show from the first row even if the province list was scrolled.
				activity.provinceListView.setSelection(0);
				break;
			default:
				break;

		}
	}
}
