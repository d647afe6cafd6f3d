/*
 * Toolbar refresh handler that shows the loading state first, then resets paging and requests the
 * first page again.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.view.View;

class ToolbarRefreshClickListener implements View.OnClickListener {
    final FindTruckFragment fragment;

    ToolbarRefreshClickListener(FindTruckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        fragment.loadingLayout.showLoading();
        fragment.resetPaging();
        fragment.loadFirstPage();
    }
}
