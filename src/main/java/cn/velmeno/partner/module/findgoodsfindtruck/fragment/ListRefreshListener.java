/*
 * Pull-to-refresh handler that resets the fragment's paging and then requests the first page;
 * unlike the click reload handlers it leaves the loading layout unchanged.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.widget.ListView;

import cn.velmeno.partner.ui.pulltorefresh.OnRefreshListener;
import cn.velmeno.partner.ui.pulltorefresh.PullToRefreshBase;

class ListRefreshListener implements OnRefreshListener<ListView> {
    final FindTruckFragment fragment;

    ListRefreshListener(FindTruckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.resetPaging();
        fragment.loadFirstPage();
    }
}
