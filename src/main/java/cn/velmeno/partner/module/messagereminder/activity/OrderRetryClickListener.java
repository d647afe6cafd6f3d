/*
 * Retry click handler with the same steps as the reload listener: reset paging, request page one,
 * then show the loading state until a callback replaces it.
 */
package cn.velmeno.partner.module.messagereminder.activity;

import android.view.View;

class OrderRetryClickListener implements View.OnClickListener {
    final MessageOrderActivity activity;

    OrderRetryClickListener(MessageOrderActivity activity1) {
        this.activity = activity1;
    }

    @Override
    public void onClick(View view) {
        activity.resetPaging();
        activity.loadFirstPage();
        activity.loadingLayout.showLoading();
    }
}
