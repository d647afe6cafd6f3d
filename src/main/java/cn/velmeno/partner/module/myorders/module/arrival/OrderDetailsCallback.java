/*
 * Handles the reply to the order-detail request made by SelfEvaluatedActivity. Before the request
 * it checks connectivity. On a successful status it parses the JSON with Gson and passes it to the
 * activity; on any other status it shows the error view and a resolved message. Every branch
 * writes to the activity's loadingLayout.
 */
package cn.velmeno.partner.module.myorders.module.arrival;

import android.content.Context;

import cn.velmeno.partner.app.ErrorMessages;
import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.model.MyOrderDetails;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.util2.JsonUtils;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

class OrderDetailsCallback extends HttpCallback<String> {

	final SelfEvaluatedActivity activity;

	OrderDetailsCallback(SelfEvaluatedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Request request, Exception exception) {
		ToastUtil.show(this.activity.context, "系统繁忙，请稍后再试");
		this.activity.loadingLayout.showError();
		this.activity.loadingLayout.setClickable(true);
	}

	@Override
	public void onResponse(String t) {
		if (JsonUtils.parseStatus(t)) {
			Gson gson = new Gson();
			MyOrderDetails orderDetails = gson.fromJson(t, MyOrderDetails.class);
			// A display failure is caught here: it toasts and finishes the activity, and execution
			// still goes on to the layout update below.
			try {
				this.activity.showOrderDetails(orderDetails);
			} catch (Exception e) {
				e.printStackTrace();
				ToastUtil.show(this.activity.context, "运单数据异常");
				this.activity.finish();
			}
			
			this.activity.loadingLayout.showContent();
			// Only the error state leaves the layout clickable, so taps on it register only after
			// a failure.
			this.activity.loadingLayout.setClickable(false);
		} else {
			this.activity.loadingLayout.showError();
			this.activity.loadingLayout.setClickable(true);
			String message = JsonUtils.getMessage(t);
			ToastUtil.show(this.activity.context, ErrorMessages.resolve(message));
			// Only the "status_error" message closes the screen; other failures stay on the error
			// view.
			if ("status_error".equals(message)) {
				this.activity.finish();
			}
		}
	}

	@Override
	public boolean onBeforeRequest(Request request, Context context) {
		boolean isAvailable = NetworkUtil.isNetworkAvailable(this.activity.context);
		if (!isAvailable) {
			ToastUtil.show(this.activity.context, "网络连接失败，请检查一下网络设置");
		}
		return isAvailable;
	}

}
