/*
 * Restarts the invalid-orders list on a tap. It resets paging, requests the first page, then shows
 * the loading overlay.
 */
package cn.velmeno.partner.module.myorders.fragment;

import android.view.View;

class InvalidNetworkClickListener implements View.OnClickListener {
    final InvalidFragment fragment;

    InvalidNetworkClickListener(InvalidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.resetPaging();
        fragment.loadFirstPage();
        fragment.loadingLayout.showLoading();
    }
}
