/*
 * Handles pull-to-refresh on the address ListView by calling resetPaging and then loadAddressList.
 * This order keeps the reload from running with the paging state left by earlier loads.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.widget.ListView;

import cn.velmeno.partner.ui.pulltorefresh.OnRefreshListener;
import cn.velmeno.partner.ui.pulltorefresh.PullToRefreshBase;

class AddressListRefreshListener implements OnRefreshListener<ListView> {
    final AddOrSelectAddressActivity activity;

    AddressListRefreshListener(AddOrSelectAddressActivity addorselectaddressactivity) {
        activity = addorselectaddressactivity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> pulltorefreshbase) {
        activity.resetPaging();
        activity.loadAddressList();
    }
}
