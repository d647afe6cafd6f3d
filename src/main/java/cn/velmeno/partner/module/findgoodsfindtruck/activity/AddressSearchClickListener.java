/*
 * On click, shows emptyLoading's loading state first and then resets paging and reloads the list.
 * These are the refresh steps, with the loading view shown up front.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.view.View;

class AddressSearchClickListener implements View.OnClickListener {
    final AddOrSelectAddressActivity activity;

    AddressSearchClickListener(AddOrSelectAddressActivity addorselectaddressactivity) {
        activity = addorselectaddressactivity;
    }

    @Override
    public void onClick(View view) {
        activity.emptyLoading.showLoading();
        activity.resetPaging();
        activity.loadAddressList();
    }
}
