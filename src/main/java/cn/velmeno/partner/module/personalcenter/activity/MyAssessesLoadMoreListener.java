/*
 * Forwards the list widget's load-more event directly to the evaluation activity's loadMore
 * method, adding no checks of its own.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import cn.velmeno.partner.ui.pulltorefresh.OnLoadMoreListener;

class MyAssessesLoadMoreListener implements OnLoadMoreListener {
    final MyAssessesActivity activity;

    MyAssessesLoadMoreListener(MyAssessesActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onLoadMore() {

        activity.loadMore();
    }

}
