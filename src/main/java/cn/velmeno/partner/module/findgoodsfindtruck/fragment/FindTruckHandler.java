/*
 * Reloads the truck list when a message with what == 1 arrives: it shows the loading view, resets
 * paging and loads the first page. Other what values are ignored.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.os.Handler;
import android.os.Message;

//	刷新列表数据
class FindTruckHandler extends Handler {

	FindTruckHandler(FindTruckFragment findtruckfragment) {
		fragment = findtruckfragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			fragment.loadingLayout.showLoading();
			fragment.resetPaging();
			fragment.loadFirstPage();
			break;
		}
	}

	final FindTruckFragment fragment;


}
