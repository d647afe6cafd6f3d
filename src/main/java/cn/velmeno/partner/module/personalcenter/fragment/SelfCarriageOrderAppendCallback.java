/*
 * Callback for appending another page of self-carriage orders to a SelfCarriageFragment's list. It
 * adds the response rows to fragment.dataList and then replaces the adapter's contents with the
 * whole list, so earlier pages stay visible. It shares the fragment's page, isLoadingMore and
 * dataList with SelfCarriageOrderCallback.
 */
package cn.velmeno.partner.module.personalcenter.fragment;

import android.content.Context;

import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.model.MyAchievement;
import cn.velmeno.partner.model.MyAchievement.Data.Data2;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.app.ErrorMessages;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.util2.JsonUtils;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;

class SelfCarriageOrderAppendCallback extends HttpCallback<String> {
    
    final SelfCarriageFragment fragment;
    
    SelfCarriageOrderAppendCallback(SelfCarriageFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onFailure(Request request, Exception e) {
        ToastUtil.show(fragment.context, "系统繁忙，请稍后再试");
        
        // Failure ends the pull indicator, marks the list load as failed, and leaves the loading
        // layout in its clickable error state.
        fragment.listView.onRefreshComplete();
        fragment.listView.showLoadFailed();
        fragment.loadingLayout.showError();
        fragment.loadingLayout.setClickable(true);
    }
    
    @Override
    public void onSuccess(String response) {
        fragment.listView.onRefreshComplete();
        
        boolean success = JsonUtils.parseStatus(response);
        if (success) {
            Gson gson = new Gson();
            try {
                MyAchievement myAchievement = gson.fromJson(response, MyAchievement.class);
                ArrayList<Data2> orderList = (ArrayList<Data2>) myAchievement.data.data;
                // A page after the first with fewer than 20 rows is treated as the last one. For
                // example, on page 3 a reply with 12 rows is appended, no-more-data is shown,
                // isLoadingMore is set and page stays 3. This branch returns before the
                // showContent and setClickable(false) calls at the end.
                if ((fragment.page > 1 && (orderList.isEmpty() || orderList.size() < 20))) {
                    fragment.listView.showNoMoreData();
                    fragment.isLoadingMore = true;
                    fragment.dataList.addAll(orderList);
                    fragment.adapter.replaceAll(fragment.dataList);
                    return;
                }

                fragment.dataList.addAll(orderList);
                fragment.adapter.replaceAll(fragment.dataList);
                
                // Only a full page of 20 or more rows advances page, so the next load asks for the
                // following page.
                fragment.page++;
            } catch (Exception e) {
                // Parse errors, a missing data object, or a list that is not an ArrayList end up
                // here; the loading layout is still switched to content below.
                e.printStackTrace();
            }
        } else {
            String message = JsonUtils.getMessage(response);
            ToastUtil.show(fragment.context, ErrorMessages.resolve(message));
        }
        fragment.loadingLayout.showContent();
        fragment.loadingLayout.setClickable(false);
    }
    
    @Override
    public boolean onBefore(Request request, Context context) {
        boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(fragment.context);
        // With no network, the method returns false and shows the network message in a toast, in
        // the clickable error layout and in the empty view's image and text.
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
