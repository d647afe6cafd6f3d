/*
 * Forwards the list's load-more event to the activity's loadMoreAddresses. Unlike the refresh
 * paths, it does not reset paging first.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import cn.velmeno.partner.ui.pulltorefresh.OnLoadMoreListener;

class AddressLoadMoreListener implements OnLoadMoreListener {
    final AddOrSelectAddressActivity activity;

    AddressLoadMoreListener(AddOrSelectAddressActivity addorselectaddressactivity) {
        activity = addorselectaddressactivity;
    }

    @Override
    public void onLoadMore() {
        activity.loadMoreAddresses();
    }
}
