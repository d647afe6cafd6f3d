/*
 * Handles the response to a goods list load for FindGoodsFragment, writing directly into the
 * fragment's list, adapter, paging and loading-layout fields. On success the parsed page replaces
 * fragment.goodsList, and one of four cases runs: empty first page, short first page, short later
 * page, or full page. Only the full page advances fragment.page. Failures and a missing network
 * show the error layout and leave it clickable; the success path ends by making it unclickable.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.content.Context;

import cn.velmeno.partner.R;
import cn.velmeno.partner.app.ErrorTextResolver;
import cn.velmeno.partner.model.FindGoods;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.http.callback.HttpCallback;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

class FindGoodsLoadCallback extends HttpCallback<String> {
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
        fragment.listView.onRefreshComplete();
        fragment.loadingLayout.showContent();
        if (JsonUtils.parseStatus(response)) {// 获取json成功
            final Gson gson = new Gson();
            try {
                // Any parse or null-field exception is caught below. It skips the page cases but
                // still reaches setClickable(false).
                FindGoods getGoods = gson.fromJson(response, FindGoods.class);
                fragment.goodsList = getGoods.data.data;
                // The adapter is cleared only for an empty first page, so old rows disappear
                // before the empty view shows. This return, like the ones below, skips the
                // trailing setClickable(false).
                if (fragment.page == 1 && fragment.goodsList.isEmpty()) {
                    fragment.adapter.clear();
                }
                if (fragment.page == 1 && fragment.goodsList.isEmpty()) {// 加载的第一页没有数据
                    fragment.listView.showEmpty();
                    return;
                }
                // For example, 7 records on page 1: the rows are replaced with those 7,
                // loadingMore is set, and page stays 1.
                if (fragment.page == 1 && fragment.goodsList.size() < 20) {// 加载的为一页且数据不够20条
                    fragment.listView.showLoadComplete();
                    fragment.loadingMore = true;// 已经加载完成
                    fragment.adapter.clear();
                    fragment.adapter.addAll(fragment.goodsList);
                    fragment.loadingLayout.showContent();
                    return;
                }
                // A short later page is not added to the adapter; only the end-of-data marker is
                // shown.
                if (fragment.page > 1 && (fragment.goodsList.isEmpty() || fragment.goodsList.size() < 20)) {// 加载的页数大于1页且数据不够20条，没有更多数据
                    fragment.listView.showNoMoreData();
                    fragment.loadingMore = true;// 已经加载完成
                    return;
                }
                // 将数据填充到层
                fragment.adapter.clear();
                fragment.adapter.addAll(fragment.goodsList);

                // Reached only with a full page. For example, 20 records on page 1 replace the
                // rows, and page becomes 2.
                fragment.page++;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {// 获取JSON失败
            final String errorCode = JsonUtils.getMessage(response);
            ToastUtil.show(fragment.context, ErrorTextResolver.resolve(errorCode));
        }
        fragment.loadingLayout.setClickable(false);
    }

    @Override
    public boolean checkNetworkAndShowDialog(Request request, Context context) {
        // When offline, the error layout becomes clickable and the empty-state image and text
        // switch to the network-failure pair. The availability flag is returned in both cases.
        final boolean isHasNetWork = NetworkUtil.isNetworkAvailable(fragment.context);
        if (!isHasNetWork) {
            fragment.loadingLayout.showError();
            fragment.loadingLayout.setClickable(true);
            ToastUtil.show(fragment.context, "网络连接失败，请检查一下网络设置");
            fragment.emptyImage.setImageResource(R.drawable.no_nework);
            fragment.emptyText.setText("网络连接失败，请检查一下网络设置");
        }
        return isHasNetWork;
    }

    FindGoodsLoadCallback(FindGoodsFragment findgoodsfragment) {

        fragment = findgoodsfragment;
    }

    final FindGoodsFragment fragment;
}
