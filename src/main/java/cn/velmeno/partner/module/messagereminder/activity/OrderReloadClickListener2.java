/*
 * Click handler for the order message screen that shows the loading layout first, then resets
 * paging and requests the first page again.
 */
package cn.velmeno.partner.module.messagereminder.activity;

import android.view.View;

class OrderReloadClickListener2 implements View.OnClickListener {

    final MessageOrderActivity activity;

    OrderReloadClickListener2(MessageOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingLayout.showLoading();
        activity.resetPaging();
        activity.loadFirstPage();
    }
}
