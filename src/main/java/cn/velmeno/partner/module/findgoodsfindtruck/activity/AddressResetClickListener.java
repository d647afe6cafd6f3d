/*
 * On click, resets paging, reloads the address list, and then puts emptyLoading into its loading
 * state. This is the same order the refresh click listener uses.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.view.View;

class AddressResetClickListener implements View.OnClickListener {
    final AddOrSelectAddressActivity activity;

    AddressResetClickListener(AddOrSelectAddressActivity addorselectaddressactivity) {
        activity = addorselectaddressactivity;
    }

    @Override
    public void onClick(View view) {
        activity.resetPaging();
        activity.loadAddressList();
        activity.emptyLoading.showLoading();
    }
}
