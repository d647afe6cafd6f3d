/*
 * Runs on the main thread and copies each list posted by the load threads into
 * CitySelectorActivity's areas field and adapter. All three cases replace the list contents, and
 * cities and counties also scroll to the top.
 */
package cn.velmeno.partner.module.cityselector;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class CitySelectorHandler extends Handler {
	final CitySelectorActivity activity;

	CitySelectorHandler(CitySelectorActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				// Replaces the shared list the item listener reads, so positions tapped afterwards
				// refer to the new level.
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
				// A new level shows from its first row, even if the previous list was scrolled.
				activity.cityListView.setSelection(0);
				break;
			case 3:
				activity.areas = (ArrayList<Area>) msg.obj;
				activity.adapter.clear();
				activity.adapter.addAll(activity.areas);
				activity.adapter.refresh();
				// Falls through to default, which only breaks.
				activity.cityListView.setSelection(0);
			default:
				break;

		}
	}
}
