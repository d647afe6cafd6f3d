/*
 * Reloads the address list from its first page on click, showing the loading view before paging is
 * reset and the first page is requested.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.view.View;

class MyAddressesRefreshClickListener implements View.OnClickListener {
    final MyAddressesActivity activity;
    MyAddressesRefreshClickListener(MyAddressesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingLayout.showLoading();
        activity.resetPaging();
        activity.loadFirstPage();
    }
}
