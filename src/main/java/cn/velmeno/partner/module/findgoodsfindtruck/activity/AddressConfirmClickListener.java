/*
 * On click, passes the activity's current selectedAddress and province_city_area to
 * validateAndGeocode; AddressItemClickListener sets both when a saved row is tapped.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.view.View;

class AddressConfirmClickListener implements View.OnClickListener {
    final AddOrSelectAddressActivity activity;

    AddressConfirmClickListener(AddOrSelectAddressActivity addorselectaddressactivity) {
        activity = addorselectaddressactivity;
    }

    @Override
    public void onClick(View view) {
        activity.validateAndGeocode(activity.selectedAddress, activity.province_city_area);
    }
}
