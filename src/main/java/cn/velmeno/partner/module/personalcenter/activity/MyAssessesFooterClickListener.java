/*
 * Restarts the evaluation list on a footer click: paging is reset, the loading view is shown, and
 * then the first page is requested.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.view.View;

class MyAssessesFooterClickListener implements View.OnClickListener {
    final MyAssessesActivity activity;

    MyAssessesFooterClickListener(MyAssessesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetPaging();
        activity.loadingLayout.showLoading();
        activity.loadFirstPage();
    }
}
