/*
 * Pull-down listener for the driver list that reloads drivers from the first page for the
 * fragment's current order number.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.widget.ListView;

import cn.velmeno.partner.ui.pulltorefresh.OnRefreshListener;
import cn.velmeno.partner.ui.pulltorefresh.PullToRefreshBase;

class PullToRefreshListener implements OnRefreshListener<ListView> {

    final MyTruckTeamFragment fragment;

    PullToRefreshListener(MyTruckTeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        //下拉刷新，从第一页重新加载
        fragment.resetPaging();
        // Paging is reset before the load so it starts over; unlike the click listeners, this does
        // not show the loading view.
        fragment.loadDrivers(fragment.orderSn);
    }

}
