/*
 * Click handler that shows the loading view, resets paging and reloads the drivers for the
 * fragment's current order number.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

    final MyTruckTeamFragment fragment;

    RefreshClickListener(MyTruckTeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadingLayout.showLoading();
        fragment.resetPaging();
        fragment.loadDrivers(fragment.orderSn);
    }

}
