/*
 * Handles the reset-password reply on RetrievePasswordActivity. When the network is up,
 * prepareRequest opens a cancelable loading dialog in the activity's shared dialog field, and both
 * reply paths dismiss it first. On a success status it stores an alias built from the server alias
 * and a device checksum, asks the activity's handler to bind it for push, saves the token, sign
 * and phone number, and moves to the main screen. Otherwise it shows the mapped error.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import cn.velmeno.partner.app.ErrorMessages;
import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.module.main.MainActivity;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.spotsdialog.LoadingDialog;
import cn.velmeno.partner.util2.ActivityLauncher;
import cn.velmeno.partner.util2.DeviceIdProvider;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.util2.PreferenceHelper;

import com.squareup.okhttp.Request;

import java.util.zip.CRC32;

/*package*/class ResetPasswordCallback extends HttpCallback<String> {

	final RetrievePasswordActivity activity;
	private final String phone;

	ResetPasswordCallback(RetrievePasswordActivity activity, String phone) {
		this.activity = activity;
		this.phone = phone;
	}

	@Override
	public void onFailure(Request request, Exception e) {
		// The dialog is null if prepareRequest never created it, which is why it is checked.
		if (activity.dialog != null) {
			activity.dialog.dismiss();
		}
		ToastUtil.show(activity.context, "系统繁忙，请稍后再试");
	}

	@Override
	public void onSuccess(String response) {
		if (activity.dialog != null) {
			activity.dialog.dismiss();
		}

		// The token and sign are read before the status check but stored only on success.
		final boolean ok = JsonUtils.parseStatus(response);
		final String token = JsonUtils.getToken(response);
		final String sign = JsonUtils.getSign(response);
		if (ok) {

			// 设置alias
			CRC32 crc32 = new CRC32();
			DeviceIdProvider provider = new DeviceIdProvider(activity.context);
			crc32.update(provider.getDeviceId().toString().getBytes());

			// The alias is the server alias, a dot, and the CRC32 of the device ID bytes as an
			// unsigned value. For example, alias u1 with checksum 305419896 gives u1.305419896.
			String userALias = JsonUtils.getUserAlias(response) + "." + crc32.getValue();
			PreferenceHelper.getInstance().putString("user_alias", userALias);
			// Message 1001 carries the alias to PushAliasHandler, which binds it.
			activity.handler.sendMessage(activity.handler.obtainMessage(1001, userALias));

			PreferenceHelper.getInstance().putString("token", token);
			PreferenceHelper.getInstance().putString("sign", sign);
			PreferenceHelper.getInstance().putString("phone_number", phone);
			ToastUtil.show(activity.context, "找回密码成功！");
			activity.finish();
			ActivityLauncher.launch(activity.context, MainActivity.class);
			// 隐藏软件键盘
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(activity.passwordEditText.getWindowToken(), 0);
		} else {
			String code = JsonUtils.getMessage(response);
			ToastUtil.show(activity.context, ErrorMessages.getMessage(code));
		}
	}

	@Override
	public boolean prepareRequest(Request request, Context context) {
		boolean hasNetwork = NetworkUtil.isNetworkAvailable(activity.context);
		if (hasNetwork) {
			activity.dialog = new LoadingDialog(activity, "找回密码中");
			activity.dialog.setCancelable(true);
			activity.dialog.setCanceledOnTouchOutside(true);
			activity.dialog.show();
		} else {
			ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
		}
		return hasNetwork;
	}
}
