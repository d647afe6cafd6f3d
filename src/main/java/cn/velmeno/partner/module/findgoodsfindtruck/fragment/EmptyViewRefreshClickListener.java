/*
 * Click handler that first puts the loading layout into its loading state, then resets the
 * fragment's paging and requests the first page again.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.view.View;

class EmptyViewRefreshClickListener implements View.OnClickListener {
    final FindTruckFragment fragment;

    EmptyViewRefreshClickListener(FindTruckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        fragment.loadingLayout.showLoading();
        fragment.resetPaging();
        fragment.loadFirstPage();
    }
}
