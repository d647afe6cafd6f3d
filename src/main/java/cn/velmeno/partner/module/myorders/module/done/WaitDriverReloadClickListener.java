/*
 * Retries after an error: a click puts the loading layout into its loading state, then calls the
 * activity's requestOrderDetails to post the form again.
 */
package cn.velmeno.partner.module.myorders.module.done;

import android.view.View;

class WaitDriverReloadClickListener implements View.OnClickListener {

    final CommonWaitDriverLoadActivity activity;
    WaitDriverReloadClickListener(CommonWaitDriverLoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingLayout.showLoading();
        activity.requestOrderDetails();
    }
}
