/*
 * Answers a pull-down refresh of the evaluation list by resetting paging and requesting the first
 * page. It does not show the loading layout, unlike the click listeners.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.widget.ListView;

import cn.velmeno.partner.ui.pulltorefresh.OnRefreshListener;
import cn.velmeno.partner.ui.pulltorefresh.PullToRefreshBase;

class MyAssessesPullRefreshListener implements OnRefreshListener<ListView> {
    final MyAssessesActivity activity;

    MyAssessesPullRefreshListener(MyAssessesActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.resetPaging();
        activity.loadFirstPage();
    }

}
