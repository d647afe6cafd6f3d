/*
 * Reloads the my-truck-team list on click: it resets paging, asks loadDrivers again for the
 * fragment's stored orderSn, then switches the loading layout to its loading state.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.view.View;

class MyTruckTeamReloadClickListener implements View.OnClickListener {

    final MyTruckTeamFragment fragment;

    MyTruckTeamReloadClickListener(MyTruckTeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.resetPaging();
        fragment.loadDrivers(fragment.orderSn);
        fragment.loadingLayout.showLoading();
    }
}
