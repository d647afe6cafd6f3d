/*
 * Retry click handler with the same steps as the refresh listener: it shows loading, resets
 * paging, then reissues loadDriverList with the stored filters.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.view.View;

class PublishMyTruckTeamRetryClickListener implements View.OnClickListener {

    final PublishMyTruckTeamFragment fragment;

    PublishMyTruckTeamRetryClickListener(PublishMyTruckTeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadingLayout.showLoading();
        fragment.resetPaging();
        fragment.loadDriverList(fragment.startProvinceId, fragment.endProvinceId, fragment.carType);
    }
}
