/*
 * Handles the first-page response for a driver's assessment list on behalf of UserAssessFragment,
 * writing straight into that fragment's package-visible views and paging fields. Before sending,
 * it checks the network and shows the error state if offline; on failure it ends the refresh and
 * shows the error state again. On success it parses the JSON with Gson and sets the running total.
 * The page number and row count then decide whether to show empty, finish paging, or replace the
 * adapter contents and advance the page.
 */
package cn.velmeno.partner.module.personalcenter.fragment;

import android.content.Context;

import cn.velmeno.partner.R;
import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.model.DriverAssesses;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.app.ErrorMessages;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

class AssessListCallback extends HttpCallback<String> {
    final UserAssessFragment assessFragment;

    AssessListCallback(final UserAssessFragment fragment) {
        this.assessFragment = fragment;
    }

    @Override
    public boolean onBeforeRequest(Request request, Context context) {
        // Returns false when no network is found, leaving the loading layout in its clickable
        // error state so that a tap on it can start a reload.
        boolean connected = NetworkUtil.isNetworkAvailable(assessFragment.context);
        if (!connected) {
            assessFragment.loadingLayout.showError();
            assessFragment.loadingLayout.setClickable(true);
            ToastUtil.show(assessFragment.context, "网络连接失败，请检查一下网络设置");
            assessFragment.errorImage.setImageResource(R.drawable.ic_broken_old);
            assessFragment.errorText.setText("网络连接失败，请检查一下网络设置");
        }
        return connected;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        ToastUtil.show(assessFragment.context, "系统繁忙，请稍后再试");
        assessFragment.listView.onRefreshComplete();
        assessFragment.listView.showLoadFailed();
        assessFragment.loadingLayout.showError();
        assessFragment.loadingLayout.setClickable(true);
    }

    @Override
    public void onResponse(String response) {
        assessFragment.listView.onRefreshComplete();
        assessFragment.loadingLayout.showContent();
        assessFragment.loadingLayout.showContent();
        // Only a successful status is parsed; otherwise the server message is mapped through
        // ErrorMessages and toasted.
        if (JsonUtils.parseStatus(response)) {
            Gson gson = new Gson();
            DriverAssesses assesses;
            try {
                assesses = gson.fromJson(response, DriverAssesses.class);

                assessFragment.assessList = assesses.data.assess_list;
                // 累计评价次数
                assessFragment.totalText.setText(assesses.data.total);

                // Twenty matches the page_size the fragment sends. Page 1 with 0 rows clears the
                // list and shows empty. Page 1 with 7 rows shows them and sets endReached. A later
                // page with under 20 rows shows no-more-data without adding its rows. A full page
                // of 20 replaces the adapter contents and moves page from 1 to 2.
                if (assessFragment.page == 1 && assessFragment.assessList.isEmpty())
                    assessFragment.adapter.clear();
                if (assessFragment.page == 1 && assessFragment.assessList.isEmpty()) {
                    assessFragment.listView.showEmpty();
                    return;
                } else if (assessFragment.page == 1 && assessFragment.assessList.size() < 20) {
                    assessFragment.listView.showLoadComplete();
                    assessFragment.endReached = true;
                    assessFragment.adapter.clear();
                    assessFragment.adapter.addAll(assessFragment.assessList);
                    assessFragment.loadingLayout.showContent();
                    return;
                } else if (assessFragment.page > 1 && (assessFragment.assessList.isEmpty() || assessFragment.assessList.size() < 20)) {
                    assessFragment.listView.showNoMoreData();
                    assessFragment.endReached = true;
                    return;
                } else {
                    assessFragment.adapter.clear();
                    assessFragment.adapter.addAll(assessFragment.assessList);
                    assessFragment.page++;
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            String errorMessage = JsonUtils.getMessage(response);
            ToastUtil.show(assessFragment.context, ErrorMessages.getMessage(errorMessage));
        }
        // The early returns above skip this line, so on those paths the layout keeps its earlier
        // clickability.
        assessFragment.loadingLayout.setClickable(false);
    }

}
