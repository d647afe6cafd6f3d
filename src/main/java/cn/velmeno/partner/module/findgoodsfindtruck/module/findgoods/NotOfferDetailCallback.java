/*
 * Handles the order detail response for NotOfferActivity. onBefore stops with a toast when there
 * is no network. onSuccess parses the JSON into a FindGoodsOrder, stores its id in
 * activity.orderId and renders it through showOrderDetail. A failed status or an onError puts the
 * activity's loading layout into its error state and makes it clickable, so a tap on it can start
 * a new request.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findgoods;

import android.content.Context;

import cn.velmeno.partner.app.ErrorMessages;
import cn.velmeno.partner.model.FindGoodsOrder;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.http.callback.HttpCallback;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

class NotOfferDetailCallback extends HttpCallback<String> {
	final NotOfferActivity activity;

	NotOfferDetailCallback(NotOfferActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(Request request, Exception e) {
		ToastUtil.show(activity.context, "系统繁忙，请稍后再试");
		activity.loadingLayout.showError();
		activity.loadingLayout.setClickable(true);
	}

	@Override
	public void onSuccess(String s) {
		boolean status = JsonUtils.parseStatus(s);
		if (status) {
			FindGoodsOrder findGoodsOrder = new Gson().fromJson(s, FindGoodsOrder.class);
			try {
				// If the response has no data object, findGoodsOrder.data.id throws here. The
				// catch below then toasts and finishes the activity.
				activity.orderId = findGoodsOrder.data.id;
				activity.showOrderDetail(findGoodsOrder);
			} catch (Exception e) {
				ToastUtil.show(activity.context, "运单数据异常");
				activity.finish();
			}
			activity.loadingLayout.showContent();
			// Clickable is turned off once content shows, so taps on the layout are no longer
			// taken as retry taps.
			activity.loadingLayout.setClickable(false);
		} else {
			activity.loadingLayout.showError();
			activity.loadingLayout.setClickable(true);
			String error = JsonUtils.getMessage(s);
			ToastUtil.show(activity.context, ErrorMessages.getMessage(error));
			// Only the "status_error" message closes the screen. Any other failure leaves the
			// error view up for a retry.
			if ("status_error".equals(error)) {
				activity.finish();
			}
		}
	}

	@Override
	public boolean onBefore(Request request, Context context) {
		boolean connected = NetworkUtil.isConnected(activity.context);
		if (!connected) {
			ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
		}
		// The connectivity result is returned as it is, and the toast is shown only when offline.
		return connected;
	}
}
