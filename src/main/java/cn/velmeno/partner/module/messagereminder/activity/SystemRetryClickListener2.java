/*
 * Retry handler for the system message screen: it resets paging, reloads page one, and only
 * afterwards shows the loading layout.
 */
package cn.velmeno.partner.module.messagereminder.activity;

import android.view.View;

 class SystemRetryClickListener2 implements View.OnClickListener {
    final  MessageSystemActivity activity;

     SystemRetryClickListener2(MessageSystemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetPaging();
        activity.loadFirstPage();
        activity.loadingLayout.showLoading();
    }
}
