/*
 * Another tap handler for the invalid-orders list that repeats the same steps: reset paging, load
 * the first page, show loading.
 */
package cn.velmeno.partner.module.myorders.fragment;

import android.view.View;

class InvalidTryAgainClickListener implements View.OnClickListener {
    final InvalidFragment fragment;

    InvalidTryAgainClickListener(InvalidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.resetPaging();
        fragment.loadFirstPage();
        fragment.loadingLayout.showLoading();
    }
}
