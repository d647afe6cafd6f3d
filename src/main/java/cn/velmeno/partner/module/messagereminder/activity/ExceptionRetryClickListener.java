/*
 * Click handler that resets paging, requests the first page of the exception list, and only then
 * shows the loading layout.
 */
package cn.velmeno.partner.module.messagereminder.activity;

import android.view.View;

 class ExceptionRetryClickListener implements View.OnClickListener {
    final  MessageExceptionActivity activity;

     ExceptionRetryClickListener(MessageExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetPaging();
        activity.loadFirstPage();
        activity.loadingLayout.showLoading();
    }
}
