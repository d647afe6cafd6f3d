/*
 * Retry handler whose steps match the reload listener: it resets paging, reissues loadDrivers for
 * the stored orderSn, and shows the loading view while the request runs.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.view.View;

class MyTruckTeamRetryClickListener implements View.OnClickListener {

    final MyTruckTeamFragment fragment;

    MyTruckTeamRetryClickListener(MyTruckTeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.resetPaging();
        fragment.loadDrivers(fragment.orderSn);
        fragment.loadingLayout.showLoading();
    }
}
