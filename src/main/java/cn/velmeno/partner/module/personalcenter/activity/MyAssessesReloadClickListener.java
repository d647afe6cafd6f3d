/*
 * Reloads evaluations from scratch on click: it resets paging, shows the loading view, then
 * requests the first page.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.view.View;

class MyAssessesReloadClickListener implements View.OnClickListener {
    final MyAssessesActivity activity;

    MyAssessesReloadClickListener(MyAssessesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetPaging();
        activity.loadingLayout.showLoading();
        activity.loadFirstPage();
    }
}
