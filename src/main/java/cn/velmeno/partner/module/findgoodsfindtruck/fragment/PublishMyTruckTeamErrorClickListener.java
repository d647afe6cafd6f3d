/*
 * Handles a click on the error view the same way as the empty-state listener: it resets paging,
 * shows loading, and reloads drivers with the fragment's stored route and car-type filters.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.view.View;

class PublishMyTruckTeamErrorClickListener implements View.OnClickListener {

    final PublishMyTruckTeamFragment fragment;

    PublishMyTruckTeamErrorClickListener(PublishMyTruckTeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.resetPaging();
        fragment.loadingLayout.showLoading();
        fragment.loadDriverList(fragment.startProvinceId, fragment.endProvinceId, fragment.carType);
    }
}
