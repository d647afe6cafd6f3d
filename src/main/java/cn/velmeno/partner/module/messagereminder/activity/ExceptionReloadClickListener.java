/*
 * Click handler that resets paging and reloads the exception list from page one, switching
 * loadingLayout to loading only after loadFirstPage returns.
 */
package cn.velmeno.partner.module.messagereminder.activity;

import android.view.View;

 class ExceptionReloadClickListener implements View.OnClickListener {
    final  MessageExceptionActivity activity;

     ExceptionReloadClickListener(MessageExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetPaging();
        activity.loadFirstPage();
        activity.loadingLayout.showLoading();
    }
}
