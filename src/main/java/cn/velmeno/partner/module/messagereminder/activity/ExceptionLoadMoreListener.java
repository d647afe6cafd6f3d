/*
 * Pull-to-refresh listener for the exception ListView: each pull resets paging and reloads from
 * the first page through the activity, without switching loadingLayout to its loading state.
 */
package cn.velmeno.partner.module.messagereminder.activity;

import android.widget.ListView;

import cn.velmeno.partner.ui.pulltorefresh.OnRefreshListener;
import cn.velmeno.partner.ui.pulltorefresh.PullToRefreshBase;

 class ExceptionLoadMoreListener implements OnRefreshListener<ListView> {
    final  MessageExceptionActivity activity;

     ExceptionLoadMoreListener(MessageExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.resetPaging();
        activity.loadFirstPage();
    }
}
