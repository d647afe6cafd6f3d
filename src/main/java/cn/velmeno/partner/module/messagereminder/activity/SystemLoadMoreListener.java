package cn.velmeno.partner.module.messagereminder.activity;

import cn.velmeno.partner.ui.pulltorefresh.OnLoadMoreListener;

 /**
  * Load-more callback for the system list; each trigger asks the activity for the following page.
  */
 class SystemLoadMoreListener implements OnLoadMoreListener {
    final  MessageSystemActivity activity;

     SystemLoadMoreListener(MessageSystemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadNextPage();
    }
}
