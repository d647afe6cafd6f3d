/*
 * Handles a click on the empty-state view: it resets paging, shows the loading view, and reloads
 * drivers with the start, end and car-type filters last stored on the fragment.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.view.View;

class PublishMyTruckTeamEmptyClickListener implements View.OnClickListener {

    final PublishMyTruckTeamFragment fragment;

    PublishMyTruckTeamEmptyClickListener(PublishMyTruckTeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.resetPaging();
        fragment.loadingLayout.showLoading();
        fragment.loadDriverList(fragment.startProvinceId, fragment.endProvinceId, fragment.carType);
    }
}
