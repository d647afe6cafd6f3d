/*
 * Tap handler that retries the done-orders load. It resets paging, requests the first page and
 * shows the loading overlay, in that order.
 */
package cn.velmeno.partner.module.myorders.fragment;

import android.view.View;

class DoneRetryClickListener implements View.OnClickListener {
    final DoneFragment fragment;

    DoneRetryClickListener(DoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.resetPaging();
        fragment.loadFirstPage();
        fragment.loadingLayout.showLoading();
    }
}
