/*
 * Handles a refresh or page request on MyAssessesActivity, sharing items, page, isLoading,
 * adapter, list view and loading layout with the load-more callback. onBeforeRequest gates on
 * connectivity. onSuccess picks one of four outcomes by page and row count: empty first page,
 * short first page, short later page, or full page. None of the network or failure paths here
 * clear isLoading.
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

/**
 * Replaces activity.items with each response and appends that page to the list. page advances only when the
 * page holds 20 or more.
 */
class MyAssessesRefreshCallback extends HttpCallback<String> {
    final MyAssessesActivity activity;

    MyAssessesRefreshCallback(MyAssessesActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onFailure(Request request, Exception e) {
        ToastUtil.show(activity.context, "系统繁忙，请稍后再试");
        activity.listView.onRefreshComplete();
        activity.listView.showLoadFailed();
        activity.loadingLayout.showError();
        activity.loadingLayout.setClickable(true);
    }

    @Override
    public void onSuccess(String result) {
        activity.listView.onRefreshComplete();
        // The content layout is shown before parsing, so a server error status or a parse failure
        // still leaves content showing.
        activity.loadingLayout.showContent();
        activity.loadingLayout.showContent();
        boolean flag = JsonUtils.parseStatus(result);
        if (flag) {
            Gson gson = new Gson();
            try {
                MyAssesses response = gson.fromJson(result, MyAssesses.class);
                //反序列化为对象
                activity.items = response.data.data;
                // items now refers to this response's own list, so later load-more pages are
                // appended onto it. If parsing assess fails below, items has already changed while
                // the adapter keeps its old rows.
                activity.headerTitle.setText(response.data.assess + "分");
                activity.headerCount.setText(response.data.total);
                activity.ratingBar.setRating(Float.parseFloat(response.data.assess));
                // An empty first page clears the adapter and then shows the empty state, with
                // isLoading and page left as they were.
                if (activity.page == 1 && activity.items.isEmpty()) {
                    activity.adapter.clear();
                }
                // An empty first page returns before setClickable(false), so the earlier clickable
                // state stays.
                if (activity.page == 1 && activity.items.isEmpty()) {
                    activity.listView.showEmpty();
                    return;
                }
                //首页不足 20 条时，显示全部数据并结束分页
                if (activity.page == 1 && activity.items.size() < 20) {
                    // Example: 12 rows on page 1 replace the shown rows with those 12, mark
                    // loading complete and set isLoading, and page stays 1.
                    activity.listView.showLoadComplete();
                    activity.isLoading = true;
                    activity.adapter.clear();
                    activity.adapter.addAll(activity.items);
                    activity.loadingLayout.showContent();
                    return;
                }
                // 后续页数据为空或不足 20 条时，分页结束
                if (activity.page > 1 && (activity.items.isEmpty() || activity.items.size() < 20)) {
                    // The adapter appends here without clearing, and page is not advanced, so a
                    // 7-row page 3 leaves page at 3.
                    activity.listView.showNoMoreData();
                    activity.isLoading = true;
                    activity.adapter.addAll(activity.items);
                    return;
                }

                // A full first page replaces the shown rows; later full pages are appended, and
                // page advances by one.
                if (activity.page == 1) {
                    activity.adapter.clear();
                }
                activity.adapter.addAll(activity.items);
                activity.page++;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A false status shows the mapped server message and still ends with the layout
            // unclickable.
            String message = JsonUtils.getMessage(result);
            ToastUtil.show(activity.context, ErrorMessages.getText(message));
        }
        activity.loadingLayout.setClickable(false);
    }

    @Override
    public boolean onBeforeRequest(Request request, Context ctx) {
        boolean status = NetworkUtil.isNetworkAvailable(this.activity.context);
        if (!status) {
            // Offline, the request is refused and the empty view switches to the no-network image
            // and text. isLoading is left untouched.
            activity.loadingLayout.showError();
            activity.loadingLayout.setClickable(true);
            ToastUtil.show(activity.context, "网络连接失败，请检查一下网络设置");
            activity.emptyIcon.setImageResource(R.drawable.no_network);
            activity.emptyText.setText("网络连接失败，请检查一下网络设置");
        }
        return status;
    }
}
