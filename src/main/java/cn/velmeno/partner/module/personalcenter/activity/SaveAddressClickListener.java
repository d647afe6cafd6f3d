/*
 * Click listener that starts an address search with the address and city selected in
 * AddAddressActivity, reading both at click time.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.view.View;

class SaveAddressClickListener implements View.OnClickListener {
    final AddAddressActivity activity;

    SaveAddressClickListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchAddress(activity.selectedAddress, activity.selectedCity);
    }
}
