/*
 * Click handler that resets paging, requests the first page of orders and then puts the loading
 * layout into its loading state.
 */
package cn.velmeno.partner.module.messagereminder.activity;

import android.view.View;

class OrderReloadClickListener implements View.OnClickListener {
    final MessageOrderActivity activity;

    OrderReloadClickListener(MessageOrderActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        activity.resetPaging();
        activity.loadFirstPage();
        activity.loadingLayout.showLoading();
    }
}
