package cn.velmeno.partner.module.myorders.module.done;

import android.view.View;

/**
 * Same behaviour as the refresh listener: show the spinner and request the order details again.
 */
class ArriveEndPlaceReloadClickListener implements View.OnClickListener {
    final CommonDriverArriveEndPlaceActivity activity;

    ArriveEndPlaceReloadClickListener(CommonDriverArriveEndPlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingLayout.showLoading();
        activity.requestOrderDetails();
    }
}
