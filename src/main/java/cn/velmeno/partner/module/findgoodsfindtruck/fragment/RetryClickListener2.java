/*
 * Retry click handler with the same sequence as the reload handler: reset paging, request the
 * first page, then show the loading state.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.view.View;

class RetryClickListener2 implements View.OnClickListener {
    final FindTruckFragment fragment;

    RetryClickListener2(FindTruckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.resetPaging();
        fragment.loadFirstPage();
        fragment.loadingLayout.showLoading();
    }
}
