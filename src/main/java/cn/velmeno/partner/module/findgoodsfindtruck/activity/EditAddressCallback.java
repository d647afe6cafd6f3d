/*
 * Handles the request that updates an existing address from AddOrSelectAddressActivity and returns
 * the edited values to the launching screen. It follows the same onBefore, onSuccess and onFailure
 * flow as AddAddressCallback and shares the activity's dialog field. Unlike that callback, it
 * receives the address id at construction instead of reading it from the response.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.content.Context;
import android.content.Intent;

import com.squareup.okhttp.Request;

import cn.velmeno.partner.app.ErrorTextResolver;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.spotsdialog.LoadingDialog;

class EditAddressCallback extends HttpCallback<String> {
    final AddOrSelectAddressActivity activity;
    private final String address;
    /**
     * Returned unchanged as full_address_id, because only the response's status is checked.
     */
    private final String addressId;
    private final String name;
    private final String tel;

    EditAddressCallback(AddOrSelectAddressActivity addorselectaddressactivity, String s, String s1, String s2, String s3) {
        super();
        activity = addorselectaddressactivity;
        address = s;
        addressId = s1;
        name = s2;
        tel = s3;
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

        if (JsonUtils.parseStatus(s)) {
            Intent intent = new Intent();
            android.os.Bundle bundle = new android.os.Bundle();
            // The region prefix comes from the tv_city text at response time, not from
            // selectedAddress. For example, tv_city showing "XY" and an address of "7" give "XY7".
            bundle.putSerializable("full_address", (new StringBuilder()).append(activity.tv_city.getText().toString()).append(address).toString());
            bundle.putSerializable("full_address_id", addressId);
            bundle.putSerializable("name", name);
            bundle.putSerializable("tel", tel);
            bundle.putSerializable("city_id", activity.cityCode);
            bundle.putSerializable("province_id", activity.provinceCode);
            intent.putExtras(bundle);
            // Sets RESULT_OK with the extras and finishes; unlike the add flow, no success toast
            // is shown first.
            activity.setResult(-1, intent);
            activity.finish();
        } else {
            String s1 = JsonUtils.getMessage(s);
            ToastUtil.show(activity.context, ErrorTextResolver.resolve(s1));
        }
    }

    @Override
    public boolean onBefore(Request request, Context context) {
        // Returns the result of the availability check; the loading dialog is created only when it
        // is true.
        boolean flag = NetworkUtil.isNetworkAvailable(activity.context);
        if (flag) {
            activity.dialog = new LoadingDialog(activity, "\u7F16\u8F91\u5730\u5740\u4E2D");
            activity.dialog.setCancelable(true);
            activity.dialog.setCanceledOnTouchOutside(true);
            activity.dialog.show();
        } else {
            ToastUtil.show(activity.context, "\u7F51\u7EDC\u8FDE\u63A5\u5931\u8D25\uFF0C\u8BF7\u68C0\u67E5\u4E00\u4E0B\u7F51\u7EDC\u8BBE\u7F6E");
        }
        return flag;
    }
}
