/*
 * Handles the login response for LoginActivity. onStart checks the network and shows a loading
 * dialog kept in activity.dialog, and onSuccess and onFailure dismiss it. On a successful status
 * it stores a per-device push alias and passes it to the activity's handler for binding. It then
 * saves token, sign and the phone number to preferences for later requests such as the password
 * change, opens MainActivity and closes the login screen. Otherwise the server message is shown
 * through ErrorMessages.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import cn.velmeno.partner.app.ErrorMessages;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.module.main.MainActivity;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.spotsdialog.LoadingDialog;
import cn.velmeno.partner.util2.ActivityLauncher;
import cn.velmeno.partner.util2.DeviceIdProvider;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.util2.PreferenceHelper;
import cn.velmeno.partner.http.callback.HttpCallback;

import com.squareup.okhttp.Request;

import java.util.zip.CRC32;

/**
 * 登录回掉.
 */
class LoginCallback extends HttpCallback<String> {
    final LoginActivity activity;
    /**
     * Number the user logged in with; it is saved as phone_number only after a successful login.
     */
    private final String phoneNumber;

    LoginCallback(LoginActivity activity, String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        if (activity.dialog != null) activity.dialog.dismiss();
        ToastUtil.show(activity.context, "系统繁忙，请稍后再试");
    }

    @Override
    public void onSuccess(String response) {
        if (activity.dialog != null) activity.dialog.dismiss();
        boolean isSuccess = JsonUtils.parseStatus(response);
        String token = JsonUtils.getToken(response);
        String sign = JsonUtils.getSign(response);
        if (isSuccess) {
            // The alias suffix is the CRC32 of the device id's string bytes in the platform
            // charset, an unsigned 32-bit value printed in decimal. For a server alias "u7" and a
            // checksum of 305419896, the stored alias is "u7.305419896".
            CRC32 crc32 = new CRC32();
            crc32.update(new DeviceIdProvider(activity.context).getDeviceId().toString().getBytes());
            //登录后先存user_alias
            String userAlias = JsonUtils.getUserAlias(response);
            userAlias = userAlias + "." + crc32.getValue();
            PreferenceHelper.getInstance().putString("user_alias", userAlias);
            //绑定别名
            activity.handler.sendMessage(activity.handler.obtainMessage(1001, userAlias));

            PreferenceHelper.getInstance().putString("token", token);
            PreferenceHelper.getInstance().putString("sign", sign);
            PreferenceHelper.getInstance().putString("phone_number", phoneNumber);
            ActivityLauncher.start(activity.context, MainActivity.class);
            activity.finish();
            //隐藏的键盘
            /**
             * 首先拿到系统服务类,然后调用hideSoftInputFromWindow去隐藏软键盘
             */
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Uses the password field's window token, which is still usable here because finish
            // only schedules the activity's teardown.
            imm.hideSoftInputFromWindow(activity.passwordEditText.getWindowToken(), 0);
        } else {
            String message = JsonUtils.getMessage(response);
            ToastUtil.show(activity.context, ErrorMessages.getMessage(message));
        }
    }

    @Override
    public boolean onStart(Request request, Context context) {
        boolean isConnect = NetworkUtil.isNetworkAvailable(activity.context);
        if (isConnect) {
            activity.dialog = new LoadingDialog(activity, "登录中");
            activity.dialog.setCancelable(true);
            activity.dialog.setCanceledOnTouchOutside(true);
            activity.dialog.show();
        } else {
            ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
        }
        return isConnect;
    }
}
