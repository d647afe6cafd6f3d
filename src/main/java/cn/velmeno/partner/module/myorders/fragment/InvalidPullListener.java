/*
 * Handles pull-to-refresh on the invalid-orders list by resetting paging and requesting the first
 * page. No loading overlay is shown, since the pull indicator is already visible.
 */
package cn.velmeno.partner.module.myorders.fragment;

import android.widget.ListView;

import cn.velmeno.partner.ui.pulltorefresh.OnRefreshListener;
import cn.velmeno.partner.ui.pulltorefresh.PullToRefreshBase;

class InvalidPullListener implements OnRefreshListener<ListView> {
    final InvalidFragment fragment;

    InvalidPullListener(InvalidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.resetPaging();
        fragment.loadFirstPage();
    }
}
