/*
 * Tapping the loading layout shows its loading state again and re-sends the details request
 * through loadDetails.
 */
package cn.velmeno.partner.module.myorders.module.inexception;

import android.view.View;

class EmptyReloadClickListener implements View.OnClickListener {
    final ExceptionEmptyActivity activity;

    EmptyReloadClickListener(ExceptionEmptyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingLayout.showLoading();
        activity.loadDetails();
    }
}
