/*
 * Handles pull-to-refresh on the fragment's ListView by resetting paging and then requesting the
 * first page again for the same driver.
 */
package cn.velmeno.partner.module.personalcenter.fragment;

import android.widget.ListView;

import cn.velmeno.partner.ui.pulltorefresh.OnRefreshListener;
import cn.velmeno.partner.ui.pulltorefresh.PullToRefreshBase;

class PullRefreshListener implements OnRefreshListener<ListView> {

    final UserAssessFragment fragment;

    PullRefreshListener(UserAssessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Paging is reset before the request so the refreshed results start from the first page.
        fragment.resetPaging();
        fragment.requestFirstPage(fragment.driverId);
    }
}
