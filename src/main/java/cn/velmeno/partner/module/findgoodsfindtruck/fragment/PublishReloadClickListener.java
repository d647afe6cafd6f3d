/*
 * Reload click handler that shows the loading layout first, then resets paging and reloads the
 * driver list with the fragment's stored province ids and carType.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.view.View;

class PublishReloadClickListener implements View.OnClickListener {

    final PublishRecommendedDriverFragment fragment;
    PublishReloadClickListener(PublishRecommendedDriverFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadingLayout.showLoading();
        fragment.resetPaging();
        fragment.loadDriverList(fragment.startProvinceId, fragment.endProvinceId, fragment.carType);
    }
}
