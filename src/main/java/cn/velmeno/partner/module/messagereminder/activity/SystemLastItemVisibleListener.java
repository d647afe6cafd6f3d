/*
 * Connects the system-message list's load-more trigger to MessageSystemActivity: every onLoadMore
 * call goes straight to loadNextPage, and this listener keeps no page count of its own.
 */
package cn.velmeno.partner.module.messagereminder.activity;

import cn.velmeno.partner.ui.pulltorefresh.OnLoadMoreListener;

 /**
  * Load-more callback for the system list; each trigger asks the activity for the following page.
  */
 class SystemLastItemVisibleListener implements OnLoadMoreListener {
    final  MessageSystemActivity activity;

     SystemLastItemVisibleListener(MessageSystemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.loadNextPage();
    }
}
