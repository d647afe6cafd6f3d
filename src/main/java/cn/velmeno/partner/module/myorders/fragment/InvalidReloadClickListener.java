/*
 * Reloads the invalid-orders list on a tap. Paging is reset before the first page is requested and
 * the loading overlay is shown.
 */
package cn.velmeno.partner.module.myorders.fragment;

import android.view.View;

class InvalidReloadClickListener implements View.OnClickListener {

    final InvalidFragment fragment;

    InvalidReloadClickListener(InvalidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.resetPaging();
        fragment.loadFirstPage();
        fragment.loadingLayout.showLoading();
    }
}
