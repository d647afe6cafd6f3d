/*
 * Empty-view click handler that restarts the driver list: it resets paging, shows the loading
 * layout and reloads with the fragment's stored start and end province ids and carType.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.view.View;

class PublishEmptyViewClickListener implements View.OnClickListener {

    final PublishRecommendedDriverFragment fragment;
    PublishEmptyViewClickListener(PublishRecommendedDriverFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.resetPaging();
        fragment.loadingLayout.showLoading();
        fragment.loadDriverList(fragment.startProvinceId, fragment.endProvinceId, fragment.carType);
    }
}
