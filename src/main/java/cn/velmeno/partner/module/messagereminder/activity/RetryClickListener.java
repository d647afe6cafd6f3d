/*
 * Retry handler for the exception-message activity that shows its loading state, resets its paging
 * and requests its first page, in that order.
 */
package cn.velmeno.partner.module.messagereminder.activity;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final MessageExceptionActivity activity;

    RetryClickListener(MessageExceptionActivity activity2) {
        activity = activity2;
    }

    @Override
    public void onClick(View view) {
        activity.loadingLayout.showLoading();
        activity.resetPaging();
        activity.loadFirstPage();
    }
}
