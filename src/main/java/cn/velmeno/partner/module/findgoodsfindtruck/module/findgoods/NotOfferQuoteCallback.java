/*
 * Handles the response to a quote submitted from NotOfferActivity. When online, onBefore creates a
 * cancelable loading dialog, stores it in activity.dialog and shows it; when offline it only shows
 * a toast. onSuccess and onError both dismiss that dialog first. A quote counts as successful only
 * when both the top-level status and the data status are true. In that case an EventRefresh is
 * posted on the default EventBus and the screen closes.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findgoods;

import android.content.Context;

import cn.velmeno.partner.app.ErrorMessages;
import cn.velmeno.partner.model.event.EventRefresh;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.spotsdialog.LoadingDialog;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.http.callback.HttpCallback;

import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

class NotOfferQuoteCallback extends HttpCallback<String> {
	final NotOfferActivity activity;

	NotOfferQuoteCallback(NotOfferActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(Request request, Exception e) {
		ToastUtil.show(activity.context, "系统繁忙，请稍后再试");
		// The dialog is created only in onBefore when online, so it can still be null here.
		if (activity.dialog != null) {
			activity.dialog.dismiss();
		}

	}

	@Override
	public void onSuccess(String s) {
		if (activity.dialog != null)
			activity.dialog.dismiss();
		boolean parseFlag = JsonUtils.parseStatus(s);
		if (parseFlag) {
			// A true top-level status with a false data flag is treated as a failed quote. Only a
			// failure toast is shown and the screen stays open.
			boolean dataFlag = JsonUtils.getDataStatus(s);
			if (dataFlag) {
				ToastUtil.show(activity.context,"报价成功");
				// Subscribers receive an EventRefresh built with true and 101 before this screen
				// finishes.
				EventBus.getDefault().post(new EventRefresh(true, 101));
				activity.finish();
			} else {
				ToastUtil.show(activity.context, "报价失败");
			}
		} else {
			String message = JsonUtils.getMessage(s);
			ToastUtil.show(activity.context, ErrorMessages.getMessage(message));
		}
	}

	@Override
	public boolean onBefore(Request request, Context context) {

		boolean connected = NetworkUtil.isConnected(activity.context);
		if(connected) {
			activity.dialog = new LoadingDialog(activity, "报价中");
			// The dialog can be closed with back or by tapping outside it.
			activity.dialog.setCancelable(true);
			activity.dialog.setCanceledOnTouchOutside(true);
			activity.dialog.show();
		}else{
			ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
		}
		return connected;
	}
}
