/*
 * Bridges the list's last-item-visible event to MoreQuoteDriverActivity.loadMoreDrivers, whose
 * isLoading check drops repeated triggers while a request is out.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import cn.velmeno.partner.ui.pulltorefresh.OnLoadMoreListener;

class MoreQuoteDriverLoadMoreListener implements OnLoadMoreListener {

    final MoreQuoteDriverActivity activity;

    MoreQuoteDriverLoadMoreListener(MoreQuoteDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.loadMoreDrivers();
    }
}
