/*
 * Retries loading evaluations after an error by showing the loading view and requesting the first
 * page, without resetting paging first.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.view.View;

class MyAssessesErrorRetryListener implements View.OnClickListener {
    final MyAssessesActivity activity;

    MyAssessesErrorRetryListener(MyAssessesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingLayout.showLoading();
        activity.loadFirstPage();
    }
}
