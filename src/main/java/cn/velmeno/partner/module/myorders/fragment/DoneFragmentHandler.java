/*
 * Main-thread handler that reloads the done-orders list from page one when it receives message
 * 0x01; any other message code does nothing.
 */
package cn.velmeno.partner.module.myorders.fragment;

import android.os.Handler;
import android.os.Message;

class DoneFragmentHandler extends Handler {

	final DoneFragment outer;

	DoneFragmentHandler(DoneFragment paramDoneFragment) {
		outer = paramDoneFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0x01:
			outer.loadingLayout.showLoading();
			outer.resetPaging();
			outer.loadFirstPage();
		default:
			break;
		}
	}
}
