/*
 * Click handler that shows the loading layout, resets paging and reloads the first page of the
 * exception list, in that order.
 */
package cn.velmeno.partner.module.messagereminder.activity;

import android.view.View;

class ExceptionRefreshClickListener implements View.OnClickListener {

    final MessageExceptionActivity activity;

    ExceptionRefreshClickListener(MessageExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingLayout.showLoading();
        activity.resetPaging();
        activity.loadFirstPage();
    }
}
