/*
 * Top-bar refresh handler: it shows the loading state, resets pageNumber and noMoreData, and then
 * requests the first page of system messages.
 */
package cn.velmeno.partner.module.messagereminder.activity;

import android.view.View;

class SystemRetryClickListener implements View.OnClickListener {
    final MessageSystemActivity activity;

    SystemRetryClickListener(MessageSystemActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        activity.loadingLayout.showLoading();
        activity.resetPaging();
        activity.loadFirstPage();
    }
}
