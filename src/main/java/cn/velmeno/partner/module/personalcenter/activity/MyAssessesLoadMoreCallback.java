/*
 * Handles a load-more request on MyAssessesActivity, sharing its items, page, isLoading, list
 * view, adapter and loading layout with the refresh callback. onBeforeRequest checks the network
 * first and returns false when offline. onFailure and onSuccess then stop the list's refresh
 * header and clear isLoading before updating rows and layout.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.content.Context;

import cn.velmeno.partner.R;
import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.model.MyAssesses;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.app.ErrorMessages;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;

/**
 * Appends each response to activity.items and hands the whole list to the adapter. page advances
 * only after a full page.
 */
class MyAssessesLoadMoreCallback extends HttpCallback<String> {
    final MyAssessesActivity activity;

    MyAssessesLoadMoreCallback(MyAssessesActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onBeforeRequest(Request request, Context ctx) {
        boolean status = NetworkUtil.isNetworkAvailable(this.activity.context);
        if (!status) {
            // isLoading is cleared on every path that ends the request, here because the request
            // is not sent.
            activity.isLoading = false;
            activity.loadingLayout.showError();
            activity.loadingLayout.setClickable(true);
            ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
            // The empty view switches to the no-network image and text, unlike the generic failure
            // in onFailure.
            activity.emptyIcon.setImageResource(R.drawable.no_network);
            activity.emptyText.setText("网络连接失败，请检查一下网络设置");
        }
        return status;
    }


    @Override
    public void onFailure(Request request, Exception e) {
        activity.isLoading = false;
        ToastUtil.show(activity.context, "系统繁忙，请稍后再试");
        activity.listView.onRefreshComplete();
        activity.listView.showLoadFailed();
        activity.loadingLayout.showError();
        activity.loadingLayout.setClickable(true);
    }

    @Override
    public void onSuccess(String result) {
        activity.listView.onRefreshComplete();
        // isLoading is cleared before parsing, so a parse failure or a server error also leaves it
        // false.
        activity.isLoading = false;
        boolean flag = JsonUtils.parseStatus(result);
        if (flag) {
            Gson gson = new Gson();
            try {
                MyAssesses response = gson.fromJson(result, MyAssesses.class);
                // The header is refreshed from every response, so score and total follow the
                // latest page received.
                activity.headerTitle.setText(response.data.assess + "分");
                activity.headerCount.setText(response.data.total);
                // assess must parse as a float. If it does not, the header text is already set,
                // and the exception is caught below with the list unchanged.
                activity.ratingBar.setRating(Float.parseFloat(response.data.assess));
                ArrayList<MyAssesses.Data.Data2> Assesses = null;
                // A null data list throws at isEmpty below and is caught, leaving items, adapter
                // and page unchanged.
                Assesses = (ArrayList) response.data.data;
                // 后续页数据为空或不足 20 条时，分页结束
                if (activity.page > 1 && (Assesses.isEmpty() || Assesses.size() < 20)) {
                    // Example: page 3 returning 7 rows shows no-more, appends the 7 and leaves
                    // page at 3. Page 1 with 7 rows skips this branch, is appended and moves page
                    // to 2.
                    activity.listView.showNoMoreData();
                    // isLoading is set back to true and left so, unlike every other path in this
                    // class.
                    activity.isLoading = true;
                    activity.items.addAll(Assesses);
                    activity.adapter.replaceAll(activity.items);
                    // Returning here skips showContent and setClickable(false) at the end.
                    return;
                }

                activity.items.addAll(Assesses);
                activity.adapter.replaceAll(activity.items);
                activity.page++;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A false status shows the server message mapped through ErrorMessages.getText, then
            // falls through to show content.
            String message = JsonUtils.getMessage(result);
            ToastUtil.show(activity.context, ErrorMessages.getText(message));
        }
        activity.loadingLayout.showContent();
        activity.loadingLayout.setClickable(false);
    }
}
