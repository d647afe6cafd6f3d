/*
 * Closes AddOrSelectAddressActivity on click. No result or extras are set here, unlike in the add
 * and edit callbacks.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.view.View;

class AddressCancelClickListener implements View.OnClickListener {
    final AddOrSelectAddressActivity activity;

    AddressCancelClickListener(AddOrSelectAddressActivity addorselectaddressactivity) {
        activity = addorselectaddressactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
