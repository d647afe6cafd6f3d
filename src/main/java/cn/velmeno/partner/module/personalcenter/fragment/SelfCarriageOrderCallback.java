/*
 * Callback for loading self-carriage orders into a SelfCarriageFragment by replacing the list. It
 * sets fragment.dataList to the response rows and then picks one case by page and row count: an
 * empty first page, a short first page, a short later page, or a full page that advances page.
 * SelfCarriageOrderAppendCallback adds to the same dataList, and both callbacks share page and
 * isLoadingMore.
 */
package cn.velmeno.partner.module.personalcenter.fragment;

import android.content.Context;

import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.model.MyAchievement;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.app.ErrorMessages;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.util2.JsonUtils;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

class SelfCarriageOrderCallback extends HttpCallback<String> {
    
    final SelfCarriageFragment fragment;
    
    SelfCarriageOrderCallback(SelfCarriageFragment fragment) {
        this.fragment = fragment;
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
    public void onSuccess(String response) {
        // The pull indicator is ended and content is shown before parsing, so they are reset even
        // when the status fails or parsing throws.
        fragment.listView.onRefreshComplete();
        
        fragment.loadingLayout.showContent();
        boolean success = JsonUtils.parseStatus(response);
        if (success) {
            Gson gson = new Gson();
            try {
                MyAchievement myAchievement = gson.fromJson(response, MyAchievement.class);
                // The response list replaces fragment.dataList rather than being appended to it,
                // so the append callback later extends only these rows.
                fragment.dataList = myAchievement.data.data;
                // An empty first page clears the adapter and shows the empty view, returning
                // before the clickable flag is cleared.
                if (fragment.page == 1 && fragment.dataList.isEmpty()) {
                    fragment.adapter.clear();
                }
                
                if (fragment.page == 1 && fragment.dataList.isEmpty()) {
                    fragment.listView.showEmpty();
                    return;
                }
                
                // A first page with 1 to 19 rows is complete. For example, 7 rows replace the
                // adapter's contents, isLoadingMore is set and page stays 1.
                if (fragment.page == 1 && fragment.dataList.size() < 20) {
                    fragment.isLoadingMore = true;
                    fragment.adapter.clear();
                    fragment.adapter.addAll(fragment.dataList);
                    fragment.loadingLayout.showContent();
                    return;
                }
                
                // For a later page with fewer than 20 rows, only no-more-data is shown and
                // isLoadingMore is set; these rows are not added to the adapter here.
                if ((fragment.page > 1 && (fragment.dataList.isEmpty() || fragment.dataList.size() < 20))) {
                    fragment.listView.showNoMoreData();
                    fragment.isLoadingMore = true;
                    return;
                }
                
                // A full page of 20 or more rows replaces the adapter's contents and advances
                // page, for example from 1 to 2.
                fragment.adapter.clear();
                fragment.adapter.addAll(fragment.dataList);
                
                fragment.page++;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            String message = JsonUtils.getMessage(response);
            ToastUtil.show(fragment.context, ErrorMessages.resolve(message));
        }
        // Reached after a full page, a failed status or a caught parse error; the early returns
        // above skip this step.
        fragment.loadingLayout.setClickable(false);
    }
    
    @Override
    public boolean onBefore(Request request, Context context) {
        boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(fragment.context);
        if (!isNetworkAvailable) {
            fragment.loadingLayout.showError();
            fragment.loadingLayout.setClickable(true);
            ToastUtil.show(fragment.context, "网络连接失败，请检查一下网络设置");
            fragment.emptyImage.setImageResource(2130837619);
            fragment.emptyText.setText("网络连接失败，请检查一下网络设置");
        }
        return isNetworkAvailable;
    }
}
