/*
 * Handles a tap on the address screen's retry view: first shows the loading state of emptyLoading,
 * then resets the activity's paging, then reloads the address list.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.view.View;

class AddressRetryClickListener implements View.OnClickListener {

    final AddOrSelectAddressActivity activity;

    AddressRetryClickListener(AddOrSelectAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.emptyLoading.showLoading();
        activity.resetPaging();
        activity.loadAddressList();
    }
}
