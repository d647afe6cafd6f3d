/*
 * Handles the initial or refreshed recommended-driver list for RecommendedDriverFragment.
 * onSuccess replaces driverList with the parsed list and treats 20 drivers as a full page. It
 * branches on the cases of empty first page, short first page, short later page and full page, and
 * only a full page advances page. onBefore and onFailure show the same error states as the append
 * callback.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.content.Context;

import cn.velmeno.partner.R;
import cn.velmeno.partner.app.ErrorMessages;
import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.model.AssignedDriver;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.util2.JsonUtils;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

class RecommendedDriverListCallback extends HttpCallback<String> {

    final RecommendedDriverFragment fragment;
    RecommendedDriverListCallback(RecommendedDriverFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        ToastUtil.show(fragment.context, "系统繁忙，请稍后再试");
        fragment.listView.onRefreshComplete();
        fragment.listView.showLoadFailed();
        fragment.loadingLayout.showError();
        fragment.loadingLayout.setClickable(true);
    }

    @Override
    public void onSuccess(String data) {
        fragment.listView.onRefreshComplete();
        // Showing content before parsing means a failed status still leaves the content layout
        // visible under the error toast.
        fragment.loadingLayout.showContent();

        boolean status = JsonUtils.parseStatus(data);
        if(status){
            Gson gson = new Gson();
            try {
                AssignedDriver assignedDriver = gson.fromJson(data, AssignedDriver.class);
                // driverList is overwritten with this response, so drivers appended by earlier
                // pages are discarded from the list.
                fragment.driverList = assignedDriver.data.drivers_list.data;
                if (fragment.page == 1 && fragment.driverList.isEmpty()) {
                    fragment.adapter.clear();
                }
                if (fragment.page == 1 && fragment.driverList.isEmpty()) {
                    fragment.listView.showEmpty();
                    return;
                }
                // For example, page 1 with 12 drivers shows the load-complete footer, sets
                // loadingMore to true and fills the adapter with those 12, while page stays at 1.
                if (fragment.page == 1 && fragment.driverList.size() < 20) {
                    fragment.listView.showLoadComplete();
                    fragment.loadingMore = true;
                    fragment.adapter.clear();
                    fragment.adapter.addAll(fragment.driverList);
                    fragment.loadingLayout.showContent();
                    return;
                }
                // After page 1, a short or empty response only changes the footer and loadingMore;
                // the adapter rows stay as they are.
                if (fragment.page > 1 && (fragment.driverList.isEmpty() || fragment.driverList.size() < 20)) {
                    fragment.listView.showNoMoreData();
                    fragment.loadingMore = true;
                    return;
                }
                // A full page of 20 or more drivers replaces the adapter's rows and advances page.
                fragment.adapter.clear();
                fragment.adapter.addAll(fragment.driverList);
                fragment.page++;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            String error = JsonUtils.getMessage(data);
            ToastUtil.show(fragment.context,  ErrorMessages.resolve(error));
        }
        // The early returns above bypass this line, so the clickable state is left unchanged in
        // those cases.
        fragment.loadingLayout.setClickable(false);
    }

    @Override
    public boolean onBefore(Request request, Context context) {
        boolean enable = NetworkUtil.isConnected(fragment.context);
        // When offline, the error image and text switch to the network failure message, and false
        // is returned.
        if (!enable) {
            fragment.loadingLayout.showError();
            fragment.loadingLayout.setClickable(true);
            ToastUtil.show(fragment.context, "网络连接失败，请检查一下网络设置");
            fragment.imageView.setImageResource(R.drawable.network_fail_no_button);
            fragment.textView.setText("网络连接失败，请检查一下网络设置");
        }
        return enable;
    }
}
