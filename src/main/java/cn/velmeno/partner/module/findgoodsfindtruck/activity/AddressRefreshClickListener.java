/*
 * On click, resets paging, reloads the address list, and then shows the activity's emptyLoading
 * view in its loading state. These are the same steps as the reset listener.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.view.View;

class AddressRefreshClickListener implements View.OnClickListener {
    final AddOrSelectAddressActivity activity;

    AddressRefreshClickListener(AddOrSelectAddressActivity addorselectaddressactivity) {
        activity = addorselectaddressactivity;
    }

    @Override
    public void onClick(View view) {
        activity.resetPaging();
        activity.loadAddressList();
        activity.emptyLoading.showLoading();
    }
}
