/*
 * Load-more listener for the exception list that, on each callback, only asks the activity to load
 * its next page.
 */
package cn.velmeno.partner.module.messagereminder.activity;

import cn.velmeno.partner.ui.pulltorefresh.OnLoadMoreListener;

 class ExceptionRefreshListener implements OnLoadMoreListener {
    final  MessageExceptionActivity activity;

     ExceptionRefreshListener(MessageExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.loadNextPage();
    }
}
