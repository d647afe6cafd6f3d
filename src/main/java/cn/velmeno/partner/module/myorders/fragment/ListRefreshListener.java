/*
 * Handles pull-to-refresh by resetting the fragment's paging and reloading the first page; unlike
 * the click listeners, it does not switch the loading layout to its loading view.
 */
package cn.velmeno.partner.module.myorders.fragment;

import android.widget.ListView;

import cn.velmeno.partner.ui.pulltorefresh.OnRefreshListener;
import cn.velmeno.partner.ui.pulltorefresh.PullToRefreshBase;

class ListRefreshListener implements OnRefreshListener<ListView> {
    final InExceptionFragment fragment;

    ListRefreshListener(InExceptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.resetPaging();
        fragment.resetPaging();
        fragment.loadFirstPage();
    }
}
