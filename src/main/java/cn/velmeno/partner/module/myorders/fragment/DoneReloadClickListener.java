/*
 * Reloads the done-orders list on a tap. It resets paging before asking for the first page, then
 * puts the loading overlay up.
 */
package cn.velmeno.partner.module.myorders.fragment;

import android.view.View;

class DoneReloadClickListener implements View.OnClickListener {
    final DoneFragment fragment;

    DoneReloadClickListener(DoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.resetPaging();
        fragment.loadFirstPage();
        fragment.loadingLayout.showLoading();
    }
}
