package cn.velmeno.partner.module.myorders.module.done;

import android.view.View;

/**
 * Same behaviour as the refresh listener: spinner, then a new request.
 */
class LoadFinishReloadClickListener implements View.OnClickListener {
    final CommonLoadFinishActivity activity;

    LoadFinishReloadClickListener(CommonLoadFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingLayout.showLoading();
        activity.requestOrderDetails();
    }
}
