/*
 * When the loading layout itself is tapped, switches it back to its loading state and requests the
 * order details again.
 */
package cn.velmeno.partner.module.myorders.module.inexception;

import android.view.View;

class DetailsReloadClickListener implements View.OnClickListener {
    final ExceptionDetailsActivity activity;

    DetailsReloadClickListener(ExceptionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingLayout.showLoading();
        activity.requestOrderDetails();
    }
}
