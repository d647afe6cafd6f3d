/*
 * Click handler that shows the loading state before resetting paging and requesting the first page
 * of order messages.
 */
package cn.velmeno.partner.module.messagereminder.activity;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final MessageOrderActivity activity;

    RefreshClickListener(MessageOrderActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        activity.loadingLayout.showLoading();
        activity.resetPaging();
        activity.loadFirstPage();
    }
}
