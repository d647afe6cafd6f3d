/*
 * Same action as the empty-view click: resets paging, requests the first page and shows the
 * loading view while the request runs.
 */
package cn.velmeno.partner.module.myorders.fragment;

import android.view.View;

class ExceptionRefreshClickListener implements View.OnClickListener {
    final InExceptionFragment fragment;

    ExceptionRefreshClickListener(InExceptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.resetPaging();
        fragment.loadFirstPage();
        fragment.loadingLayout.showLoading();
    }
}
