/*
 * Click handler for the system message screen that resets paging, requests the first page, and
 * then switches loadingLayout to loading.
 */
package cn.velmeno.partner.module.messagereminder.activity;

import android.view.View;

 class SystemReloadClickListener2 implements View.OnClickListener {
    final  MessageSystemActivity activity;

     SystemReloadClickListener2(MessageSystemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetPaging();
        activity.loadFirstPage();
        activity.loadingLayout.showLoading();
    }
}
