/*
 * Error-view click handler that resets paging before showing the loading layout, then calls
 * loadDriverList with the fragment's saved start and end province ids and carType.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.view.View;

class PublishErrorRetryClickListener implements View.OnClickListener {

    final PublishRecommendedDriverFragment fragment;
    PublishErrorRetryClickListener(PublishRecommendedDriverFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.resetPaging();
        fragment.loadingLayout.showLoading();
        fragment.loadDriverList(fragment.startProvinceId, fragment.endProvinceId, fragment.carType);
    }
}
