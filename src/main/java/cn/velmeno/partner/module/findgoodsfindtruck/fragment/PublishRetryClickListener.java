/*
 * Retry click handler that puts up the loading layout, then resets paging and calls loadDriverList
 * with the fragment's start and end province ids and carType.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.view.View;

class PublishRetryClickListener implements View.OnClickListener {

    final PublishRecommendedDriverFragment fragment;
    PublishRetryClickListener(PublishRecommendedDriverFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadingLayout.showLoading();
        fragment.resetPaging();
        fragment.loadDriverList(fragment.startProvinceId, fragment.endProvinceId, fragment.carType);
    }
}
