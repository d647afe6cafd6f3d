/*
 * Handles the HTTP exchange that creates a new address from AddOrSelectAddressActivity and, on
 * success, returns the saved address to the screen that launched it. onBefore runs first and
 * stores a loading dialog in the activity's dialog field, but only when the network check passes.
 * onSuccess and onFailure each dismiss that dialog when it is set. The address, name and tel
 * captured at construction are joined with the activity's selectedAddress, cityCode and
 * provinceCode to build the result extras.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.squareup.okhttp.Request;

import org.json.JSONException;

import cn.velmeno.partner.app.ErrorTextResolver;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.spotsdialog.LoadingDialog;

class AddAddressCallback extends HttpCallback<String> {
    /**
     * Activity whose dialog, context and selected-region fields this callback both reads and
     * writes.
     */
    final AddOrSelectAddressActivity activity;
    /**
     * Street-level text that is appended after activity.selectedAddress to form full_address.
     */
    private final String address;
    private final String name;
    private final String tel;

    AddAddressCallback(AddOrSelectAddressActivity addorselectaddressactivity, String s, String s1, String s2) {
        super();
        activity = addorselectaddressactivity;
        address = s;
        name = s1;
        tel = s2;
    }

    @Override
    public void onFailure(Request request, Exception exception) {
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
        ToastUtil.show(activity.context, "\u7CFB\u7EDF\u7E41\u5FD9\uFF0C\u8BF7\u7A0D\u540E\u518D\u8BD5");
    }

    @Override
    public void onSuccess(String s) {
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }

        // parseStatus decides the branch. Only on success is address_id read from the data object;
        // otherwise the server message is mapped through ErrorTextResolver and shown.
        if (JsonUtils.parseStatus(s)) {
            try {
                String s1 = JsonUtils.getData(s).getString("address_id");
                Intent intent = new Intent();
                android.os.Bundle bundle = new Bundle();
                // full_address is a plain concatenation with no separator, so a selectedAddress of
                // "AB" and an address of "12" give "AB12".
                bundle.putSerializable("full_address", (new StringBuilder()).append(activity.selectedAddress).append(address).toString());
                bundle.putSerializable("full_address_id", s1);
                bundle.putSerializable("name", name);
                bundle.putSerializable("tel", tel);
                bundle.putSerializable("city_id", activity.cityCode);
                bundle.putSerializable("province_id", activity.provinceCode);
                intent.putExtras(bundle);
                // -1 is Activity.RESULT_OK, so the launching screen receives these extras when
                // this activity finishes on the next lines.
                activity.setResult(-1, intent);
                ToastUtil.show(activity.context, "\u65B0\u589E\u5730\u5740\u6210\u529F");
                activity.finish();
            } catch (JSONException jsonexception) {
                jsonexception.printStackTrace();
                ToastUtil.show(activity.context, "\u83B7\u53D6\u5730\u5740ID\u5F02\u5E38");
                return;
            }
        } else {
            String s2 = JsonUtils.getMessage(s);
            ToastUtil.show(activity.context, ErrorTextResolver.resolve(s2));
            return;
        }
    }

    @Override
    public boolean onBefore(Request request, Context context) {
        // This one check decides both whether the loading dialog appears and the value returned to
        // HttpCallback.
        boolean flag = NetworkUtil.isNetworkAvailable(activity.context);
        if (flag) {
            activity.dialog = new LoadingDialog(activity, "\u65B0\u589E\u5730\u5740\u4E2D");
            activity.dialog.setCancelable(true);
            activity.dialog.setCanceledOnTouchOutside(true);
            activity.dialog.show();
        } else {
            ToastUtil.show(activity.context, "\u7F51\u7EDC\u8FDE\u63A5\u5931\u8D25\uFF0C\u8BF7\u68C0\u67E5\u4E00\u4E0B\u7F51\u7EDC\u8BBE\u7F6E");
        }
        return flag;
    }
}
