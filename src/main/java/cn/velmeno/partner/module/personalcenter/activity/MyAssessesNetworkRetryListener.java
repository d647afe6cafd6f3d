/*
 * Retries after a network error by showing the loading view and requesting the first page again.
 * Unlike the reload listeners, it does not reset paging.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.view.View;

class MyAssessesNetworkRetryListener implements View.OnClickListener {
    final MyAssessesActivity activity;

    MyAssessesNetworkRetryListener(MyAssessesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingLayout.showLoading();
        activity.loadFirstPage();
    }
}
