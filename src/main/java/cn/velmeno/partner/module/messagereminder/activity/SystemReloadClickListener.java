/*
 * Click handler on the loading layout that shows the loading state, resets paging and requests the
 * first page of system messages.
 */
package cn.velmeno.partner.module.messagereminder.activity;

import android.view.View;

class SystemReloadClickListener implements View.OnClickListener {
    final MessageSystemActivity activity;

    SystemReloadClickListener(MessageSystemActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        activity.loadingLayout.showLoading();
        activity.resetPaging();
        activity.loadFirstPage();
    }
}
