/*
 * Shows the loading view first, then resets paging and requests the first page, so a reload starts
 * the list from scratch.
 */
package cn.velmeno.partner.module.myorders.fragment;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final InExceptionFragment fragment;

    ReloadClickListener(InExceptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadingLayout.showLoading();
        fragment.resetPaging();
        fragment.loadFirstPage();
    }
}
