/*
 * Click handler that resets paging, requests the first page and only then switches the loading
 * layout to its loading state.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final FindTruckFragment fragment;

    ReloadClickListener(FindTruckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.resetPaging();
        fragment.loadFirstPage();
        fragment.loadingLayout.showLoading();
    }
}
