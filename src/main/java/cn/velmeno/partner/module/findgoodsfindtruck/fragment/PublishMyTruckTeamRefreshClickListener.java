/*
 * Refresh click handler: it shows the loading view first, then resets paging and requests drivers
 * again with the fragment's stored route and car-type filters.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.view.View;

class PublishMyTruckTeamRefreshClickListener implements View.OnClickListener {

    final PublishMyTruckTeamFragment fragment;

    PublishMyTruckTeamRefreshClickListener(PublishMyTruckTeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadingLayout.showLoading();
        fragment.resetPaging();
        fragment.loadDriverList(fragment.startProvinceId, fragment.endProvinceId, fragment.carType);
    }
}
