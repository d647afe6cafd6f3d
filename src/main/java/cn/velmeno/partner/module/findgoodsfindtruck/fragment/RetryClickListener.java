/*
 * Click handler that shows the loading view, resets paging and reloads the drivers for the current
 * order number, the same steps as RefreshClickListener.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final MyTruckTeamFragment fragment;

    RetryClickListener(MyTruckTeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadingLayout.showLoading();
        fragment.resetPaging();
        fragment.loadDrivers(fragment.orderSn);
    }
}
