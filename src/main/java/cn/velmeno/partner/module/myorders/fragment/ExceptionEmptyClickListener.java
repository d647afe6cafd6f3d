/*
 * Click handler that restarts the list from its first page: it resets paging, requests the first
 * page, then switches the loading layout to its loading view.
 */
package cn.velmeno.partner.module.myorders.fragment;

import android.view.View;

class ExceptionEmptyClickListener implements View.OnClickListener {
    final InExceptionFragment fragment;

    ExceptionEmptyClickListener(InExceptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.resetPaging();
        fragment.loadFirstPage();
        fragment.loadingLayout.showLoading();
    }
}
